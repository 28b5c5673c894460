/*
 * Exercises the sound pack flow against the shared local content server, which is started before
 * each test. tapSound() reads the server's tap-sound list with runBlocking and picks one entry by
 * key. open() builds SoundContentActivity from an intent. shown() lists which of the four state
 * views are visible, so comparing it with a one-item list requires exactly that view to be the
 * only visible one. The tests cover a pack opened from the list that downloads to 100% and becomes
 * SoundCache's current sound, a failing download, a missing network, and the try-out screen, whose
 * action bar colour must match the status bar.
 */
package sound

import android.content.Context
import android.net.ConnectivityManager
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bralerix.sound.ui.KeyboardSoundTryActivity
import com.bralerix.sound.ui.SoundContentActivity
import com.ikeyboard.theme.black.pink.simple.R
import com.kika.kikaguide.moduleBussiness.sound.model.Sound
import contentserver.LocalContentServer
import data.source.remote.ContentRemoteDataSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import wallpaper.waitFor

/** The sound page's list opens a pack; the pack downloads, goes in use and opens the try-out. */
@RunWith(RobolectricTestRunner::class)
class SoundPackTest {
    @Before
    fun server() {
        LocalContentServer.startShared()
    }

    /**
     * Throws if the server's list is null or has no sound with this key.
     */
    private fun tapSound(key: String) = runBlocking { ContentRemoteDataSource.getTapSounds() }!!.first { it.key == key }

    private fun open(intent: android.content.Intent) = Robolectric.buildActivity(SoundContentActivity::class.java, intent).setup().get()

    /**
     * The views are checked in the order success, loading, error, offline; the filtered result
     * keeps that order.
     */
    private fun shown(activity: SoundContentActivity) = with(activity.binding) {
        listOf(successView, loadingView, errorView, offlineView).filter { it.visibility == View.VISIBLE }
    }

    @Test
    fun packFromTheListDownloadsAndOpensTheTryOut() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = SoundListFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        val rows = list.requireView().findViewById<LinearLayout>(R.id.pageContent)
        // The rows arrive off the main thread, so the test waits until there are two; the row at
        // index 1 is the one checked and tapped.
        waitFor { rows.childCount == 2 }
        assertEquals("Pop", (rows.getChildAt(1) as TextView).text)
        rows.getChildAt(1).performClick()
        val activity = open(shadowOf(host).nextStartedActivity)
        waitFor { shown(activity) == listOf(activity.binding.successView) }
        assertEquals(View.VISIBLE, activity.binding.doneView.visibility)
        assertEquals(View.VISIBLE, activity.binding.enableView.visibility)
        assertEquals("100%", activity.findViewById<TextView>(R.id.progressText).text)
        // A finished download puts the pack in use: the cache's current sound takes the pack's
        // key.
        assertEquals("pop", SoundCache.instance().current!!.key)
        activity.binding.doneView.performClick()
        assertEquals(KeyboardSoundTryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun failedDownloadShowsTheErrorAndOfflineShowsTheOfflineView() {
        val ctx = RuntimeEnvironment.getApplication()
        // Reuses the server's URL for "click" with the file name swapped for gone.wav; the test
        // expects this download to fail, show the error view and raise the network-error toast.
        val missing = Sound("gone", "Gone", null, tapSound("click").url!!.replace("click.wav", "gone.wav"))
        val failed = open(SoundContentActivity.createIntent(ctx, missing))
        waitFor { shown(failed) == listOf(failed.binding.errorView) }
        assertEquals(ctx.getString(R.string.connection_error_network), ShadowToast.getTextOfLatestToast())

        val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes the device look offline.
        shadowOf(cm).setActiveNetworkInfo(null)
        // This Sound carries no URL, and the offline view is asserted right after setup with no
        // wait, so the offline state must already be set while the activity is being built.
        val offline = open(SoundContentActivity.createIntent(ctx, Sound("never_loaded", "Never loaded")))
        assertEquals(listOf(offline.binding.offlineView), shown(offline))
    }

    @Test
    fun tryOutColoursItsBarsFromThePicture() {
        val pack = open(SoundContentActivity.createIntent(RuntimeEnvironment.getApplication(), tapSound("pop")))
        waitFor { pack.binding.doneView.visibility == View.VISIBLE }
        pack.binding.doneView.performClick()
        val activity = Robolectric.buildActivity(KeyboardSoundTryActivity::class.java, shadowOf(pack).nextStartedActivity).setup().get()
        val bar = activity.binding.actionBarLayout
        // The bar gets its colour from the picture asynchronously; a ColorDrawable background
        // means the colour has been applied.
        waitFor { bar.background is ColorDrawable }
        assertEquals((bar.background as ColorDrawable).color, activity.window.statusBarColor)
    }
}
