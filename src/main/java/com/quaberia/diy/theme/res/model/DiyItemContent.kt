package com.quaberia.diy.theme.res.model

import android.os.Parcel
import android.os.Parcelable
import com.bralerix.data.model.wallpaper.Lock
import com.quaberia.diy.theme.res.bg.model.DiyBackgroundItem
import data.source.remote.Content

/** What a DIY resource puts into a theme: the file to download and its type. */
class DiyItemContent(val resourceURL: String?, val type: Int) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(resourceURL)
        parcel.writeInt(type)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DiyItemContent> {
        override fun createFromParcel(parcel: Parcel) = DiyItemContent(parcel.readString(), parcel.readInt())
        override fun newArray(size: Int): Array<DiyItemContent?> = arrayOfNulls(size)
    }
}

/** The background rows of one remote section, each tagged with the section's title. */
fun List<Content>.toDiyBackgroundList(groupTitle: String): List<DiyBackgroundItem> = map {
    DiyBackgroundItem(
        it.title ?: "", it.type, it.thumbUrl ?: "", it.key ?: "",
        DiyItemContent(it.resourceUrl, it.type), it.authorId, it.lock ?: Lock(0)
    ).apply { this.groupTitle = groupTitle }
}
