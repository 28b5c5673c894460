/*
 * Shows one sticker pack and runs its lock, download and apply flow. The parcelable from
 * "extra_sticker_res" seeds StickerDetailViewModel, and its progress states decide which single
 * action is visible: the download, unlock or apply button, or the progress bar. An unlock tap
 * opens a dialog backed by UnlockViewModel. That dialog's ad events load or show the rewarded
 * sticker ad, and closing the ad turns its reward result into a download or a retry action.
 * Download progress and completion are mirrored to the dialog, and apply opens the keyboard tryout
 * screen. Banner, interstitial, fullscreen and native placements load on every resume, and the
 * interstitial is shown on back.
 */
package com.bralerix.ui.detail

import adbase.AdListener
import ads.BannerPlacement
import ads.DetailAdPlacement
import ads.StickerUnlockRewardAd
import ads.FullscreenPlacement
import ads.InterstitialPlacement
import ads.UnlockAdPlacement
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.clicks.ViewClickHandler
import com.applovin.impl.a.a.b.a.d_2
import base.BindingActivity
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.bumptech.glide.Glide
import com.ikeyboard.theme.black.pink.simple.R
import com.bralerix.ui.themes.detail.ThemeUnlockDialogFragment
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import cl.RewardAdManager
import app.ui.binding.StickerDetailBinding
import event.EventObserver
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nativeads.NativeAdPlacement
import adreport.AdErrorReporter
import network.NetworkUtils
import setup.SetupBundles
import sticker.StickerAdapter
import sticker.StickerDetailViewModel
import track.TrackSpecUtils
import themedetail.UnlockViewModel
import util.ActivityUtils

class StickerDetailActivity : BindingActivity<StickerDetailBinding>() {

    /**
     * Created lazily from the activity's own viewModelStore and default factory, so the same
     * instance is returned across configuration changes until the activity finishes.
     */
    private val stickerViewModelLazy: ViewModelLazy<StickerDetailViewModel> =
        ViewModelLazy(
            StickerDetailViewModel::class,
            { viewModelStore },
            { defaultViewModelProviderFactory },
        )
    /**
     * Channel between this screen and the unlock dialog: the activity posts actions, progress and
     * completion to it, and observes its ad, download and message events.
     */
    private val unlockViewModelLazy: ViewModelLazy<UnlockViewModel> =
        ViewModelLazy(
            UnlockViewModel::class,
            { viewModelStore },
            { defaultViewModelProviderFactory },
        )
    /**
     * Its items list is replaced wholesale whenever new sticker data arrives in initObservers.
     */
    private val stickerAdapter: StickerAdapter = StickerAdapter()
    /**
     * Kept so that a later download state can post to an unlock dialog already on screen instead
     * of opening a second dialog.
     */
    private var unlockDialog: ThemeUnlockDialogFragment? = null
    /**
     * Timer that bounds how long a late rewarded-ad load may still pop the ad; onAdLoaded cancels
     * it as soon as an awaited ad arrives.
     */
    private var rewardJob: Job? = null
    /**
     * The localized sticker store title is appended to the prefix, so the name is
     * "customize_page_" followed by that string.
     */
    override fun getPageName(): String = "customize_page_" + getString(R.string.title_sticker_store)
    /**
     * Receives the rewarded sticker ad placement's callbacks for this screen; registered in
     * initObservers.
     */
    private val adListener =
        object : AdListener() {
            // Set while the user waits for the rewarded ad to finish loading
            var waitingForAd: Boolean = false

            // The listener's rewarded value is read when the ad closes; handleUnlockResult turns
            // true into a download and false into a retry action for the dialog.
            override fun onAdClosed(oid: String) {
                super.onAdClosed(oid)
                handleUnlockResult(rewarded)
            }

            override
            fun onAdLoaded(oid: String) {
                // Shows the ad only while the user is still waiting and the activity is alive, so
                // a load started elsewhere, such as in onResume, does not pop an ad unasked.
                if (!isFinishing && waitingForAd) {
                    // Cancelling the timer and clearing the flag before showing means a second
                    // load callback cannot show the ad again.
                    rewardJob?.cancel()
                    waitingForAd = false
                    StickerUnlockRewardAd.instance.show(this@StickerDetailActivity)
                }
            }

