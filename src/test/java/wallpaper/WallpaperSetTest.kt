/*
 * waitFor is the polling helper that other test files import. It alternates between draining the
 * main looper and sleeping the test thread for 20 ms, so work on background threads can post back,
 * and it throws IllegalStateException "timed out" after about ten seconds. WallpaperSetTest shows
 * WallpaperSetDialog for a wallpaper whose image the local content server serves, and captures the
 * bundle the dialog posts under the "wallpaper_set" fragment result key. The tests cover a
 * lock-screen apply, the live wallpaper picker and the cropping of a photo rotated by its EXIF
 * tag.
 */
package wallpaper

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.FragmentActivity
import app.wallpaper.WallpaperSetDialog
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.model.wallpaper.WallpaperContent
import com.ikeyboard.theme.black.pink.simple.R
import com.kk.parallax.wallpaper.ParallaxWallpaperService
import contentserver.LocalContentServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.WallpaperRepository

/** Test helper: runs the main looper until [done] holds (work on Dispatchers.IO finishes on real threads). */
fun waitFor(done: () -> Boolean) {
    // The deadline is 10_000 ms after the first call.
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        // The looper is drained before each check, so main-thread callbacks from finished
        // background work run before done() is read.
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        // check() throws only after done() has failed on a pass that ended past the deadline; a
        // condition met on that final pass still returns.
        check(System.currentTimeMillis() < end) { "timed out" }
        // The sleep leaves the background threads time to progress between passes.
        Thread.sleep(20)
    }
}

@RunWith(RobolectricTestRunner::class)
class WallpaperSetTest {
    private lateinit var activity: FragmentActivity
    /**
     * Null until the dialog posts its result; it then holds the latest bundle.
     */
    private var result: Bundle? = null

    @Before
    fun setUp() {
        LocalContentServer.startShared()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The listener is tied to the resumed activity's lifecycle, so results are delivered as
        // soon as they are set.
        activity.supportFragmentManager.setFragmentResultListener("wallpaper_set", activity) { _, b -> result = b }
    }

    private fun open(type: Int): WallpaperSetDialog {
        // The path is appended directly to the "content.base.url" property, so that base must end
        // with a slash.
        val url = System.getProperty("content.base.url") + "files/bg_pink.png"
        // The type goes into the Wallpaper as given, and the key is built from it, e.g. open(2)
        // gives "wp_2".
        val wp = Wallpaper("wp_$type", type = type, content = WallpaperContent(url))
        val dialog = WallpaperSetDialog().apply { arguments = bundleOf("wallpaper" to wp, "page_name" to "test") }
        dialog.show(activity.supportFragmentManager, "set_as")
        // Lets the show transaction run so requireView() works in the tests.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun setOnLockScreenAppliesThereOnlyAndKeepsTheWallpaper() {
        val dialog = open(0)
        dialog.requireView().findViewById<View>(R.id.setAsLockscreenTV).performClick()
        waitFor { result != null }
        val manager = shadowOf(WallpaperManager.getInstance(activity))
        assertNotNull(manager.getBitmap(WallpaperManager.FLAG_LOCK))
        assertNull(manager.getBitmap(WallpaperManager.FLAG_SYSTEM))
        assertEquals("screenlock", result!!.getString("target"))
        // single() throws unless the repository holds exactly one wallpaper; its state value is
        // expected to be 1 after the apply.
        val kept = runBlocking { WallpaperRepository.loadWallpapers() }.single()
        assertEquals(1, kept.state.value)
    }

    @Test
    fun liveWallpaperOffersOneChoiceAndOpensThePickerWithItsService() {
        val dialog = open(2)
        val view = dialog.requireView()
        assertEquals(View.GONE, view.findViewById<View>(R.id.setAsLockscreenTV).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.setAsBothTV).visibility)
        view.findViewById<View>(R.id.setAsWallpaperTV).performClick()
        val shadow = shadowOf(activity)
        // The live picker is started for a result, so the test waits on that queue rather than on
        // plain starts.
        waitFor { shadow.peekNextStartedActivityForResult() != null }
        val started = shadow.nextStartedActivityForResult
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, started.intent.action)
        assertEquals(ComponentName(activity, ParallaxWallpaperService::class.java),
            started.intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))
        // Feeding RESULT_OK back for the picker's intent is what leads the dialog to post its
        // "wallpaper" result.
        shadow.receiveResult(started.intent, Activity.RESULT_OK, null)
        waitFor { result != null }
        assertEquals("wallpaper", result!!.getString("target"))
    }

    @Test
    fun aPhotoTurnedByItsExifTagIsCroppedUpright() {
        val photo = java.io.File(activity.filesDir, "photo.jpg")
        // Stores a 200 x 100 landscape JPEG.
        photo.outputStream().use { Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // A ROTATE_90 tag means the upright image is 100 wide and 200 tall.
        ExifInterface(photo).run { setAttribute(ExifInterface.TAG_ORIENTATION, "${ExifInterface.ORIENTATION_ROTATE_90}"); saveAttributes() }
        val cropped = WallpaperUtils.cropToScreenRatio(activity, photo)
        assertNotEquals(photo, cropped)
        // A width of 100 matches the upright image; the assertion expects the crop to keep that
        // full width.
        assertEquals(100, WallpaperUtils.getImageSize(cropped.path).width)
    }
}
