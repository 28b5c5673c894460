/*
 * Takes one store theme through unlock, download and apply, keeping the next step in action.
 * onCreate picks a layout by the key_push extra and wires the view model and the reward ad. Then
 * load() shows the theme that was passed in, or fetches it by key. show() sets action from the
 * theme's state, and the action button dispatches on it. Both unlock routes, the reward ad's close
 * and the fallback page's result, end in onUnlocked, which records the purchase and starts the
 * download.
 */
package com.bralerix.ui.themes.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import adplacement.ThemeDetailNativeAd
import cl.RewardAdManager
import com.bralerix.model.app.Item
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.kika.kikaguide.moduleBussiness.theme.model.Theme
import data.source.remote.ContentRemoteDataSource
import event.EventObserver
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import listener.AdListener
import pi.ThemeUnlockReward
import theme.ThemeManager
import themedetail.ThemeDetailBinding
import themedetail.UnlockViewModel
import vip.VipThemeManager

/**
 * A theme of the store: its pictures and name, then unlock (rewarded ad), download with progress,
 * and apply, which opens the try-out keyboard. Opened through [ThemeDetailIntents].
 */
class ThemeDetailActivity : AppCompatActivity() {
    internal lateinit var detail: ThemeDetailBinding
    val viewModel: UnlockViewModel by viewModels()
    var theme: Theme? = null
    var key: String? = null
    /**
     * Set by show(). It stays ACTION_NONE during a download, so onAction ignores taps, and the
     * download result then sets it to ACTION_APPLY or ACTION_DOWNLOAD.
     */
    var action = ACTION_NONE
        private set
    /**
     * The timeout coroutine started when no reward ad could be shown; it is kept so later calls
     * can cancel it.
     */
    private var timeout: Job? = null

    /** Rewarded-ad callbacks; while [active], a paid-out ad unlocks the theme. */
    class RewardListener(private val activity: ThemeDetailActivity) : AdListener() {
        /**
         * Raised just before an ad is shown and lowered on every close, so a close outside a run
         * unlocks nothing.
         */
        var active = false

        override fun onAdClosed(oid: String) {
            // rewarded comes from AdListener, so only a close that follows a payout during an
            // active run unlocks the theme.
            if (active && rewarded) activity.onUnlocked()
            active = false
        }
    }

    val rewardAdListener = RewardListener(this)

