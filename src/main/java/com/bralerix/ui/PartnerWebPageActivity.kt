/*
 * Shows a titled web page in a WebView while an AppluckTimeManager counts down a reward period,
 * then returns the reward result to the caller. createIntent packs the title, url and reward
 * seconds into extras. initViews reads them back, sets up the WebView clients and starts the
 * manager, and onPostCreate then loads the url. Links marked lz_open_browser=1 go to an external
 * browser, store links go to a store activity, and main-frame load errors show a bundled error
 * page. The back key first closes an open exit dialog, then shows the exit prompt once while
 * reward time remains, then steps back through WebView history.
 */
package com.bralerix.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import app.ui.binding.PartnerWebPageBinding
import base.BindingActivity
import com.google.gson.internal.g_2
import com.ikeyboard.theme.black.pink.simple.R
import com.bralerix.widget.LollipopFixedWebView
import dialog.ExitDialog
import listener.ExitListener
import listener.WebDownloadListener
import util.ActivityUtils

class PartnerWebPageActivity : BindingActivity<PartnerWebPageBinding>() {

    /**
     * Lazy, so it is built only after binding exists. initViews, the result observer,
     * showExitDialog and onKeyDown all share this one instance.
     */
    val appluckManager by lazy { AppluckTimeManager(binding) }

    var url: String? = null

    override fun initObservers() {
        // Fires only when the countdown completes. The result intent echoes the request code read
        // in initViews, so the caller can match the reply to its request.
        appluckManager.rewardResultData
            .observe(
                this@PartnerWebPageActivity
            ) { result: Boolean ->
                val intent = Intent()
                intent.putExtra(KEY_REQUEST_CODE, appluckManager.requestCode)
                intent.putExtra("appluck_reward_result", result)
                setResult(Activity.RESULT_OK, intent)
            }
    }

    override fun initWindow() {
        ActivityUtils.setLightStatusBar(this)
    }

