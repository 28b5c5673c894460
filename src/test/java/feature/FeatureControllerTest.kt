/*
 * Fetches remote config from the shared local content server, starts the keyboard and counts the
 * KeyboardEvents of type 34 posted on the default EventBus. The test object is the subscriber,
 * registered in the test and unregistered in stop(). The first input view must post one prompt and
 * leave clothes enabled. Finishing and restarting the input view must post none and turn clothes
 * off.
 */
package feature

import android.os.Looper
import android.view.inputmethod.EditorInfo
import contentserver.LocalContentServer
import keyboard.ImeHost
import kotlinx.coroutines.runBlocking
import message.KeyboardEvent
import opportunity.ModeOneFeature
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import remote.RemoteConfig
import java.time.Duration

/** The remote interval mode picks the feature; the keyboard prompt plays only while it holds the clothes state. */
@RunWith(RobolectricTestRunner::class)
class FeatureControllerTest {
    private val prompts = ArrayList<Int>()

    @Subscribe
    fun onEvent(event: KeyboardEvent) {
        if (event.type == 34) prompts.add(event.type)
    }

    @After
    fun stop() = EventBus.getDefault().unregister(this)

    /**
     * Advances 600 ms of simulated main-looper time, so delayed posts run too, not only tasks
     * already due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    @Test
    fun remoteModeOneOffersTheClothesPromptOnceADay() {
        LocalContentServer.startShared()
        // Joined before ImeHost.start, so the remote values are present when the keyboard starts.
        runBlocking { RemoteConfig.fetch(this).join() }
        EventBus.getDefault().register(this)
        val controller = ImeHost.start()
        val ime = controller.get()
        idle()
        val features = FeatureController.getInstance()
        assertTrue(features.second is ModeOneFeature)
        assertTrue(features.clothesEnable())
        assertEquals(1, prompts.size)
        ime.onFinishInputView(true)
        ime.onStartInputView(EditorInfo(), false)
        idle()
        assertEquals(1, prompts.size)
        assertFalse(features.clothesEnable())
        controller.destroy()
    }
}
