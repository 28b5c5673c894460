/*
 * Checks, through system services, whether a network is up and whether this app's keyboard still
 * has to be enabled or selected. isConnected and needsSetup only forward to these two checks.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.provider.Settings
import android.view.inputmethod.InputMethodManager

object NetworkUtils {
    /** True when a network is connected. */
    @JvmStatic
    fun isAvailable(ctx: Context): Boolean {
        // A missing connectivity service counts as no network.
        val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        @Suppress("DEPRECATION")
        return cm.activeNetworkInfo?.isConnected == true
    }

    @JvmStatic
    fun isConnected(ctx: Context): Boolean = isAvailable(ctx)

    /** True unless this app's keyboard is both enabled and the current input method. */
    @JvmStatic
    fun needsKeyboardSetup(ctx: Context): Boolean {
        val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return true
        val pkg = ctx.packageName
        val enabled = imm.enabledInputMethodList.any { it.packageName == pkg }
        val current = Settings.Secure.getString(ctx.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)
        // The setting has the form package/class, so only the part before the slash is compared
        // with this package. A null setting means setup is needed.
        return !enabled || current?.substringBefore('/') != pkg
    }

    @JvmStatic
    fun needsSetup(ctx: Context): Boolean = needsKeyboardSetup(ctx)
}
