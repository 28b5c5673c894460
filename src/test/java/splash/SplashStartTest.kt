package splash

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import bl.SplashActivity
import com.ikeyboard.theme.black.pink.simple.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The launcher's splash: at least a second on screen, the ad or the timeout, then the main screen with the start extras. */
@RunWith(RobolectricTestRunner::class)
class SplashStartTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun start(extras: Intent.() -> Unit = {}): SplashActivity {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.apply(extras)
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        return Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
    }

    @Test
    fun launcherOpensTheMainScreenWithThePushExtras() {
        val splash = start { putExtra("pub_id", 7).putExtra("open_page", 5).putExtra("theme_key", "pink") }
        idle(500)
        assertNull(shadowOf(app).peekNextStartedActivity())
        idle(6600)
        // The splash ad (a placeholder dialog) holds the splash until it is closed.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.dismiss()
        idle(100)
        val main = shadowOf(app).nextStartedActivity
        assertEquals("com.bralerix.ui.main.MainActivity", main.component!!.className)
        assertEquals("pink", main.getStringExtra("theme_key"))
        idle(100)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun offlineSplashSaysSoAndGivesUpWithinThreeSeconds() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(null)
        val splash = start { putExtra("data", "theme://pink") }
        assertEquals(app.getString(R.string.out_of_network), ShadowToast.getTextOfLatestToast())
        idle(3100)
        // An ad SDK started by an earlier test may already have the splash ad, which holds the splash.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.dismiss()
        idle(100)
        assertEquals("theme://pink", shadowOf(app).nextStartedActivity.getStringExtra("data"))
        idle(100)
        assertTrue(splash.isFinishing)
    }
}
