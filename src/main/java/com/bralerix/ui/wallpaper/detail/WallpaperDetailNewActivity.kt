/*
 * Shows a preview pager for a wallpaper list passed in the launching Intent, and ties
 * SetAsViewModel's loading state to a rewarded ad. createIntent packs the list and the chosen
 * wallpaper. initObservers reads them back, sets currentIndex and feeds wallpaperList, and the
 * wallpapers observer refills the pager adapter and jumps to that index. When loading turns true,
 * the rewarded ad is shown at once if it is loaded; otherwise adListener.pending is set and a load
 * starts, so onAdLoaded shows the ad later and clears loading. Other ad items are loaded in
 * onResume and shown on entry, on every third page change and in finish().
 */
package com.bralerix.ui.wallpaper.detail

import android.content.Context
import android.content.Intent
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import base.BindingActivity
import cl.RewardAdManager
import com.ikeyboard.theme.black.pink.simple.R
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.ui.weiget.FakeStatusBarView
import jd.AdUnlocker
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import listener.AdListener
import sticker.SetAsViewModel
import sticker.timeoutAppluck
import ui.WpApplyExitItem
import ui.WpChangeItem
import ui.WpDetailEnterItem
import ui.WpDetailExitItem
import ui.WpDetailNabItem
import ui.WpUnlockNaItem
import ui.WpUnlockRwItem
import wallpaper.detail.preview.WallpaperPagerAdapter
import wallpaper.detail.preview.WallpaperPreviewViewModel
import app.ui.binding.ActivityWallpaperDetailNewBinding
import util.ActivityUtils

class WallpaperDetailNewActivity : BindingActivity<ActivityWallpaperDetailNewBinding>() {
    private val wallpaperViewModel: WallpaperPreviewViewModel by viewModels()
    private val secondaryViewModel: SetAsViewModel by viewModels()
    /**
     * Exposes the same SetAsViewModel instance as secondaryViewModel, read-only.
     */
    val viewModel: SetAsViewModel get() = secondaryViewModel
    override fun getPageName(): String = intent.getStringExtra("page_name") ?: ""
    private val pagerAdapter = WallpaperPagerAdapter(this)
    /**
     * Filled in initViews from the "key_source" extra; createIntent never puts that key, so
     * intents built there leave it empty.
     */
    private var sourceKey = ""

