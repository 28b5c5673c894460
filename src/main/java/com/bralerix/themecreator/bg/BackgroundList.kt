/*
 * Parcelable wrapper that carries a list of background groups across a Parcel. It writes the count
 * followed by each group, and its creator rebuilds the list in the same order.
 */
package com.bralerix.themecreator.bg

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.bralerix.themecreator.model.BackgroundGroup

@Keep
data class BackgroundList(val backgroundList: List<BackgroundGroup>) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BackgroundList> = BackgroundListCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count comes first so createFromParcel knows how many items to read, and the two
        // methods must keep the same order.
        out.writeInt(backgroundList.size)
        for (item in backgroundList)
            out.writeParcelable(item, flags)
    }

    class BackgroundListCreator: Parcelable.Creator<BackgroundList> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): BackgroundList {
            val size = parcel.readInt()
            val backgroundList = ArrayList<BackgroundGroup?>(size)
            for (i in 0 until size) {
                // Uses this class's loader so BackgroundGroup can be found when unparcelling.
                backgroundList.add(parcel.readParcelable<BackgroundGroup>(BackgroundList::class.java.classLoader))
            }
            return BackgroundList(backgroundList as List<BackgroundGroup>)
        }

        override fun newArray(size: Int): Array<BackgroundList?> {
            return arrayOfNulls(size)
        }
    }
}
