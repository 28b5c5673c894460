/*
 * Shows a resource preview dialog whose list comes from PreviewViewModel and whose item taps lead
 * to keyboard setup, an unlock flow or applying the resource. setupViews reads the "res_key" and
 * "res_type" arguments and builds the adapter and tap handler. observeViewModel binds the view
 * model's LiveData to the views and then starts the load with those two values. The sheet also
 * acts as the UnlockHost for the UnlockDialogFragment it opens: that dialog calls back into
 * requestUnlock, applyItem and the ad getters. Through setCallback it gets a weakly held listener
 * that receives unlock progress, dismiss and retry events.
 */
package britenix.unlock

import adunits.ContentAd
import adunits.UnlockNativeAd
import adunits.PreviewAd
import adunits.UnlockAd
import ads.AdDisplayer
import ads.UnlockAction
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import base.BaseViewSheet
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.ikeyboard.theme.black.pink.simple.R
import com.bralerix.plugin.ad.AdCoverManager
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.bralerix.ui.weiget.StatusPageView
import app.ui.binding.StatusListBinding
import decoration.SpacingItemDecoration
import java.lang.ref.WeakReference
import network.NetworkUtils
import preview.PreviewViewModel
import preview.ResultItem
import setup.SetupBundles
import adapter.AdActionListener
import adapter.UnlockHost
import unlock.dialog.UnlockDialogFragment
import util.DisplayUtils

/**
 * The dialog's layout is built by hand in createBinding, and the ad placements it hands to the
 * unlock dialog are the same singletons preloaded in onCreate.
 */
class BritenixPreviewSheet : BaseViewSheet<StatusListBinding>(), UnlockHost {

    companion object {
        const val INITIAL_CODE = 0
    }

    private val viewModel by viewModels<PreviewViewModel>()

    private var adapter: PreviewAdapter? = null

    /**
     * Held weakly so the sheet does not keep the listener alive; it is null until setCallback
     * runs, and every use goes through get(), so a cleared listener just drops events.
     */
    private var listenerRef: WeakReference<AdActionListener>? = null

    /**
     * Stays null when the "res_key" argument is absent, and it is then passed to load as null.
     */
    private var resKey: String? = null
    private var resType: Int = 1

    /**
     * Each required child is looked up in order, and missingId is set before each lookup, so the
     * first null names the view that was not found; the root is cast to FrameLayout, so a layout
     * with another root type throws ClassCastException.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): StatusListBinding {
        val view = inflater.inflate(R.layout.dialog_britenix_preview, parent, false)
        // Tracks the id of the view being looked up, so a missing one can be named.
        var missingId = R.id.adContainer
        val adContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.adContainer)
        if (adContainer != null) {
            missingId = R.id.cvContent
            val cardView = ViewBindings.findChildViewById<CardView>(view, R.id.cvContent)
            if (cardView != null) {
                missingId = R.id.flContentLayout
                val headerLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.flContentLayout)
                if (headerLayout != null) {
                    missingId = R.id.ivClose
                    val iconImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivClose)
                    if (iconImage != null) {
                        missingId = R.id.rvResList
                        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvResList)
                        if (recyclerView != null) {
                            missingId = R.id.tv_title
                            val titleText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_title)
                            if (titleText != null) {
                                missingId = R.id.viewDetailStatus
                                val statusView =
                                    ViewBindings.findChildViewById<StatusPageView>(view, R.id.viewDetailStatus)
                                if (statusView != null) {
                                    return StatusListBinding(
                                        view as FrameLayout, adContainer, cardView, headerLayout,
                                        iconImage, recyclerView, titleText, statusView
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupViews() {
        viewModel.source = "popup"
        val mLayoutParams = binding.cardView.layoutParams
        // Multiplying before dividing keeps integer precision, for example a 2400 px screen gives
        // 2400 * 2 / 3 = 1600 px.
        mLayoutParams.height = DisplayUtils.screenHeight(requireContext()) * 2 / 3
        binding.cardView.layoutParams = mLayoutParams
        resKey = arguments?.getString("res_key")
        // Falls back to 1 both when there are no arguments and when the key is missing.
        resType = arguments?.getInt("res_type", 1) ?: 1
        // The lambda runs on an item tap, and the keyboard setup check comes first, so no unlock
        // or apply happens until setup is no longer needed.
        adapter = PreviewAdapter(resType) {
            if (NetworkUtils.needsKeyboardSetup(requireContext())) {
                startActivity(SetupKeyboardActivity.create(requireContext(), SetupBundles.create()))
            } else {
                // State 1 opens the unlock dialog in mode 0 and tracks the click, state 3 applies
                // at once, and any other value opens mode 1 and asks the view model to unlock
                // right away.
                when (viewModel.unlockState()) {
                    1 -> {
                        viewModel.trackEvent("unlock_click")
                        showUnlockSheet(0)
                        viewModel.trackAction("show")
                    }
                    3 -> applyItem()
                    else -> {
                        showUnlockSheet(1)
                        viewModel.requestUnlock()
                    }
                }
            }
        }
        // The adapter was just assigned, so run always yields a manager, with a three-column grid
        // for mode 1 and a vertical list otherwise.
        binding.recyclerView.layoutManager = adapter?.run {
            if (mode == 1)
                GridLayoutManager(requireContext(), 3)
            else
                LinearLayoutManager(requireContext())
        }
        binding.recyclerView.adapter = adapter
        // 4 dp in pixels, used for all the top gaps and for the bottom gap in the middle rect.
        val half = DisplayUtils.dpToPx(requireContext(), 4f)
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(
                Rect(0, half, 0, 0),
                Rect(0, half, 0, half),
                Rect(0, half, 0, 0)
            )
        )
        binding.iconImage.setOnClickListener {
            dismiss()
        }
        // Retry reloads with the same key and type read in setupViews.
        binding.statusView.setRetryListener {
            viewModel.load(resKey, resType)
        }
        // Paired with onSetupDismissed in onDismiss.
        AdCoverManager.onSetupShown()
    }

    /**
     * Does nothing when the sheet has no activity; the dialog gets this sheet as its presenter,
     * and commitAllowingStateLoss lets it be added even after state was saved.
     */
    fun showUnlockSheet(mode: Int) {
        activity?.let { mActivity ->
            val unlockSheet = UnlockDialogFragment()
            unlockSheet.presenter = this@BritenixPreviewSheet
            val bundle = bundleOf()
            bundle.putInt("key_mode_params", mode)
            unlockSheet.arguments = bundle
            mActivity.supportFragmentManager.beginTransaction().add(unlockSheet, "UnlockSheetFragment").commitAllowingStateLoss()
        }
    }

