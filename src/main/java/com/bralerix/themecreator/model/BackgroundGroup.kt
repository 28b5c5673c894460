/*
 * A Parcelable titled list of DIY background items; writeToParcel writes the title and then the
 * typed list, and createFromParcel reads them back in the same order.
 */
package com.bralerix.themecreator.model

import android.os.Parcel
import android.os.Parcelable
import com.quaberia.diy.theme.res.bg.model.DiyBackgroundItem

/** One titled section of DIY backgrounds. */
data class BackgroundGroup(val title: String, val backgrounds: List<DiyBackgroundItem>) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeTypedList(backgrounds)
    }

    override fun describeContents() = 0

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Parcelable
     * needs.
     */
    companion object CREATOR : Parcelable.Creator<BackgroundGroup> {
        override fun createFromParcel(p: Parcel) =
            BackgroundGroup(p.readString() ?: "", p.createTypedArrayList(DiyBackgroundItem.CREATOR) ?: emptyList())

        override fun newArray(size: Int): Array<BackgroundGroup?> = arrayOfNulls(size)
    }
}
