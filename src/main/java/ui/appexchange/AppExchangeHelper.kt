package ui.appexchange

import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity
import com.bralerix.ui.dialog.appexchange.AppExchangeScene
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import remote.RemoteConfig

/**
 * Builds the app-exchange dialog of a scene: the partner app named by the remote setting
 * "app_exchange_<scene>" ({"pkg", "title", "url"}), when it is not installed and no such dialog
 * was shown yet ([shown]; the host clears it when it finishes).
 */
object AppExchangeHelper {
    @JvmStatic
    var shown = false

    class ExchangeApp(val pkg: String? = null, val title: String? = null, val url: String? = null)

    suspend fun createDialog(activity: FragmentActivity, scene: AppExchangeScene, from: String): AppExchangeDialogFragment? {
        if (shown) return null
        val app = withContext(Dispatchers.Default) {
            try {
                Gson().fromJson(RemoteConfig.getString("app_exchange_" + scene.key), ExchangeApp::class.java)
            } catch (e: Exception) {
                null
            }
        }
        val pkg = app?.pkg
        if (pkg.isNullOrEmpty() || isInstalled(activity, pkg)) return null
        shown = true
        return AppExchangeDialogFragment.newInstance(pkg, app.title, app.url, scene.key, from)
    }

    private fun isInstalled(activity: FragmentActivity, pkg: String) = try {
        activity.packageManager.getPackageInfo(pkg, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
