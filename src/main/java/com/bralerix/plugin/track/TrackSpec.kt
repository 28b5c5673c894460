/*
 * A Parcelable bag of tracking fields plus free-form extras. copyFrom merges one spec into
 * another, and toMap turns a spec into event parameters. The parcel constructor and writeToParcel
 * must keep the same field order.
 */
package com.bralerix.plugin.track

import android.os.Parcel
import android.os.Parcelable

/** Where a user came from and what he looked at; travels in intents as "track_spec". */
class TrackSpec() : Parcelable {
    var pageName: String? = null
    var type: String? = null
    var title: String? = null
    var key: String? = null
    var unlockList: String? = null
    var unlockType: String? = null
    var costCnt: Int = 0
    var target: String? = null
    /**
     * Insertion-ordered, so toMap and the parcel keep extras in the order they were put; a null
     * value is kept here but dropped by toMap.
     */
    val extras = LinkedHashMap<String, String?>()

    fun putExtra(key: String, value: String?): TrackSpec = apply { extras[key] = value }

    /** Copies every field that [src] has set. */
    fun copyFrom(src: TrackSpec?) {
        src ?: return
        src.pageName?.let { pageName = it }
        src.type?.let { type = it }
        src.title?.let { title = it }
        src.key?.let { key = it }
        src.unlockList?.let { unlockList = it }
        src.unlockType?.let { unlockType = it }
        // A zero count counts as unset: copying from a spec whose costCnt is 0 keeps this spec's
        // count.
        if (src.costCnt != 0) costCnt = src.costCnt
        src.target?.let { target = it }
        extras.putAll(src.extras)
    }

    /** The fields as event parameters (only those that are set). */
    fun toMap(): Map<String, String> {
        val m = LinkedHashMap<String, String>()
        pageName?.let { m["page_name"] = it }
        type?.let { m["type"] = it }
        title?.let { m["title"] = it }
        key?.let { m["key"] = it }
        unlockList?.let { m["unlock_list"] = it }
        unlockType?.let { m["unlock_type"] = it }
        if (costCnt != 0) m["cost_cnt"] = costCnt.toString()
        target?.let { m["target"] = it }
        // Extras go in last, so an extra named "type" replaces the type field's value in the
        // result.
        extras.forEach { (k, v) -> if (v != null) m[k] = v }
        return m
    }

    /**
     * Reads in exactly the order writeToParcel writes: eight fields, the extras count, then key
     * and value pairs; keys are never null because the map's keys are non-null strings.
     */
    private constructor(p: Parcel) : this() {
        pageName = p.readString(); type = p.readString(); title = p.readString(); key = p.readString()
        unlockList = p.readString(); unlockType = p.readString(); costCnt = p.readInt(); target = p.readString()
        repeat(p.readInt()) { extras[p.readString()!!] = p.readString() }
    }

    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeString(pageName); p.writeString(type); p.writeString(title); p.writeString(key)
        p.writeString(unlockList); p.writeString(unlockType); p.writeInt(costCnt); p.writeString(target)
        p.writeInt(extras.size)
        extras.forEach { (k, v) -> p.writeString(k); p.writeString(v) }
    }

    override fun describeContents() = 0

    companion object {
        const val EXTRA = "track_spec"

        @JvmField
        val CREATOR = object : Parcelable.Creator<TrackSpec> {
            override fun createFromParcel(p: Parcel) = TrackSpec(p)
            override fun newArray(size: Int) = arrayOfNulls<TrackSpec>(size)
        }
    }
}
