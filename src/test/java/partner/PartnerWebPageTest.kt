/*
 * Builds PartnerWebPageActivity from createIntent and drives time with the main looper clock. The
 * first test opens the exit dialog with back partway through the countdown. It shows that no
 * result is set while the dialog is open, and that after continue the activity returns RESULT_OK
 * with a true reward extra. The other tests call the WebViewClient that the shadow web view holds,
 * to check which URLs leave the page and how a failed sub-resource is handled.
 */
package partner

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.webkit.WebResourceRequest
import com.bralerix.ui.PartnerWebPageActivity
import com.ikeyboard.theme.black.pink.simple.R
import dialog.ExitDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The partner offer page: countdown, exit prompt that pauses it, result to the caller, store links. */
@RunWith(RobolectricTestRunner::class)
class PartnerWebPageTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Moves the main looper clock forward by ms and runs every task that falls due within that
     * time.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun countdownGoesOnAfterTheExitPromptAndReturnsTheReward() {
        val intent = PartnerWebPageActivity.createIntent(app, "Offer", "https://offer.example/", 3)
        val activity = Robolectric.buildActivity(PartnerWebPageActivity::class.java, intent).setup().get()
        // 1100 ms is enough for the countdown view to have become visible.
        idle(1100)
        assertEquals(View.VISIBLE, activity.binding.tvCountDown.visibility)
        // A true return means the back key was consumed, so the page stays open.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        // A short idle lets the dialog fragment commit, so that the tag lookup finds it.
        idle(10)
        val exit = activity.supportFragmentManager.findFragmentByTag("exit") as ExitDialog
        idle(5000)
        // Over 5000 ms with the dialog open, the result stays RESULT_CANCELED. After continue,
        // 4000 ms is enough for RESULT_OK.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        exit.requireView().findViewById<View>(R.id.btn_continue).performClick()
        idle(4000)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("appluck_reward_result", false))
        assertEquals(View.VISIBLE, activity.binding.llAppluckFinish.visibility)
    }

    /**
     * A bare request in which only the URL and the main-frame flag change between calls.
     */
    private fun request(url: String, mainFrame: Boolean = true) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    private fun offerPage() = Robolectric.buildActivity(PartnerWebPageActivity::class.java,
        PartnerWebPageActivity.createIntent(app, "Offer", "https://offer.example/")).setup().get()

    @Test
    fun storeLinksLeaveThePage() {
        val activity = offerPage()
        val client = shadowOf(activity.binding.webView).webViewClient
        // True means the client handles the store link itself instead of loading it in the web
        // view. Ordinary https pages on the offer site load as usual.
        assertTrue(client.shouldOverrideUrlLoading(activity.binding.webView, request("market://details?id=com.example.partner")))
        assertFalse(client.shouldOverrideUrlLoading(activity.binding.webView, request("https://offer.example/next")))
    }

    @Test
    fun aFailedImageLeavesThePageShown() {
        val web = offerPage().binding.webView
        // The error object is null, and the failed request is not for the main frame. The last
        // loaded URL is still the start URL, so the page was not replaced.
        shadowOf(web).webViewClient.onReceivedError(web, request("https://offer.example/banner.png", mainFrame = false), null)
        assertEquals("https://offer.example/", shadowOf(web).lastLoadedUrl)
    }
}
