/*
 * Checks that a BackgroundList survives a round trip through a Parcel: group titles stay in order,
 * the first group keeps its one item field for field, and the empty second group comes back empty.
 * The list is written with writeParcelable, the read position is rewound to zero, and the list is
 * read back with BackgroundList's own class loader before the parcel is recycled.
 */
package com.bralerix.themecreator.bg

import android.os.Parcel
import com.bralerix.data.model.wallpaper.Lock
import com.bralerix.themecreator.model.BackgroundGroup
import com.quaberia.diy.theme.res.bg.model.DiyBackgroundItem
import com.quaberia.diy.theme.res.model.DiyItemContent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The background sections travel through a Parcel in order, count first. */
@RunWith(RobolectricTestRunner::class)
class BackgroundListTest {
    @Test
    fun sectionsSurviveAParcel() {
        val item = DiyBackgroundItem("Pink", 1, "thumb", "bg_pink", DiyItemContent("file", 2), 7, Lock(1))
        val list = BackgroundList(listOf(BackgroundGroup("Hot", listOf(item)), BackgroundGroup("New", emptyList())))
        val parcel = Parcel.obtain()
        parcel.writeParcelable(list, 0)
        // Reading starts at the current position, which sits after the written data, so without
        // the rewind the read would begin past the list.
        parcel.setDataPosition(0)
        val back = parcel.readParcelable<BackgroundList>(BackgroundList::class.java.classLoader)
        assertEquals(listOf("Hot", "New"), back!!.backgroundList.map { it.title })
        val got = back.backgroundList[0].backgrounds.single()
        // The item is compared with its content swapped for the read-back content, so only its
        // other fields are checked by equality here; the content's URL is checked on its own on
        // the next line.
        assertEquals(item.copy(diyContent = got.diyContent), got)
        assertEquals("file", got.diyContent.resourceURL)
        assertEquals(emptyList<DiyBackgroundItem>(), back.backgroundList[1].backgrounds)
        parcel.recycle()
    }
}
