/*
 * Shows a sticker pack as a swipeable preview dialog and drives its unlock, reward-ad and apply
 * steps. Arguments supply the pack and an optional starting sticker, which are copied into
 * StickerPreviewViewModel; the initial lock state is then written to its stateLive. Page clicks
 * and returns from keyboard setup go through handleState, which opens an UnlockDialogFragment,
 * retries, or starts the tryout keyboard. Steps from previewViewModel and actions from
 * UnlockViewModel are relayed in observeViewModel, where the reward ad is shown at once or loaded
 * and shown on arrival through rewardAdListener.
 */
package app.ui.stickerpreview

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.MarginPageTransformer
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.ikeyboard.theme.black.pink.simple.R
import com.bralerix.data.model.ResStickerElement
import com.bralerix.plugin.ad.AdCoverManager
import com.bralerix.ui.banner.BannerView
import com.bralerix.ui.list.StickerResViewItem
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import cl.RewardAdManager
import adplacement.DetailAd
import adplacement.PreviewAd
import adplacement.StickerRewardAd
import adplacement.StickerUnlockNativeAd
import adplacement.StickerContentNativeAd
import adreport.AdErrorReporter
import listener.AdListener
import analytics.AnalyticsParams
import base.BaseDialogFragment
import app.ui.binding.BannerPanelBinding
import event.EventObserver
import network.NetworkUtils
import keyboardad.KeyboardAd
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import pager.PageChangeListener
import pagetransform.ZoomOutPageTransformer
import themedetail.UnlockDialogFragment
import themedetail.UnlockViewModel
import util.dpToPx

class StickerPreviewDialog : BaseDialogFragment<BannerPanelBinding>() {

    private val previewViewModel: StickerPreviewViewModel by viewModels()
    private val unlockViewModel: UnlockViewModel by viewModels()

    /**
     * Holds a coroutine that does nothing but suspend until cancelled, used as a marker that a
     * reward ad was requested while none was ready.
     */
    private var loadJob: Job? = null
    /**
     * Created with the fragment rather than the view, so onViewCreated clears and refills its
     * items each time.
     */
    private val adapter = StickerPreviewAdapter()

    private val logTag = "StickerPreviewFragment"

    private var unlockDialog: UnlockDialogFragment? = null
    /**
     * Set when a page click sends the user to keyboard setup; onResume then replays the click
     * through handleState, which clears the flag again.
     */
    private var returnedFromSetup = false

