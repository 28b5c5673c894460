/*
 * Starts the main screen by its class name string, so this launcher needs no compile-time
 * reference to that activity. The two public starters differ only in the extra "data" string.
 */
package bl

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import splash.SplashFragment

/** The launcher: hosts the splash, which opens the main screen (with the start intent's extras) and finishes. */
class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the activity is recreated from saved state, the fragment manager restores the
        // splash fragment itself, so adding another here would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, SplashFragment()).commit()
        }
    }

    fun startMain() {
        startActivity(mainIntent())
    }

    fun startWithData(data: String) {
        startActivity(mainIntent().putExtra("data", data))
    }

    private fun mainIntent(): Intent {
        val main = Intent().setClassName(this, "com.bralerix.ui.main.MainActivity")
        // putExtras runs before startWithData's putExtra, so a "data" extra in the launch intent
        // is replaced by the passed string.
        intent?.extras?.let { main.putExtras(it) }
        return main
    }
}
