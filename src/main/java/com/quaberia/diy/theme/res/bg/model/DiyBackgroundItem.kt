/*
 * Describes one background choice in the DIY theme picker: display data, its DIY settings and its
 * lock state, made Parcelable by hand. writeToParcel and createFromParcel must handle the same
 * fields in the same order, and diyContent and lock each write themselves inline. The mutable
 * group, selection, loading and local-uri fields sit outside the constructor, so they are not
 * parcelled and are not part of equals or hashCode.
 */
package com.quaberia.diy.theme.res.bg.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.quaberia.diy.theme.res.model.DiyItemContent
import com.bralerix.data.model.Item
import com.bralerix.data.model.wallpaper.Lock

@Keep
data class DiyBackgroundItem(
    val title: String,
    val type: Int,
    val thumbUrl: String,
    val key: String,
    // DIY 皮肤设置的相关数据
    val diyContent: DiyItemContent,
    val authorId: Int,
    val lock: Lock,
) : Item, Parcelable {

    var groupTitle: String = ""

    var hasSelect: Boolean = false
    var hasLoading: Boolean = false
    
    var imageLocalUri: String = ""

    /**
     * This write order must match the constructor argument order that createFromParcel reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(type)
        parcel.writeString(thumbUrl)
        parcel.writeString(key)
        diyContent.writeToParcel(parcel, flags)
        parcel.writeInt(authorId)
        lock.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DiyBackgroundItem> {
        override fun createFromParcel(parcel: Parcel): DiyBackgroundItem {
            // The !! reads throw if a null string is found where title, thumbUrl or key was
            // expected.
            return DiyBackgroundItem(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                DiyItemContent.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                Lock.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<DiyBackgroundItem?> {
            return arrayOfNulls(size)
        }
    }
}
