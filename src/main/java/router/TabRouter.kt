package router

import android.content.Context
import analytics.Analytics
import com.bralerix.plugin.manager.App
import prefs.PreferenceUtils
import java.lang.ref.WeakReference

/**
 * Decides, per page (1 splash, 2 main, 3 settings), whether the privacy dialog has to show
 * first; otherwise the page goes on with its launch dialogs.
 */
object TabRouter {
    interface Listener {
        fun getInitialTab(): Int = 0
        fun showPrivacyDialog(forceCheckPolicyChange: Boolean) {}
        fun checkLaunchDialogs() {}
        fun onUserConsentUpdated(userConsent: Boolean) {}
    }

    interface Host : Listener

    private val listeners = HashMap<Int, WeakReference<Listener>>()
    private var asked: WeakReference<Listener>? = null

    /** True while the consent state is being read. */
    @JvmStatic
    var isChecking = false
        private set

    /** True from the moment the privacy dialog is asked for until [onPrivacyResult]. */
    @JvmStatic
    var isShowing = false
        private set

    @JvmStatic
    fun register(listener: Listener, page: Int) {
        listeners[page] = WeakReference(listener)
        isChecking = true
        val needed = needsPrivacy(App.getContext())
        isChecking = false
        if (needed) {
            isShowing = true
            asked = WeakReference(listener)
            listener.showPrivacyDialog(false)
        } else {
            listener.checkLaunchDialogs()
        }
    }

    @JvmStatic
    fun registerListener(listener: Listener, page: Int) = register(listener, page)

    @JvmStatic
    fun attach(host: Host, page: Int) = register(host, page)

    @JvmStatic
    fun unregister(page: Int) {
        listeners.remove(page)
    }

    /** True when privacy may be shown ("can_show_privacy") and was not agreed to ("isAgree"). */
    @JvmStatic
    fun needsPrivacy(ctx: Context): Boolean {
        val p = PreferenceUtils.getPreferences(ctx)
        return p.getBoolean("can_show_privacy", true) && !p.getBoolean("isAgree", false)
    }

    /** The listener registered for [page], if it is still alive. */
    @JvmStatic
    fun get(page: Int): Listener? = listeners[page]?.get()

    /** Hands the user's consent to every registered page. */
    @JvmStatic
    fun updateConsent(userConsent: Boolean) = listeners.values.toList().forEach { it.get()?.onUserConsentUpdated(userConsent) }

    /** Stores the user's privacy choice and lets the asking page go on with its launch dialogs. */
    @JvmStatic
    fun onPrivacyResult(agreed: Boolean) {
        PreferenceUtils.getPreferences(App.getContext()).edit().putBoolean("isAgree", agreed).apply()
        Analytics.isAgree = agreed
        isShowing = false
        asked?.get()?.checkLaunchDialogs()
        asked = null
    }
}