            override fun onAdLoadFailed(oid: String, errorMsg: String) {
                // A failure leaves waitingForAd unchanged; only the timer or a later successful
                // load clears it.
                AdErrorReporter.report(oid, errorMsg)
            }
        }
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    }

    override fun createBinding(): StickerDetailBinding {
        // Inflated with no parent and attachToRoot false; the root must be a FrameLayout because
        // it is cast when the binding is built.
        val view = layoutInflater.inflate(R.layout.activity_sticker_detail, null, false)
        // Each required child is looked up by ID, and a missing one throws NullPointerException
        // naming the resource, so a broken layout fails here at creation rather than on first use.
        val adContainer = ViewBindings.findChildViewById<CardView>(
            view,
            R.id.adContainer
        )
        if (adContainer == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.adContainer
                    )
                )
            )
        }
        val cardStickerContainer = ViewBindings.findChildViewById<CardView>(
            view,
            R.id.cardStickerContainer
        )
        if (cardStickerContainer == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.cardStickerContainer
                    )
                )
            )
        }
        val ivClose =
            ViewBindings.findChildViewById<AppCompatImageView>(
                view,
                R.id.ivClose
            )
        if (ivClose == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.ivClose
                    )
                )
            )
        }
        val ivIcon =
            ViewBindings.findChildViewById<AppCompatImageView>(
                view,
                R.id.ivIcon
            )
        if (ivIcon == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.ivIcon
                    )
                )
            )
        }
        val ivShare =
            ViewBindings.findChildViewById<AppCompatImageView>(
                view,
                R.id.ivShare
            )
        if (ivShare == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.ivShare
                    )
                )
            )
        }
        val pbDownloadPercent = ViewBindings.findChildViewById<ProgressBar>(
            view,
            R.id.pbDownloadPercent
        )
        if (pbDownloadPercent == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.pbDownloadPercent
                    )
                )
            )
        }
        val rvList = ViewBindings.findChildViewById<RecyclerView>(
            view,
            R.id.rvList
        )
        if (rvList == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.rvList
                    )
                )
            )
        }
        val tvApply =
            ViewBindings.findChildViewById<AppCompatButton>(
                view,
                R.id.tvApply
            )
        if (tvApply == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.tvApply
                    )
                )
            )
        }
        val tvDownload =
            ViewBindings.findChildViewById<AppCompatButton>(
                view,
                R.id.tvDownload
            )
        if (tvDownload == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.tvDownload
                    )
                )
            )
        }
        val tvTitle =
            ViewBindings.findChildViewById<AppCompatTextView>(
                view,
                R.id.tvTitle
            )
        if (tvTitle == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.tvTitle
                    )
                )
            )
        }
        val tvUnlock =
            ViewBindings.findChildViewById<AppCompatButton>(
                view,
                R.id.tvUnlock
            )
        if (tvUnlock == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.tvUnlock
                    )
                )
            )
        }
        // The root cast throws ClassCastException if the layout root changes type, and the
        // arguments must stay in the binding constructor's order.
        val binding = StickerDetailBinding(
            view as FrameLayout, adContainer,
            ivClose,
            ivIcon, ivShare,
            pbDownloadPercent, rvList,
            tvApply, tvDownload,
            tvTitle, tvUnlock,
        )
        return binding
    }

    private fun getStickerViewModel(): StickerDetailViewModel = stickerViewModelLazy.value

    private fun getDownloadViewModel(): UnlockViewModel = unlockViewModelLazy.value

    /**
     * Stores the sticker from "extra_sticker_res" (null if absent) in the view model;
     * initObservers later reads it to choose the first action state.
     */
    override fun readIntentExtras() {
        val viewModel = getStickerViewModel()
        viewModel.selectedItem = intent?.getParcelableExtra("extra_sticker_res")
        viewModel.trackDetailPage(intent, "show")
        getDownloadViewModel().adManager = UnlockAdPlacement.instance
        binding.rvList.apply {
            // Four columns, so for example 10 stickers show as rows of 4, 4 and 2.
            layoutManager = GridLayoutManager(this@StickerDetailActivity, 4)
            adapter = stickerAdapter
        }
        // The three action buttons share handleClick, which branches on the tapped view's id.
        binding.tvDownload.setOnClickListener { handleClick(it) }
        binding.tvUnlock.setOnClickListener { handleClick(it) }
        binding.tvApply.setOnClickListener { handleClick(it) }
        binding.ivClose.setOnClickListener(ViewClickHandler(this, 4))
        binding.ivShare.setOnClickListener(d_2(this, 10))
        // Shows the detail ad at once and preloads the interstitial that the back handler shows.
        DetailAdPlacement.instance.show(this)
        InterstitialPlacement.instance.load(this)
    }

    override fun initObservers() {
        StickerUnlockRewardAd.instance.registerListener(adListener)
        // Each new value reloads the icon with Glide and refills the grid. A null title shows as
        // empty text, and null configs leave the previous grid in place.
        getStickerViewModel().stickerLiveData.observe(this) { res ->
            binding.run {
                Glide.with(ivIcon)
                    .load(res.icon)
                    .into(ivIcon)
                tvTitle.text = res.title ?: ""
            }
            res.stickerContent?.stickerConfigs?.let { configs ->
                stickerAdapter.items.clear()
                stickerAdapter.items.addAll(configs)
                stickerAdapter.notifyDataSetChanged()
            }
        }
        // Maps progress states to one visible action: 1 and 3 show download, 2 unlock, 4 the
        // progress bar and 5 apply; any other value changes nothing.
        getStickerViewModel().progressLiveData.observe(this) { p ->
            when (p) {
                1 -> showDownloadButton()

                2 -> {
                    hideAllActions()
                    binding.tvUnlock.visibility = View.VISIBLE
                }

                4 -> {
                    hideAllActions()
                    binding.pbDownloadPercent.visibility = View.VISIBLE
                    val dialog = unlockDialog
                    // If the unlock dialog opened by handleClick is still showing, action 1 is
                    // posted to it instead of opening a separate download dialog, so only one
                    // dialog is on screen.
                    if (dialog != null && dialog.isShowing()) {
                        getDownloadViewModel().postAction(1)
                    } else {
                        val progressDialog = ThemeUnlockDialogFragment.newDownloadDialog()
                        progressDialog.showDialog(supportFragmentManager, "DownloadDialog")
                    }
                }

                5 -> {
                    hideAllActions()
                    binding.tvApply.visibility = View.VISIBLE
                    // Lets the dialog know the download finished.
                    getDownloadViewModel().postCompleted()
                }

                3 -> {
                    showDownloadButton()
                    // State 3 is the value handleUnlockResult sets after a reward, so here the
                    // unlock is also recorded on the detail page.
                    getStickerViewModel().trackDetailPage(intent, "unlock")
                }
            }
        }
        // Ad request from the dialog. A loaded ad shows at once. Otherwise the ad is loaded, the
        // dialog is told it is waiting through postAdUnlock(true), and onAdLoaded shows the ad if
        // it arrives while waitingForAd is still set.
        getDownloadViewModel().ad.observe(this, EventObserver {
            val placement = StickerUnlockRewardAd.instance
            if (placement.isLoaded()) {
                adListener.waitingForAd = false
                placement.show(this)
            } else {
                adListener.waitingForAd = true
                placement.load(this, null)
                getDownloadViewModel().postAdUnlock(true)
                // With RewardAdManager disabled no timer starts, so waitingForAd stays true until
                // a load arrives.
                if (RewardAdManager.isEnabled()) {
                    // A new timer starts only when none is running. For example, a second request
                    // 4 s into the window reuses the running job, so waiting still ends 10 s after
                    // the first request.
                    if (rewardJob == null || rewardJob?.isActive == false) {
                        // Stops waiting for the rewarded ad after a while
                        rewardJob =
                            lifecycleScope.launch {
                                delay(10_000)
                                adListener.waitingForAd = false
                            }
                    }
                }
            }
        })
        // A download event from the dialog goes straight to the tryout screen.
        getDownloadViewModel().download.observe(this, EventObserver {
            startTryout()
        })
        getDownloadViewModel().message.observe(this) {
            getStickerViewModel().trackUnlockPopup(intent, it)
        }
        // Each progress value updates both the inline bar and the dialog.
        getStickerViewModel().progressView.observe(this) {
            binding.pbDownloadPercent.progress = it
            getDownloadViewModel().postProgress(it)
        }
        // Sets the initial state: an already added pack starts at apply (5); otherwise lock type 1
        // starts at unlock (2) and any other lock type at download (1). With no item, res or lock
        // nothing is set, and the buttons keep their layout visibility.
        val viewModel = getStickerViewModel()
        viewModel.selectedItem?.res?.let { res ->
            viewModel.stickerData.value = res
        }
        if (viewModel.selectedItem?.isAdded == true) {
            viewModel.progressData.value = 5
        } else {
            viewModel.selectedItem?.res?.lock?.let { lock ->
                if (lock.type == 1) {
                    viewModel.progressData.value = 2
                } else {
                    viewModel.progressData.value = 1
                }
            }
        }
        // Replaces default back handling: the interstitial is shown first, then the activity
        // finishes.
        onBackPressedDispatcher.addCallback(this) {
            InterstitialPlacement.instance.show(this@StickerDetailActivity)
            finish()
        }
        // Runs in lifecycleScope, so the refresh is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            RewardAdManager.refresh(false)
        }
    }

    private fun startTryout() {
        getStickerViewModel().trackDetailPage(intent, "apply")
        // The track spec is attached only when this activity has an intent. The screen then
        // finishes, so backing out of tryout does not return here.
        val intent = TryoutKeyboardActivity.createIntentForType(this, 11, "", null)
        val viewModel = getStickerViewModel()
        val sourceIntent = this.intent
        if (sourceIntent != null) {
            TrackSpecUtils.putTrackSpec(intent, viewModel.buildTrackSpec(sourceIntent, false))
        }
        startActivity(intent)
        finish()
    }

    /**
     * Only tvDownload, tvUnlock and tvApply are routed here; any other id passes the setup check
     * and then does nothing.
     */
    private fun handleClick(view: View) {
        // Every action tap first sends the user to keyboard setup when it is
        // required, and returns.
        if (NetworkUtils.needsSetup(this)) {
            val bundle = SetupBundles.create()
            val intent = Intent(this, SetupKeyboardActivity::class.java)
            intent.putExtra("extra_bundle", bundle)
            startActivity(intent)
            return
        }
        when (view.id) {
            binding.tvDownload.id -> getStickerViewModel().downloadSticker()

            binding.tvUnlock.id -> {
                getStickerViewModel().trackDetailPage(intent, "unlock_click")
                // Each unlock tap creates a fresh dialog and keeps it in unlockDialog for the
                // state 4 check in the progress observer.
                unlockDialog = ThemeUnlockDialogFragment.newUnlockDialog()
                unlockDialog?.showDialog(supportFragmentManager, "UnlockDialog")
                getStickerViewModel().trackUnlockPopup(intent, "show")
            }

            binding.tvApply.id -> {
                getStickerViewModel().trackDetailPage(intent, "apply_click")
                startTryout()
            }
        }
    }

    /**
     * Ignored once the activity is finishing. A reward sets state 3 and starts the download; no
     * reward posts action 0 to the dialog.
     */
    private fun handleUnlockResult(result: Boolean) {
        if (isFinishing) {
            return
        }
        if (result) {
            getStickerViewModel().run {
                progressData.value = 3
                downloadSticker()
            }
        } else {
            getDownloadViewModel().postAction(0)
        }
    }

    /**
     * Every state hides all four actions first, so exactly one is left visible.
     */
    private fun showDownloadButton() {
        hideAllActions()
        binding.tvDownload.visibility = View.VISIBLE
    }

    private fun hideAllActions() {
        binding.run {
            tvDownload.visibility = View.GONE
            tvApply.visibility = View.GONE
            tvUnlock.visibility = View.GONE
            pbDownloadPercent.visibility = View.GONE
        }
    }

    override fun loadAds() {
        ActivityUtils.setup(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches addListener in initObservers. StickerUnlockRewardAd.instance would otherwise keep a
        // reference to this activity through adListener.
        StickerUnlockRewardAd.instance.unregisterListener(adListener)
    }

    /**
     * Runs on every resume: the banner is shown again in adContainer, and each placement is asked
     * to load again after returning from setup or another screen.
     */
    override fun onResume() {
        super.onResume()
        BannerPlacement.instance.show(binding.adContainer, this)
        StickerUnlockRewardAd.instance.load(this)
        InterstitialPlacement.instance.load(this)
        FullscreenPlacement.instance.load(this)
        NativeAdPlacement.instance.load(this)
    }
}
