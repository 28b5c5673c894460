/*
 * Sticker pack models that parcel themselves as one JSON string. writeToParcel hands the whole
 * object to JsonParcel.write. Each companion CREATOR delegates to JsonParcel.creator, which parses
 * that string back with Gson into a new instance.
 */
package com.bralerix.data.model

import android.os.Parcel
import android.os.Parcelable
import com.bralerix.data.model.wallpaper.Lock
import com.google.gson.Gson

/** One sticker image of a pack. */
class ResStickerElement(val key: String? = null, val url: String? = null) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = JsonParcel.write(parcel, this)
    override fun describeContents() = 0

    /**
     * Kotlin exposes a companion named CREATOR as the static field that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<ResStickerElement> by JsonParcel.creator()
}

class StickerContent(val stickerConfigs: List<ResStickerElement>? = null)

/** A sticker pack as the content server sends it. */
class ResStickerItem(
    val key: String? = null,
    val title: String? = null,
    val icon: String? = null,
    val lock: Lock? = null,
    val stickerContent: StickerContent? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = JsonParcel.write(parcel, this)
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ResStickerItem> by JsonParcel.creator()
}

/** Parcels a model as its JSON text. */
internal object JsonParcel {
    val gson = Gson()

    fun write(parcel: Parcel, value: Any) = parcel.writeString(gson.toJson(value))

    /**
     * Inline with a reified T, so each creator knows its own class for Gson at the call site.
     */
    inline fun <reified T> creator() = object : Parcelable.Creator<T> {
        override fun createFromParcel(parcel: Parcel): T = gson.fromJson(parcel.readString(), T::class.java)
        override fun newArray(size: Int): Array<T?> = arrayOfNulls<T>(size)
    }
}
