package wallpaper

import android.content.Intent
import com.bralerix.plugin.manager.App
import com.bralerix.ui.SettingsActivity

/** Whether the keyboard settings screen can be opened in this install. */
object SettingsScreen {
    @JvmStatic
    fun canOpen(): Boolean {
        val ctx = App.getContext()
        return Intent(ctx, SettingsActivity::class.java).resolveActivity(ctx.packageManager) != null
    }
}
