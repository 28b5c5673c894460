package home

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds (background work posts back to it); fails after 5 s. */
fun awaitMain(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** Lets a second of main-thread time pass, past the click debounce of the screens. */
fun tick() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