    /**
     * Checks the required children in order (adContainer, ivBack, pagerPreview, statusBarView).
     * missingId always holds the view being checked, so the exception names the first absent one.
     * statusBarView must exist but is not passed to the binding.
     */
    override fun createBinding(): ActivityWallpaperDetailNewBinding {
        val view = layoutInflater.inflate(R.layout.activity_wallpaper_detail_new, null, false)
        // id of the view reported when a required child is missing
        var missingId = R.id.adContainer
        val adContainer = ViewBindings.findChildViewById<CardView>(view, R.id.adContainer)
        if (adContainer != null) {
            missingId = R.id.ivBack
            val ivBack = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivBack)
            if (ivBack != null) {
                missingId = R.id.pagerPreview
                val pagerPreview = ViewBindings.findChildViewById<ViewPager2>(view, R.id.pagerPreview)
                if (pagerPreview != null) {
                    missingId = R.id.statusBarView
                    if (ViewBindings.findChildViewById<FakeStatusBarView>(view, R.id.statusBarView) != null) {
                        return ActivityWallpaperDetailNewBinding(view as ConstraintLayout, adContainer, ivBack, pagerPreview)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initObservers() {
        // The listener is registered before the setLoading call below starts the first rewarded
        // load, so that load's onAdLoaded reaches adListener.
        WpUnlockRwItem.registerListener(adListener)
        // Clears pending and preloads the rewarded ad; passing false leaves the view model's
        // loading state untouched.
        setLoading(false)
        WpUnlockNaItem.load(this, null)
        wallpaperViewModel.wallpapers.observe(this) { wps ->
            pagerAdapter.items.clear()
            pagerAdapter.items.addAll(wps)
            pagerAdapter.notifyDataSetChanged()
            binding.pagerPreview.setCurrentItem(wallpaperViewModel.currentIndex, false)
        }
        secondaryViewModel.loading.observe(this) { isLoading ->
            if (!isLoading) return@observe
            val isLoaded = WpUnlockRwItem.isLoaded()
            if (isLoaded) {
                // The ad is ready, so it is shown now, and pending is cleared so onAdLoaded will
                // not show it a second time.
                adListener.pending = false
                WpUnlockRwItem.show(this)
                secondaryViewModel.setLoading(false)
            } else {
                // The ad is not ready, so pending tells onAdLoaded to show it and clear loading
                // once it arrives.
                adListener.pending = true
                WpUnlockRwItem.load(this)
                if (RewardAdManager.isEnabled()) {
                    // At most one timeout job runs at a time: a new one starts only when loadJob
                    // is null or no longer active.
                    if (loadJob?.isActive != true) {
                        loadJob = lifecycleScope.launch { timeoutAppluck(this@WallpaperDetailNewActivity) }
                    }
                }
            }
        }
        // Both extras are needed; if either is missing, wallpaperList is never set and the pager
        // stays empty.
        val listData = intent?.getParcelableArrayListExtra<Wallpaper>(EXTRA_WALLPAPER_LIST)
        if (listData != null) {
            val selectIntent = intent?.getParcelableExtra<Wallpaper>(EXTRA_SELECT_WALLPAPER)
            if (selectIntent != null) {
                // The position is found with indexOf, so the chosen wallpaper is matched against
                // the list by equals.
                wallpaperViewModel.currentIndex = listData.indexOf(selectIntent)
                wallpaperViewModel.wallpaperList.value = listData
            }
        }
        lifecycleScope.launch {
            RewardAdManager.refresh(false)
        }
    }

    override fun initViews() {
        sourceKey = (intent.getStringExtra("key_source") ?: "")
        binding.ivBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // Back leaves through finish(), which shows the exit ad: the platform's own Back may finish
        // the activity without calling it.
        onBackPressedDispatcher.addCallback(this) { finish() }
        binding.pagerPreview.apply {
            // Swiping is off, so the page changes only when code sets currentItem, for example in
            // showWallpaper.
            isUserInputEnabled = false
            offscreenPageLimit = 1
            adapter = pagerAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // The counter lives in this callback object and counts every onPageSelected call,
                // so the 3rd, 6th and 9th calls each show WpChangeItem.
                var pageSelectCount = 0
                override fun onPageSelected(position: Int) {
                    pageSelectCount++
                    // every third page change
                    if (pageSelectCount % 3 == 0) {
                        WpChangeItem.show(this@WallpaperDetailNewActivity)
                    }
                }
            })
        }
        WpDetailEnterItem.show(this)
    }

    /** Shows [wallpaper] of the detail's list, as a tap on a related wallpaper of a page asks. */
    fun showWallpaper(wallpaper: Wallpaper) {
        binding.pagerPreview.currentItem = pagerAdapter.items.indexOf(wallpaper)
    }

    /**
     * Timeout job started by the loading observer; onAdLoaded cancels it when a pending ad
     * arrives.
     */
    private var loadJob: Job? = null

    /**
     * Keeps pending equal to isLoading and always starts a rewarded load. Only true is pushed to
     * the view model, so calling this with false never clears its loading state.
     */
    fun setLoading(isLoading: Boolean) {
        adListener.pending = isLoading
        WpUnlockRwItem.load(this)
        if (isLoading) {
            secondaryViewModel.setLoading(isLoading)
        }
    }

    /**
     * When false, finish() closes the activity without showing WpDetailExitItem.
     */
    var trackOnFinish = true
    override fun finish() {
        if (trackOnFinish) WpDetailExitItem.show(this)
        super.finish()
    }

    private val adListener = object : AdListener() {
        // True while an unlock request waits for the rewarded ad to load.
        var pending = false
        override fun onAdClosed(oid: String) {
            super.onAdClosed(oid)
            // Once the rewarded ad closes, the view model is refreshed so it picks up the result.
            secondaryViewModel.refresh()
        }

        override fun onAdLoaded(oid: String) {
            // Loads that arrive after finishing has begun are ignored, so no ad is shown on a
            // closing activity.
            if (isFinishing) return
            if (pending) {
                // The ad came in, so the pending timeout job is no longer needed.
                loadJob?.cancel()
                pending = false
                WpUnlockRwItem.show(this@WallpaperDetailNewActivity)
                secondaryViewModel.setLoading(false)
            }
        }

        override fun onAdFailed(oid: String, errorMsg: String) {
            AdUnlocker.log(oid, errorMsg)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here stops WpUnlockRwItem from calling this activity's listener after it
        // is destroyed.
        WpUnlockRwItem.unregisterListener(adListener)
    }

    override fun onResume() {
        super.onResume()
        WpDetailExitItem.load(this)
        WpApplyExitItem.load(this)
        // On each resume, WpDetailNabItem is shown into adContainer.
        WpDetailNabItem.show(binding.adContainer, this)
    }

    /**
     * Result of an external unlock screen: RESULT_OK sets showingToUnlock and refreshes the view
     * model; any other result is ignored.
     */
    val unlockLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { res -> if (res.resultCode == RESULT_OK) secondaryViewModel.run { showingToUnlock = true; refresh() } }

    override fun initWindow() {
        ActivityUtils.setupWindow(this)
    }

    companion object {
        private const val EXTRA_WALLPAPER_LIST = "extra_wallpaper_list"
        private const val EXTRA_SELECT_WALLPAPER = "extra_select_wallpaper"
        /**
         * wallpaperList may be null, in which case initObservers finds no list and the pager stays
         * empty.
         */
        fun createIntent(
            context: Context, wallpaperList: ArrayList<Wallpaper>?,
            wallpaper: Wallpaper,
            pageName: String?,
            entryFrom: Int?
        ): Intent {
            return Intent(context, WallpaperDetailNewActivity::class.java).apply {
                putParcelableArrayListExtra(EXTRA_WALLPAPER_LIST, wallpaperList)
                putExtra(EXTRA_SELECT_WALLPAPER, wallpaper)
                putExtra("page_name", pageName)
                putExtra("extra_entry_from", entryFrom)
            }
        }
    }
}