    override fun createBinding(): PartnerWebPageBinding {
        // Inflated without a parent. Each required child is looked up in turn, and id tracks the
        // one last checked, so if any is missing the exception names that view. space and toolbar
        // are checked for presence but are not passed into the binding.
        val view = layoutInflater.inflate(R.layout.activity_partner_web_page, null, false)
        var id = R.id.iv_back
        val ivBack = ViewBindings.findChildViewById<ImageView>(view, id)
        if (ivBack != null) {
            id = R.id.ll_appluck_finish
            val llAppluckFinish = ViewBindings.findChildViewById<LinearLayoutCompat>(view, id)
            if (llAppluckFinish != null) {
                id = R.id.name
                val name = ViewBindings.findChildViewById<TextView>(view, id)
                if (name != null) {
                    id = R.id.progress_bar
                    val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, id)
                    if (progressBar != null) {
                        id = R.id.space
                        if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                            id = R.id.toolbar
                            if (ViewBindings.findChildViewById<RelativeLayout>(view, id) != null) {
                                id = R.id.tv_count_down
                                val tvCountDown = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                if (tvCountDown != null) {
                                    id = R.id.web_view
                                    val webView = ViewBindings.findChildViewById<LollipopFixedWebView>(view, id)
                                    if (webView != null) {
                                        return PartnerWebPageBinding(
                                            view as RelativeLayout,
                                            ivBack,
                                            llAppluckFinish,
                                            name,
                                            progressBar,
                                            tvCountDown,
                                            webView
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null, with id still holding the
        // missing view's id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initViews() {
        url = intent?.getStringExtra(EXTRA_URL)
        val title = intent?.getStringExtra(EXTRA_TITLE)
        // Missing extras give 0, and a reward time of 0 starts no countdown.
        val requestCode = intent?.getIntExtra(KEY_REQUEST_CODE, 0) ?: 0
        val rewardTime = intent?.getIntExtra(KEY_APPLUCK_REWARD_TIME, 0) ?: 0
        appluckManager.start(requestCode, rewardTime)
        binding.name.text = title
        binding.ivBack.setOnClickListener { finish() }
        binding.webView.settings.run {
            // Pages may run scripts and use DOM storage.
            javaScriptEnabled = true
            domStorageEnabled = true
        }

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Hides the bar even if onProgressChanged left it visible.
                binding.progressBar.visibility = View.GONE
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                val url = request?.url?.toString()
                // Only a failed page, not one of its images or scripts, shows the error page.
                // Without the url check, a failure while loading the error page itself would
                // reload it endlessly.
                if (request?.isForMainFrame == true && KEY_ERROR_URL != url) {
                    view?.loadUrl(KEY_ERROR_URL)
                }
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                if (g_2.debugLog) {
                    Log.d("ThemeLog", "load url=" + request?.url)
                }
                val uri = request?.url
                // orEmpty serves only the string checks. A null uri returns false, so the WebView
                // handles that load itself.
                val url = uri?.toString().orEmpty()
                if (uri == null) {
                    return false
                }
                try {
                    // If openUrl throws, the exception is swallowed and the navigation is still
                    // consumed, so the WebView does not load the link either way.
                    if (url.contains("lz_open_browser=1")) {
                        openUrl(this@PartnerWebPageActivity, url)
                        return true
                    }
                } catch (ignore: Throwable) {
                    return true
                }
                // Both market: links and web store links go to gotoPlayStore and stay out of the
                // WebView. Any other url returns false and loads in place.
                if (url.startsWith("market:") || url.startsWith("https://play.google.com/store/") || url.startsWith("http://play.google.com/store/")) {
                    PartnerWebPageActivity.gotoPlayStore(
                        this@PartnerWebPageActivity,
                        uri.toString()
                    )
                    return true
                }
                return false
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                binding.progressBar.visibility =
                    if (newProgress in 1..99) View.VISIBLE else View.GONE
                binding.progressBar.progress = newProgress
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                // A title that is empty or is itself an http or https address leaves the header
                // unchanged, so the caller's title is kept.
                if (title != null && title.isNotEmpty() && !URLUtil.isNetworkUrl(title)) {
                    binding.name.text = title
                }
            }
        }
        binding.webView.setDownloadListener(WebDownloadListener(this))
        appluckManager.start(requestCode, rewardTime)
        // Once registered, ON_PAUSE cancels the countdown and ON_RESUME restarts it from the time
        // left.
        lifecycle.addObserver(appluckManager)
    }

    // Opens the link in Chrome when it is installed, otherwise in any matching app.
    private fun openUrl(activity: PartnerWebPageActivity, url: String) {
        // getPackageInfo throws NameNotFoundException when the package is absent, and that maps to
        // false.
        val chromeInstalled = try {
            activity.packageManager.getPackageInfo("com.android.chrome", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        if (chromeInstalled) {
            val chromeIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                setPackage("com.android.chrome")
            }
            val info = chromeIntent.resolveActivityInfo(activity.packageManager, 0)
            // The intent starts only if it resolves to an exported activity. Otherwise nothing
            // happens and no error is raised, with no fallback to another app.
            if (info != null && info.exported) {
                activity.startActivity(chromeIntent)
            }
        } else {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            val info = intent.resolveActivityInfo(activity.packageManager, 0)
            if (info != null && info.exported) {
                activity.startActivity(intent)
            }
        }
    }

    private var exitDialog: ExitDialog? = null

    fun showExitDialog() {
        // Repeat calls while the dialog is visible do nothing. The dialog object and its listener
        // are created once and reused for later shows.
        if (exitDialog?.dialog?.isShowing == true) {
            return
        }
        if (exitDialog == null) {
            exitDialog = ExitDialog()
            exitDialog?.listener = ExitListener(this)
        }
        exitDialog?.showDialog(supportFragmentManager, "exit")

        // Sets the manager's stopped flag, so returning to the activity does not restart the
        // countdown until setStopped(false) is called.
        appluckManager.setStopped(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is detached from the view tree before destroy is called on it.
        binding.root.removeAllViews()
        binding.webView.destroy()
        // Clears the dialog's link back to this activity along with the field.
        exitDialog?.listener = null
        exitDialog = null
    }

    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent?
    ): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Order matters. An open dialog is closed first, then the one-time exit prompt is
            // tried, then WebView history. Only when none of these applies does the default key
            // handling run.
            if (exitDialog != null && exitDialog?.dialog?.isShowing == true) {
                exitDialog?.dismissAllowingStateLoss()
                return true
            }
            // claimExitPrompt is true only once and only while time remains, so a second back
            // press skips the prompt.
            if (appluckManager.claimExitPrompt()) {
                showExitDialog()
                return true
            }
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Loading waits until here, after initViews has installed the clients and settings. A null
        // url loads nothing.
        url?.let {
            binding.webView.loadUrl(it)
        }
    }

    companion object {
        private const val EXTRA_TITLE = "extra_title"
        private const val EXTRA_URL = "extra_url"
        private const val KEY_APPLUCK_REWARD_TIME = "appluck_reward_time"
        private const val KEY_REQUEST_CODE = "request"
        private const val KEY_SOURCE = "key_source"
        /**
         * Bundled asset page that onReceivedError loads for failed main-frame requests.
         */
        private const val KEY_ERROR_URL = "file:///android_asset/network_error.html"

        fun createIntent(
            context: Context,
            title: String?,
            url: String?,
            rewardTime: Int = 0
        ): Intent {
            return Intent(
                context,
                PartnerWebPageActivity::class.java
            ).apply {
                // Keys match the ones initViews reads back.
                putExtra(EXTRA_TITLE, title)
                putExtra(EXTRA_URL, url)
                putExtra(KEY_APPLUCK_REWARD_TIME, rewardTime)
                // KEY_SOURCE is always written as null. No request code extra is set here, so
                // initViews reads 0 for it.
                putExtra(KEY_SOURCE, null as String?)
            }
        }

        fun gotoPlayStore(
            context: Context,
            uri: String
        ) {
            var newUri = uri
            val intent = Intent(Intent.ACTION_VIEW)
            if (newUri.startsWith("market://details?id=")) {
                newUri = newUri.replace("market://details", "https://play.google.com/store/apps/details")
                intent.data = Uri.parse(newUri)
            } else {
                intent.data = Uri.parse(newUri)
            }
            // NEW_TASK lets this start from a context that is not an activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            val info = intent.resolveActivityInfo(context.packageManager, 0)
            // As in openUrl, the intent starts only if it resolves to an exported activity.
            // Otherwise the call does nothing.
            if (info != null && info.exported) {
                context.startActivity(intent)
            }
        }
    }
}
