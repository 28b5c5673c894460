/*
 * Runs WallpaperManagerFragment inside a Robolectric FragmentActivity against WallpaperRepository.
 * Wallpapers are saved before the fragment is committed, and each check then waits through waitFor
 * until the RecyclerView matches storage. The first test turns on delete mode and removes both
 * items one click at a time. It expects the empty view to show only once none remain, and the
 * find-more view to finish the activity. The second test removes a wallpaper while the activity is
 * stopped and expects an empty grid after it resumes.
 */
package wallpapermanager

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.data.model.wallpaper.Wallpaper
import com.ikeyboard.theme.black.pink.simple.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import repository.WallpaperRepository
import wallpaper.waitFor

@RunWith(RobolectricTestRunner::class)
class WallpaperManagerTest {
    @Test
    fun storedWallpapersInAGridWithDeleteModeEmptyViewAndFindMore() {
        runBlocking { listOf("a", "b").forEach { WallpaperRepository.saveWallpaper(Wallpaper(it, type = 1)) } }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = WallpaperManagerFragment()
        // commitNow attaches the fragment at once, so requireView below already has a view.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val rv = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Rows must be laid out, not just counted, because the checks below read views through
        // getChildAt.
        waitFor { rv.adapter!!.itemCount == 2 && rv.childCount == 2 }
        assertEquals(2, rv.childCount)
        assertEquals(View.GONE, rv.getChildAt(0).findViewById<View>(R.id.ivDelete).visibility)

        fragment.setDeleteMode(true)
        waitFor { rv.getChildAt(0).findViewById<View>(R.id.ivDelete).visibility == View.VISIBLE }
        // The assertion below expects a to remain, so the first row here holds b.
        rv.getChildAt(0).findViewById<View>(R.id.ivDelete).performClick()
        // Waiting on the repository as well makes sure the delete has reached storage before its
        // keys are read.
        waitFor { rv.adapter!!.itemCount == 1 && runBlocking { WallpaperRepository.loadWallpapers() }.size == 1 }
        assertEquals(listOf("a"), runBlocking { WallpaperRepository.loadWallpapers() }.map { it.key })
        val empty = fragment.requireView().findViewById<View>(R.id.llEmpty)
        assertEquals(View.GONE, empty.visibility)

        // Exactly one laid-out child makes getChildAt(0) the row of a.
        waitFor { rv.childCount == 1 }
        rv.getChildAt(0).findViewById<View>(R.id.ivDelete).performClick()
        waitFor { empty.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, empty.visibility)

        fragment.requireView().findViewById<View>(R.id.llFindMore).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun wallpapersRemovedElsewhereLeaveTheGridOnReturn() {
        runBlocking { WallpaperRepository.saveWallpaper(Wallpaper("a", type = 1)) }
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = WallpaperManagerFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val rv = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { rv.adapter!!.itemCount == 1 }
        // The removal happens while the activity is stopped, so only a reload on start or resume
        // can empty the grid.
        controller.pause().stop()
        runBlocking { WallpaperRepository.removeWallpaper(Wallpaper("a", type = 1)) }
        controller.start().resume()
        waitFor { fragment.requireView().findViewById<View>(R.id.llEmpty).visibility == View.VISIBLE }
        assertEquals(0, rv.adapter!!.itemCount)
    }
}