    /** The fallback offer page (after a reward-ad timeout) unlocks when it reports success. */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) onUnlocked()
    }

    class LoadingHelper(private val activity: ThemeDetailActivity) {
        fun setLoading(loading: Boolean) = activity.viewModel.postAdUnlock(loading)
    }

    object IntentParser {
        fun parse(intent: Intent, target: ThemeDetailActivity) {
            target.theme = intent.getSerializableExtra("key_theme") as? Theme
            // A Theme extra wins. Otherwise the key comes from a serialized Item and load()
            // fetches the theme. With neither, load() returns without showing anything.
            target.key = target.theme?.key ?: (intent.getSerializableExtra("key_item") as? Item)?.key
        }
    }

    fun getIntentParser() = IntentParser
    fun getParseTarget() = this
    fun getLoadingHelper() = LoadingHelper(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeDetailStartAction(this).invoke()
        detail = if (intent.hasExtra("key_push")) ThemeDetailBinding.ThemeDetailActivityBinding(this)
        else ThemeDetailBinding.ThemeDetailFullActivityBinding(this)
        setContentView(detail.root)
        detail.getCloseButton().setOnClickListener { finish() }
        detail.setActionClickListener { onAction() }
        detail.bindIdleState()
        detail.showAd()
        viewModel.adManager = ThemeDetailNativeAd.adDisplayer
        viewModel.ad.observe(this, EventObserver { showRewardAd() })
        viewModel.download.observe(this, EventObserver { apply() })
        VipThemeManager.getInstance().loadBoughtThemes()
        ThemeUnlockReward.instance.load(this, rewardAdListener)
        lifecycleScope.launch { RewardAdManager.refresh(false) }
        load()
    }

    private fun load() {
        theme?.let { return show(it) }
        val k = key ?: return
        detail.setLoadingVisible(true)
        lifecycleScope.launch {
            val t = ContentRemoteDataSource.getTheme(k)
            detail.setLoadingVisible(false)
            // A failed fetch shows an error whose retry calls load() again. A theme that is found
            // is stored in theme, so pkg() and the later steps can see it.
            if (t == null) detail.showConnectionError { load() } else show(t.also { theme = it })
        }
    }

    /**
     * The id given to the theme managers: packageName, or key when the theme has no packageName.
     */
    private fun pkg() = theme?.packageName ?: theme?.key ?: ""

    private fun show(t: Theme) {
        detail.bindTheme(t)
        val manager = ThemeManager.Holder.instance
        // Checked in order. Installed or external means apply, even if the theme was never bought;
        // bought but absent means download; anything else means unlock. For example, bought but
        // not installed gives ACTION_DOWNLOAD.
        action = when {
            manager.isInstalled(pkg()) || manager.getExternalTheme(pkg()) != null -> ACTION_APPLY
            VipThemeManager.getInstance().isThemeBought(pkg()) -> ACTION_DOWNLOAD
            else -> ACTION_UNLOCK
        }
        when (action) {
            ACTION_APPLY -> detail.showApplyState()
            ACTION_DOWNLOAD -> detail.showDownloadAction()
            else -> detail.showUnlockState()
        }
    }

    private fun onAction() {
        when (action) {
            ACTION_APPLY -> apply()
            ACTION_DOWNLOAD -> download()
            ACTION_UNLOCK -> ThemeUnlockDialogFragment.newUnlockDialog().showDialog(supportFragmentManager, "UnlockDialog")
        }
    }

    /** Shows the rewarded ad; when none comes within the timeout, the fallback offer opens. */
    fun showRewardAd() {
        getLoadingHelper().setLoading(true)
        rewardAdListener.active = true
        // A true result clears loading at once; false leaves it on while the timeout coroutine
        // waits.
        if (ThemeUnlockReward.instance.show(this)) {
            getLoadingHelper().setLoading(false)
        } else {
            timeout?.cancel()
            timeout = lifecycleScope.launch { TimeoutRewardCoroutine(this@ThemeDetailActivity).run() }
        }
    }

    fun onUnlocked() {
        // Both unlock routes reach here, so the pending timeout is cancelled and cannot fire after
        // an unlock.
        timeout?.cancel()
        getLoadingHelper().setLoading(false)
        // Recorded before the download starts, so if the download fails the theme still counts as
        // bought and show() offers download, not unlock.
        VipThemeManager.getInstance().addBoughtTheme(pkg())
        viewModel.unlocked.value = true
        download()
    }

    private fun download() {
        val t = theme ?: return
        action = ACTION_NONE
        detail.resetProgress()
        detail.showDownloading()
        lifecycleScope.launch {
            val done = ThemeManager.Holder.instance.download(t) {
                detail.setProgress(it)
                viewModel.postProgress(it)
            }
            // null means the download failed: action goes back to download so the button can
            // retry. Any other result makes the theme ready to apply.
            if (done == null) {
                action = ACTION_DOWNLOAD
                detail.showDownloadFailed()
                viewModel.postAction(0)
            } else {
                action = ACTION_APPLY
                detail.showDownloadComplete()
                detail.showApplyState()
                viewModel.postCompleted()
            }
        }
    }

    /** Makes the theme current and opens the try-out keyboard with it. */
    fun apply() {
        val manager = ThemeManager.Holder.instance
        // Sources are tried external first, then package, then local. If none has the theme, apply
        // returns and the screen stays open.
        val task = manager.getExternalTheme(pkg()) ?: manager.getPackageTheme(pkg()) ?: manager.getLocalTheme(pkg()) ?: return
        manager.applyTheme(task)
        // page_name, as set by newIntent, is passed on to the try-out keyboard.
        startActivity(TryoutKeyboardActivity.createIntentForTheme(this, intent.getStringExtra("page_name"), task, null))
        finish()
    }

    override fun onResume() {
        super.onResume()
        detail.resumeAd()
    }

    override fun onPause() {
        super.onPause()
        detail.pauseAd()
    }

    companion object {
        const val ACTION_NONE = 0
        const val ACTION_APPLY = 1
        const val ACTION_DOWNLOAD = 2
        const val ACTION_UNLOCK = 3

        @JvmStatic
        fun newIntent(context: Context, from: String?): Intent =
            Intent(context, ThemeDetailActivity::class.java).putExtra("page_name", from)
    }
}
