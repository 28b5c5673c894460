/*
 * Dialog that shows which parts of a custom theme are still locked, how far an unlock has got, and
 * the list of unlock items. It shares DiyUnlockViewModel with the host activity through
 * activityViewModels, so the finish screen and this dialog read and write the same item list,
 * selected ids and loading flag. createBinding builds the view binding by hand from
 * dialog_diy_unlock, setupViews reads the dialog type and attaches the adapter, and
 * observeViewModel connects seven LiveData streams to handler objects that receive this dialog.
 * updateUnlockState and resetDownloadState switch the header between its unlocked, partial, locked
 * and download-progress layouts. Dismissing while parts are still locked cancels the host's save
 * job.
 */
package com.quaberia.diy.theme.complete

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import base.BaseDialogFragment
import com.applovin.impl.mediation.debugger.ui.testmode.d_2
import com.google.gson.internal.g_2
import com.ikeyboard.theme.black.pink.simple.R
import event.EventObserver
import common.ViewClickHelper
import app.ui.binding.ListPanelBinding
import app.ui.binding.ProgressItemBinding
import app.diy.DiyUnlockRwState
import track.ThemeTrackHelper
import track.ThemeTrackPage
import unlock.DiyUnlockAdapter
import unlock.ErrorEventHandler
import unlock.FlagEventHandler
import unlock.ItemClickHandler
import unlock.LoadingEventHandler
import unlock.ProgressEventHandler
import unlock.StateEventHandler
import unlock.UnlockCountEventHandler
import unlock.UnlockItemsHandler

/**
 * DIY主题解锁弹窗
 * 显示解锁状态、下载进度和解锁项列表
 */
class DiyUnlockDialog : BaseDialogFragment<ListPanelBinding>() {

    /**
     * Scoped to the activity, so this is the same instance the host activity uses, and its state
     * outlives this dialog's view.
     */
    private val viewModel: DiyUnlockViewModel by activityViewModels()
    /**
     * Stays null until setupViews creates it and attaches it to the RecyclerView.
     */
    var adapter: DiyUnlockAdapter? = null

    /** 弹窗类型，来自参数 [KEY_TYPE] */
    var dialogType = 0

