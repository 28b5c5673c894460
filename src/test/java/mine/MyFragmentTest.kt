/*
 * Adds MyFragment to a FragmentActivity and lays it out at 1080 by 2400. It then checks the first
 * tab's label, that a WallpaperManagerFragment is among the child fragments, and that
 * setEditMode(true) changes the edit button from "Edit" to "Done".
 */
package mine

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import wallpapermanager.WallpaperManagerFragment

/** "My downloads": a tab per kind with its page (the wallpaper manager), and the edit mode label. */
@RunWith(RobolectricTestRunner::class)
class MyFragmentTest {
    @Test
    fun showsTheDownloadPagesAndTogglesEditMode() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val my = MyFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, my).commitNow()
        val b = my.binding!!
        // Measuring with zero specs (unspecified) and then laying out at a fixed size gives the
        // tab layout real bounds. The idle then runs work the fragment posted.
        b.root.measure(0, 0); b.root.layout(0, 0, 1080, 2400)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Wallpapers", b.tabLayout.getTabAt(0)!!.text)
        assertTrue(my.childFragmentManager.fragments.any { it is WallpaperManagerFragment })
        assertEquals("Edit", b.editButton.text)
        my.setEditMode(true)
        assertEquals("Done", b.editButton.text)
        assertEquals("Wallpapers", my.getCurrentTabName())
    }
}