    private val rewardAdListener = object : AdListener() {

        // Only true between an unlock request that found no ready ad and the next load; cleared
        // before showing so one request shows at most one ad.
        var showWhenLoaded = false

        override fun onAdClosed(oid: String) {
            super.onAdClosed(oid)
            onAdStateChanged(rewarded)
        }

        override fun onAdLoaded(oid: String) {
            val activity = this@StickerPreviewDialog.activity ?: return
            // An ad that loads with showWhenLoaded false, such as one preloaded in onResume, is
            // not shown automatically.
            if (!activity.isFinishing && showWhenLoaded) {
                // Ends the pending-request marker started in the ad observer, so a later request
                // can start a new one.
                loadJob?.cancel()
                this@StickerPreviewDialog.activity?.let {
                    showWhenLoaded = false
                    StickerRewardAd.show(it)
                }
            }
        }

        override fun onAdFailed(oid: String, errorMsg: String) {
            AdErrorReporter.report(oid, errorMsg)
        }
    }
    /**
     * The launcher only logs the returned result code and whether it equals RESULT_OK.
     */
    private val setupLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val isSuccess = result.resultCode == Activity.RESULT_OK
        Log.d(logTag, "request code = ${result.resultCode}, isSuccess = $isSuccess")
    }

    override fun observeViewModel() {
        // Unregistered in onDestroyView, keeping the listener's lifetime in step with the view.
        StickerRewardAd.registerListener(rewardAdListener)
        previewViewModel.stepLive.observe(this) { step ->
            when (step) {
                // With an unlock dialog already showing, the step is passed to it as action 1;
                // otherwise a new dialog is opened with key_type 1 under the download tag.
                4 -> {
                    if (unlockDialog?.isShowing() == true) {
                        unlockViewModel.postAction(1)
                    } else {
                        val bundle = Bundle()
                        bundle.putInt("key_type", 1)
                        val dialog = UnlockDialogFragment()
                        dialog.arguments = bundle
                        dialog.showDialog(childFragmentManager, DIALOG_TAG_DOWNLOAD)
                    }
                }

                5 -> {
                    unlockViewModel.postCompleted()
                }

                3 -> {
                    previewViewModel.logEvent(previewViewModel.intent, "unlock")
                }
            }
        }
        unlockViewModel.ad.observe(this, EventObserver {
            // When the ad is ready it is shown at once. Otherwise a load is started, and
            // showWhenLoaded tells onAdLoaded to show the ad as soon as it arrives.
            if (StickerRewardAd.isLoaded()) {
                activity?.let {
                    rewardAdListener.showWhenLoaded = false
                    StickerRewardAd.show(it)
                }
            } else {
                activity?.let {
                    rewardAdListener.showWhenLoaded = true
                    StickerRewardAd.load(it, null)
                }

                unlockViewModel.postAdUnlock(true)
                // The isActive check keeps repeated requests from stacking markers: a second
                // request while the first is still waiting leaves loadJob as it is.
                if (RewardAdManager.isEnabled() && loadJob?.isActive != true) {
                    // Marks a pending reward ad request; cancelled by the ad listener.
                    loadJob = lifecycleScope.launch {
                        awaitCancellation()
                    }
                }
            }
        })

        unlockViewModel.download.observe(this, EventObserver {
            openTryout()
        })

        unlockViewModel.message.observe(this) { name ->
            previewViewModel.logAction(previewViewModel.intent, name)
        }

        previewViewModel.progressLive.observe(this) { progress ->
            unlockViewModel.postProgress(progress)
        }
    }

    /**
     * Ends in dismissAllowingStateLoss, so closing the dialog does not throw even when it runs
     * after the fragment's state has been saved.
     */
    private fun openTryout() {
        val activity = activity ?: return
        previewViewModel.logEvent(previewViewModel.intent, "apply")
        val tryoutIntent = TryoutKeyboardActivity.createIntentForType(
            activity, 11, "", null
        )
        val sourceIntent = previewViewModel.intent
        // Report parameters are attached only when the view model has a source intent; the tryout
        // screen still opens without them.
        if (sourceIntent != null) {
            AnalyticsParams.attach(tryoutIntent, previewViewModel.createReportParams(sourceIntent, false))
        }
        startActivity(tryoutIntent)

        dismissAllowingStateLoss()
    }

    /**
     * Takes the step value read from stepLive; values other than 1, 2, 3 and 5 do nothing beyond
     * clearing returnedFromSetup.
     */
    private fun handleState(state: Int) {
        returnedFromSetup = false
        when (state) {
            1, 3 -> previewViewModel.retry()

            2 -> {
                previewViewModel.logEvent(previewViewModel.intent, "unlock_click")
                val bundle = Bundle()
                bundle.putInt("key_type", 0)
                val dialog = UnlockDialogFragment()
                dialog.arguments = bundle
                // Kept so that step 4 in observeViewModel can tell whether this dialog is still on
                // screen.
                unlockDialog = dialog
                dialog.showDialog(childFragmentManager, DIALOG_TAG)

                previewViewModel.logAction(previewViewModel.intent, "show")
            }

            5 -> {
                previewViewModel.logEvent(previewViewModel.intent, "apply_click")
                openTryout()
            }
        }
    }

    /**
     * True moves the state to 3 and retries loading; false tells the unlock dialog to take action
     * 0. Does nothing once the activity is gone or finishing.
     */
    private fun onAdStateChanged(shown: Boolean) {
        val activity = activity ?: return
        if (activity.isFinishing) return

        if (shown) {
            previewViewModel.stateLive.value = 3
            previewViewModel.retry()
        } else {
            unlockViewModel.postAction(0)
        }
    }

    private fun updatePageIndicator(position: Int) {
        // Builds a one-based label, for example position 0 of 8 stickers gives "1/8".
        binding.tvStickerCount.text = "${position + 1}/${adapter.itemCount}"
    }

    override fun onDestroyView() {
        // Paired with registerListener in observeViewModel, so the ad manager holds no listener
        // after the view is gone.
        StickerRewardAd.unregisterListener(rewardAdListener)
        unlockDialog = null

        // An empty result under RESULT_STICKER_PREVIEW, sent on each view destruction, lets the
        // parent learn the preview's view is gone.
        setFragmentResult(RESULT_STICKER_PREVIEW, Bundle())
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Pairs with onPreviewShown at the end of onViewCreated.
        AdCoverManager.onPreviewDismissed()
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            // Preloads with no callback; the reward ad still reaches rewardAdListener, but since
            // showWhenLoaded is false it is only cached.
            StickerRewardAd.load(it, null)
            PreviewAd.load(it, null)
            DetailAd.load(it, null)
            KeyboardAd.load(it, null)
            StickerUnlockNativeAd.load(it, null)
        }

        if (returnedFromSetup) {
            val activity = activity ?: return
            // A missing step value skips the replay and leaves returnedFromSetup set until the
            // next handleState call.
            val state = previewViewModel.stepLive.value?.toInt() ?: return
            if (!NetworkUtils.needsSetup(activity)) {
                handleState(state)
            }
        }
    }

    /**
     * Looks up each required child by ID in turn, recording the ID being tried in missingId. If
     * ivClose is absent, missingId is R.id.ivClose when the loop falls through, and the exception
     * names that resource.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BannerPanelBinding {
        val view = inflater.inflate(R.layout.dialog_sticker_detail_preview, container, false)
        var missingId = R.id.adContainer
        val adContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.adContainer)
        if (adContainer != null) {
            missingId = R.id.ivClose
            val ivClose = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivClose)
            if (ivClose != null) {
                missingId = R.id.pagerSticker
                val pagerSticker = ViewBindings.findChildViewById<BannerView>(view, R.id.pagerSticker)
                if (pagerSticker != null) {
                    missingId = R.id.tvStickerCount
                    val tvStickerCount = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvStickerCount)
                    if (tvStickerCount != null) {
                        missingId = R.id.tv_title
                        val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_title)
                        if (tvTitle != null) {
                            return BannerPanelBinding(
                                view as FrameLayout, adContainer, ivClose, pagerSticker, tvStickerCount, tvTitle
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.pagerSticker.let {
            // Each click reads the current step; if the keyboard still needs setup the click is
            // deferred to onResume instead of acted on.
            adapter.onItemClickListener = OnItemClick@{
                val activity = activity ?: return@OnItemClick
                val state = previewViewModel.stepLive.value?.toInt() ?: return@OnItemClick
                if (NetworkUtils.needsSetup(activity)) {
                    startActivity(SetupKeyboardActivity.create(activity, Bundle()))
                    returnedFromSetup = true
                } else {
                    handleState(state)
                }
            }
            it.setAdapter(adapter)
            // ViewPager2 keeps three pages bound on each side of the current one, so neighbours
            // shown beside it are already laid out.
            it.viewPager2.offscreenPageLimit = 3

            val viewContext = binding.root.context
            val pageMargin = dpToPx(viewContext, 15f)
            val pageOffset = dpToPx(viewContext, 65f)
            if (pageMargin > 0) {
                val transformer = MarginPageTransformer(pageMargin)
                it.compositePageTransformer.addTransformer(transformer)
            }
            it.compositePageTransformer.addTransformer(ZoomOutPageTransformer())
            // Side padding is the offset plus the margin; had dpToPx returned 30 and 130, each
            // side would get 160. A non-positive offset gives no padding.
            val offsetValue = if (pageOffset > 0) pageOffset + pageMargin else 0
            it.setPageMargins(offsetValue, offsetValue)
            it.setPageChangeListener(object : PageChangeListener {
                override fun onPageScrollStart() {

                }

                override fun onPageScrollEnd() {

                }

                override fun onPageSelected(position: Int) {
                    updatePageIndicator(position)
                }
            })
        }
        arguments?.getParcelable<StickerResViewItem>(EXTRA_STICKER_RES)?.let { resourceItem ->
            var pageName = arguments?.getString(KEY_PAGE_NAME)
            if (pageName == null) {
                pageName = "customize_page_Sticker"
            }

            previewViewModel.stickerItem = resourceItem
            previewViewModel.pageName = pageName
            previewViewModel.intent.putExtra(KEY_PAGE_NAME, pageName)
            previewViewModel.logEvent(previewViewModel.intent, "show")

            resourceItem.res?.title?.let {
                binding.tvTitle.text = it
            }

            // Replaces the adapter's list with the pack's configs; a pack without configs leaves
            // whatever the adapter held.
            resourceItem.res?.stickerContent?.stickerConfigs?.let {
                adapter.items.clear()
                adapter.items.addAll(it)

                adapter.notifyDataSetChanged()
            }

            val element: ResStickerElement? = arguments?.getParcelable(EXTRA_STICKER_ELEMENT)
            if (element != null) {
                // Jumps to the sticker whose key matches the passed element. When the pack has no
                // configs the index falls back to 0. The jump runs on the view's queue 100 ms
                // later, after the adapter was filled above.
                val index = resourceItem.res?.stickerContent?.stickerConfigs?.indexOfFirst {
                    it.key == element.key
                } ?: 0
                binding.tvStickerCount.postDelayed({
                    binding.pagerSticker.viewPager2.currentItem = index
                }, 100)
            }
        }

        binding.ivClose.setOnClickListener { dismiss() }
        StickerContentNativeAd.placement.show(binding.adContainer, requireActivity())

        unlockViewModel.adManager = StickerUnlockNativeAd
        // Checks run in order: an added item gets state 5 even if it is locked, lock type 1 gets
        // 2, any other lock gets 1, and an unlocked item that is not added leaves stateLive
        // unchanged.
        previewViewModel.apply {
            stickerItem?.res?.let {
                resLive.value = it
            }

            when {
                stickerItem?.isAdded() == true ->
                    stateLive.value = 5

                stickerItem?.res?.lock?.type == 1 ->
                    stateLive.value = 2

                stickerItem?.res?.lock != null -> stateLive.value = 1
            }

        }

        AdCoverManager.onPreviewShown()
    }

    /**
     * Argument keys are read in onViewCreated, and the two dialog tags separate the unlock dialog
     * from the download dialog in childFragmentManager.
     */
    companion object {
        const val EXTRA_STICKER_RES = "extra_sticker_res"
        const val EXTRA_STICKER_ELEMENT = "extra_sticker_element"
        const val KEY_PAGE_NAME = "page_name"
        private const val DIALOG_TAG_DOWNLOAD = "DownloadDialog"
        const val DIALOG_TAG = "UnlockDialog"
        const val RESULT_STICKER_PREVIEW = "StickerPreview"
    }
}