    // ==================== Binding ====================

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ListPanelBinding {
        // Each required child is looked up by id, and a missing one aborts binding with an
        // exception naming that id. A layout edit that drops or renames a view therefore fails
        // here rather than later as a null view.
        val view = layoutInflater.inflate(R.layout.dialog_diy_unlock, container, false)
        val btnApply = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.btnApply)
            ?: throw missingViewError(view, R.id.btnApply)
        val flControl = ViewBindings.findChildViewById<FrameLayout>(view, R.id.flControl)
            ?: throw missingViewError(view, R.id.flControl)
        val ivUnlockState = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivUnlockState)
            ?: throw missingViewError(view, R.id.ivUnlockState)
        val llUnlockNumber = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llUnlockNumber)
            ?: throw missingViewError(view, R.id.llUnlockNumber)
        val proDownload = ViewBindings.findChildViewById<View>(view, R.id.proDownload)
            ?: throw missingViewError(view, R.id.proDownload)
        // These progress views are searched inside proDownload rather than the root, because they
        // belong to the included progress layout.
        val progressDownload = ViewBindings.findChildViewById<ProgressBar>(proDownload, R.id.progressDownload)
            ?: throw missingViewError(proDownload, R.id.progressDownload)
        // 仅校验图标进度条存在
        ViewBindings.findChildViewById<ProgressBar>(proDownload, R.id.progressIcon)
            ?: throw missingViewError(proDownload, R.id.progressIcon)
        val progressText = ViewBindings.findChildViewById<AppCompatTextView>(proDownload, R.id.progressText)
            ?: throw missingViewError(proDownload, R.id.progressText)
        // proDownload is cast to ConstraintLayout, so a different root type in the included layout
        // throws ClassCastException here.
        val progressBinding = ProgressItemBinding(proDownload as ConstraintLayout, progressDownload, progressText)
        val recyclerList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerList)
            ?: throw missingViewError(view, R.id.recyclerList)
        val tvUnlockTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvUnlockTitle)
            ?: throw missingViewError(view, R.id.tvUnlockTitle)
        val tvUnlockedNumber = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvUnlockedNumber)
            ?: throw missingViewError(view, R.id.tvUnlockedNumber)
        return ListPanelBinding(
            view as LinearLayoutCompat,
            btnApply,
            flControl,
            ivUnlockState,
            llUnlockNumber,
            progressBinding,
            recyclerList,
            tvUnlockTitle,
            tvUnlockedNumber
        )
    }

    /**
     * Builds the exception but does not throw it; callers throw it after the elvis.
     * getResourceName itself throws Resources.NotFoundException for an id it does not know.
     */
    private fun missingViewError(root: View, id: Int): NullPointerException {
        val resourceName = root.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: " + resourceName)
    }

    @SuppressLint("SetTextI18n")
    override fun observeViewModel() {
        // Every observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed and attached again with the next view.
        viewModel.unlockItemsData.observe(viewLifecycleOwner, Observer(UnlockItemsHandler(this)))
        // The loading, error and unlock-count streams carry Event wrappers and use EventObserver;
        // the other streams deliver raw values.
        viewModel.loadingEventData.observe(viewLifecycleOwner, EventObserver(LoadingEventHandler(this)))
        viewModel.flagEventData.observe(viewLifecycleOwner, Observer(FlagEventHandler(this)))
        viewModel.stateEventData.observe(viewLifecycleOwner, Observer(StateEventHandler(this)))
        viewModel.progressEventData.observe(viewLifecycleOwner, Observer(ProgressEventHandler(this)))
        viewModel.errorEventData.observe(viewLifecycleOwner, EventObserver(ErrorEventHandler(this)))
        viewModel.unlockCountEventData.observe(viewLifecycleOwner, EventObserver(UnlockCountEventHandler(this)))

        // Tapping the unlocked-count row switches straight to the download-progress layout.
        binding.llUnlockNumber.setOnClickListener {
            resetDownloadState()
        }

        ViewClickHelper.bindClick(
            binding.actionButton,
            block = d_2(this, 4)
        )

        // Draws the header once from the current list; if no list has been posted yet, nothing
        // changes.
        updateUnlockState()

        // dialogType is assigned in setupViews, so this check depends on that having run. Type 1
        // opens directly in the download-progress layout and overrides what updateUnlockState just
        // set.
        if (dialogType == 1) resetDownloadState()
    }

    // ==================== Setup ====================

    override fun setupViews() {
        // Without arguments dialogType stays 0, and a missing key also reads as 0.
        arguments?.let { dialogType = it.getInt(KEY_TYPE) }
        val context = requireActivity()

        binding.proDownload.percentText.text = getString(R.string.diy_save_theme_progress_text)
        g_2.setGone(binding.proDownload.rootLayout)

        adapter = DiyUnlockAdapter(context, ItemClickHandler(this))
        binding.recyclerView.apply {
            this.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // No item animator, so re-posting the same list after flag changes redraws rows
            // without change animations.
            this.itemAnimator = null
            this.adapter = this@DiyUnlockDialog.adapter
        }

        ThemeTrackHelper.trackPage(ThemeTrackHelper.defaultTarget(), ThemeTrackPage)
    }


    // ==================== State Management ====================

    /** 根据解锁数量更新弹窗界面状态 */
    fun updateUnlockState() {
        // Needs the item list; before saveTheme posts one, this call does nothing.
        val items = viewModel.unlockItemsData.value ?: return
        val totalCount = items.size
        // The partial state counts selectedIds, while isAllUnlocked counts hasUnlocked flags in
        // the list, so the branches read two different records.
        val unlockedCount = viewModel.selectedIds.size
        binding.apply {
            when {
                // Branches are tested in order, so all-unlocked wins even when selectedIds is
                // empty, and an empty list counts as all unlocked because 0 equals 0. Example: 3
                // items with 1 hasUnlocked and selectedIds of size 1 takes the partial branch and
                // shows subtitle 1; with selectedIds empty it takes the last branch.
                viewModel.isAllUnlocked() -> {
                    g_2.setGone(llUnlockNumber)
                    g_2.setGone(proDownload.rootLayout)
                    // 全部解锁
                    actionButton.visibility = View.VISIBLE
                    iconImage.setImageResource(R.drawable.ic_diy_unlock_complete)
                    titleText.text = getString(R.string.diy_unlock_title_complete_text)
                }

                unlockedCount >= 1 -> {
                    g_2.setGone(proDownload.rootLayout)
                    g_2.setGone(actionButton)
                    subtitleText.text = unlockedCount.toString()
                    llUnlockNumber.visibility = View.VISIBLE
                    // 部分解锁
                    iconImage.setImageResource(R.drawable.ic_diy_unlock_progress)
                    titleText.text = getString(R.string.diy_unlock_title_start_text)
                }

                else -> {
                    g_2.setGone(llUnlockNumber)
                    g_2.setGone(proDownload.rootLayout)
                    g_2.setGone(actionButton)
                    // 未解锁
                    iconImage.setImageResource(R.drawable.ic_diy_unlock_start)
                    titleText.text = getString(R.string.diy_unlock_title_start_text)
                }
            }
        }
    }

    /** 清除加载状态，禁用未解锁项，并切换到下载进度界面 */
    fun resetDownloadState() {
        // Clears the flag first, so the ViewModel no longer reports a running unlock.
        viewModel.loading = false
        viewModel.run {
            unlockItems.value?.let { list ->
                list.forEach { item ->
                    item.hasLoading = false
                    // Locked items lose their unlock option, while items already unlocked keep
                    // their state.
                    if (!item.hasUnlocked) item.enabledUnlock = false
                }
                // Items are changed in place, so the same list is set again to make LiveData
                // notify observers; setValue must run on the main thread.
                unlockItems.value = list
            }
        }
        g_2.setGone(binding.actionButton)
        g_2.setGone(binding.llUnlockNumber)
        g_2.setVisible(binding.proDownload.rootLayout)
    }

    // ==================== Lifecycle ====================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it sits in
        // onCreate. STYLE_NO_FRAME drops the default frame so the given style controls the look.
        setStyle(STYLE_NO_FRAME, R.style.KeyboardUnlockDialog)
    }

    /** Closed with parts still locked: the pending unlock stops and the finish screen shows its button again. */
    override fun onDismiss() {
        // Returns early when every item is unlocked, which includes an empty list; a null list
        // counts as locked and goes on.
        if (viewModel.isAllUnlocked()) return
        // This cast throws ClassCastException if any other activity hosts the dialog.
        val host = requireActivity() as DiyThemeCompleteActivity
        host.saveJob?.cancel()
        host.showActionButton()
    }

    override fun onDestroyView() {
        // The ViewModel outlives this view, so hasLoading flags are cleared here or the host would
        // still see items marked as loading.
        viewModel.clearLoadingFlags()
        viewModel.loading = false
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only when the dialog is first shown.
        DiyUnlockRwState.load(requireActivity())
    }

    // ==================== Companion ====================

    companion object {
        /** 弹窗参数 key */
        const val KEY_TYPE = "key_type"
    }
}