    override fun requestUnlock() {
        viewModel.trackEvent("unlock")
        viewModel.requestUnlock()
    }

    /**
     * The resource type is mapped to a tryout id (1→16, 2→17, 3→18, anything else→15), the current
     * item's group key is attached and may be null, and the sheet closes after the activity
     * starts.
     */
    override fun applyItem() {
        activity?.let { mAty ->
            viewModel.trackEvent("apply")
            // Tryout source code for each resource type
            val placementId = when (resType) {
                1 -> 16
                2 -> 17
                3 -> 18
                else -> 15
            }
            val intent = TryoutKeyboardActivity.createIntentForType(mAty, placementId, "", null)
            intent.putExtra("extra_britenix_group_key", viewModel.item.value?.kbGroupKey)
            mAty.startActivity(intent)
            dismissAllowingStateLoss()
        }
    }

    override fun trackAction(action: String?) {
        viewModel.trackAction(action)
    }

    override val nativeAd: AdDisplayer get() {
        return UnlockNativeAd.Placement.instance
    }

    /**
     * Even a null listener is wrapped, and each call replaces the one before it.
     */
    override fun setCallback(listener: AdActionListener?) {
        listenerRef = WeakReference(listener)
    }

    override val rewardAd: UnlockAction get() {
        return UnlockAd.Placement.instance
    }

    override val unlockTitle: String get() {
        return getString(R.string.keyboards_unlock_title)
    }

    /**
     * Loading and error both hide the header, and a null item hides it too and submits a null list
     * to the adapter.
     */
    override fun observeViewModel() {
        viewModel.loadingLiveData.observe(this) {
            binding.statusView.setLoadingVisible(it)
            binding.headerLayout.visibility = if (it) View.INVISIBLE else View.VISIBLE
        }
        viewModel.errorLiveData.observe(this) {
            binding.headerLayout.visibility = View.INVISIBLE
            binding.statusView.setErrorVisible(it)
        }
        viewModel.item.observe(this) {
            binding.headerLayout.visibility = if (it == null) View.INVISIBLE else View.VISIBLE
            binding.titleText.text = it?.title
            adapter?.submitList(it?.content?.map { mCharacter ->
                ResultItem(mCharacter)
            })
        }
        // Each progress value is forwarded, and at exactly 100 onDismiss follows onProgress.
        viewModel.progress.observe(this) { progress ->
            listenerRef?.get()?.onProgress(progress)
            if (progress == 100) {
                listenerRef?.get()?.onDismiss()
            }
        }
        // Only the value 2 is forwarded, as onRetry.
        viewModel.purchase.observe(this) {
            if (it == 2) {
                listenerRef?.get()?.onRetry()
            }
        }
        // The load starts after every observer is attached, so no emission is missed; it uses
        // resKey and resType as setupViews left them.
        viewModel.load(resKey, resType)
    }

    /**
     * All three placements are preloaded once per creation and skipped when there is no activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.run {
            PreviewAd.Placement.instance.load(this)
            UnlockAd.Placement.instance.load(this)
            UnlockNativeAd.Placement.instance.load(this)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        AdCoverManager.onSetupDismissed()
    }

    override fun onResume() {
        super.onResume()
        // The content ad is shown again on every resume; requireActivity throws if the sheet is
        // detached.
        ContentAd.Placement.instance.show(binding.adContainer, requireActivity())
    }
}
