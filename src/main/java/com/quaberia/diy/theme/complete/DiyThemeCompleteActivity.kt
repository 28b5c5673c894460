/*
 * Shows a finished DIY keyboard theme as a preview and lets the user unlock its parts through ads
 * before the theme is saved. initViews reads the theme from DataCache, paints the keyboard preview
 * and starts the save in the shared view model. initObservers registers the ad listener, a local
 * finish broadcast, the click handler and the LiveData observers that react to loading, progress,
 * unlock and save changes. Every ad outcome, from the listener's close callback or from the
 * activity result, ends in onUnlockResult. That method marks the item, then fires the save event,
 * moves to the next part through startUnlock(false), or shows the action button again. The shared
 * view model carries loading, selectedItem, selectedIds, pageState and unlockItems across these
 * steps.
 */
package com.quaberia.diy.theme.complete

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBindings
import base.BindingActivity
import com.google.android.exoplayer2.ui.h_2
import com.google.gson.internal.g_2
import com.ikeyboard.theme.black.pink.simple.R
import com.quaberia.diy.theme.complete.model.DiyCompleteTheme
import com.quaberia.diy.theme.complete.model.DiyUnlockItem
import com.quaberia.diy.theme.preview.KeyboardViewLayout
import com.quaberia.diy.theme.receiver.DiyFinishReceiver
import com.bralerix.model.CustomTheme2
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.widget.RatioCardView
import ads.DownloadListenerAdapter
import app.diy.DiyApplyEnterState
import app.diy.DiyApplyExitState
import app.diy.DiyDetailEnterState
import app.diy.DiyDetailExitState
import adunits.DiyFinishNativeAd
import app.diy.DiyUnlockRwState
import analytics.AnalyticsParams
import app.ui.binding.DownloadProgressBinding
import app.ui.binding.PreviewCardBinding
import diysave.CompleteAction
import diysave.DiyPartSaveViewModel
import diysave.FlagAction
import diysave.ItemUnlockAction
import diysave.LoadingAction
import diysave.ProgressAction
import diysave.SaveAction
import diysave.StateAction
import diysave.ThemeStateAction
import diysave.UnlockItemsAction
import event.Event
import event.EventObserver
import viewmodel.ViewModelFactories
import activityutil.ActivityHelper
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import report.LogReporter
import cl.RewardAdManager
import singular.SingularReporter
import cache.DataCache
import track.ThemeTrackHelper

class DiyThemeCompleteActivity : BindingActivity<PreviewCardBinding>() {

    /**
     * Read from DataCache in initViews. When it is null, the preview keeps its default look and
     * the unlock list is set to empty.
     */
    var theme: DiyCompleteTheme? = null
    /**
     * The inner theme of theme. It styles the preview's background and text colour in initViews
     * and its key borders on every onResume.
     */
    var customTheme: CustomTheme2? = null
    /**
     * Kept so that startUnlock opens no second dialog while this one is still showing.
     */
    var downloadDialog: DiyUnlockDialog? = null
    /**
     * Its close value decides in finishWithResult whether the finish broadcast is sent. Its
     * loading, progress and save state are observed in initObservers.
     */
    val unlockViewModel by viewModels<DiyPartSaveViewModel> { ViewModelFactories.create(this) }
    val sharedViewModel by viewModels<DiyUnlockViewModel>()
    val trackSpec = TrackSpec()
    /**
     * Registered in initObservers and unregistered in onDestroy, so ad callbacks reach the
     * activity only between those two calls.
     */
    val unlockListener: DownloadListenerAdapter = object : DownloadListenerAdapter() {

        override fun onAdFailed(oid: String, errorMsg: String) {
            LogReporter.report(oid, errorMsg)
            // A failure while the user waits drops the loading flags and cancels the pending save
            // job. loading is then reset in every case.
            if (sharedViewModel.loading) {
                sharedViewModel.clearLoadingFlags()
                saveJob?.cancel(null)
            }
            sharedViewModel.loading = false
        }

        override fun onAdClosed(oid: String) {
            super.onAdClosed(oid)
            // The unlock result is whatever rewarded holds when the ad closes.
            this@DiyThemeCompleteActivity.onUnlockResult(rewarded)
        }

        override fun onAdLoaded(oid: String) {
            // The ad is shown only while the user is still waiting and the screen is not closing.
            // The pending job is cancelled first.
            if (isFinishing.not() &&
                sharedViewModel.loading
            ) {
                saveJob?.cancel(null)
                DiyUnlockRwState.show(this@DiyThemeCompleteActivity)
            }
        }


    }
    /**
     * Cancelled by the ad callbacks. When it is null, those cancel calls do nothing.
     */
    var saveJob: Job? = null

    /**
     * Closes this screen when "action_finish_diy_event" arrives on the local broadcast manager.
     * finishWithResult sends that same action.
     */
    val finishReceiver = object : DiyFinishReceiver() {
        override fun onFinish() {
            // Skips the call when finish() has already run, for example when this activity sent
            // the broadcast itself.
            if (isFinishing) return
            finish()
        }
    }

    val clickListener = h_2(this, 2)

    /**
     * Any result other than RESULT_OK closes the screen. On RESULT_OK, a missing
     * "appluck_reward_result" extra counts as a failed unlock.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val isOK = result?.resultCode == Activity.RESULT_OK
        if (!isOK) {
            this.finish()
            return@registerForActivityResult
        }
        onUnlockResult(result.data?.getBooleanExtra("appluck_reward_result", false) == true)
    }

    /**
     * Inflates the layout without a parent and checks each required child in a fixed order. id
     * always holds the view being checked, so the exception names the first missing one. For
     * example, if btnAction is absent, the message ends with btnAction's resource name.
     * cardKeyboard must exist but is not kept in the binding.
     */
    override fun createBinding(): PreviewCardBinding {
        val view = layoutInflater.inflate(R.layout.activity_diy_complete, null, false)
        // id of the view currently looked up, reported if it is missing
        var id = R.id.adContainer
        val adContainer = ViewBindings.findChildViewById<CardView>(view, R.id.adContainer)
        if (adContainer != null) {
            id = R.id.btnAction
            val btnAction = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.btnAction)
            if (btnAction != null) {
                id = R.id.cardKeyboard
                if (ViewBindings.findChildViewById<RatioCardView>(view, R.id.cardKeyboard) != null) {
                    id = R.id.ivBack
                    val ivBack = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivBack)
                    if (ivBack != null) {
                        id = R.id.keyboardView
                        val keyboardView = ViewBindings.findChildViewById<KeyboardViewLayout>(view, R.id.keyboardView)
                        if (keyboardView != null) {
                            id = R.id.llControl
                            val llControl = ViewBindings.findChildViewById<FrameLayout>(view, R.id.llControl)
                            if (llControl != null) {
                                id = R.id.progressBar
                                val progressBar = ViewBindings.findChildViewById<View>(view, R.id.progressBar)
                                if (progressBar != null) {
                                    val progressBinding = DownloadProgressBinding.bind(progressBar)
                                    return PreviewCardBinding(
                                        view as ConstraintLayout, adContainer, btnAction, ivBack, keyboardView,
                                        llControl, progressBinding
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun initViews() {
        theme = DataCache.get("key_custom_theme") as DiyCompleteTheme?
        customTheme = theme?.theme
        AnalyticsParams.putTrack(trackSpec, theme?.track)
        DiyDetailEnterState.show(this)
        // 设置键盘bg和font
        customTheme?.let {
            // The adjusted bitmap wins when present; otherwise the original image is used.
            val adjustImageBitmap = theme?.adjustImageBitmap ?: theme?.imageBitmap
            binding.keyboardView.mode = 1
            binding.keyboardView.setKbBackground(adjustImageBitmap)
            binding.keyboardView.setKbTextColor(it)
        }
        binding.progressBar.apply {
            progressText.text = getString(R.string.diy_save_theme_progress_text)
            // setGone is applied to the progress overlay here. startUnlock makes it visible, and
            // showActionButton applies setGone to it again.
            g_2.setGone(root)
        }
        val applicationContext = applicationContext
        // The view model gets the theme even when it is null, before any save can start.
        sharedViewModel.completeTheme = theme
        val themeValue = theme
        // A missing theme or inner theme yields an empty unlock list and launches no save.
        // Otherwise the save runs in viewModelScope with the application context, so it outlives
        // this activity's lifecycle.
        if (themeValue == null) {
            sharedViewModel.unlockItems.value = emptyList()
        } else {
            val inner = themeValue.theme
            if (inner == null) {
                sharedViewModel.unlockItems.value = emptyList()
            } else {
                sharedViewModel.viewModelScope.launch {
                    sharedViewModel.saveTheme(applicationContext, inner, themeValue)
                }
            }
        }
    }

    /**
     * Every observer is tied to this activity's lifecycle, so the actions stop receiving values
     * once it is destroyed.
     */
    override fun initObservers() {
        DiyUnlockRwState.registerListener(unlockListener)
        LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver, IntentFilter().apply {
            addAction("action_finish_diy_event")
        })
        binding.ivBack.setOnClickListener(clickListener)
        binding.btnAction.setOnClickListener(clickListener)
        sharedViewModel.unlockItemsData.observe(this, FunctionObserver(UnlockItemsAction(this)))
        unlockViewModel.loadingData.observe(this, FunctionObserver(LoadingAction(this)))
        unlockViewModel.progress.observe(this, FunctionObserver(ProgressAction(this)))
        unlockViewModel.close.observe(this, FunctionObserver(FlagAction))
        unlockViewModel.saveState.observe(this, FunctionObserver(StateAction(this)))
        sharedViewModel.themeStateEventData.observe(this, FunctionObserver(ThemeStateAction(this)))
        sharedViewModel.itemEvent.observe(this, EventObserver(ItemUnlockAction(this)))
        sharedViewModel.completeEventData.observe(this, FunctionObserver(CompleteAction(this)))
        sharedViewModel.saveEventData.observe(this, EventObserver(SaveAction(this)))

        // Back presses go through finishWithResult, so the unlocked types are recorded and the
        // finish broadcast is sent when needed.
        onBackPressedDispatcher.addCallback {
            finishWithResult()
        }
        lifecycleScope.launch {
            RewardAdManager.refresh(false)
        }

    }

    fun finishWithResult() {
        val selectedIds = sharedViewModel.selectedIds
        // An empty selection leaves the previous unlockedTypes untouched rather than clearing
        // them.
        if (selectedIds.isNotEmpty()) {
            ThemeTrackHelper.unlockedTypes.apply {
                clear()
                addAll(selectedIds)
            }
        }
        // Any non-null close value, whatever it is, makes the other listening screens finish as
        // well.
        if (unlockViewModel.close.value != null) {
            val intent = Intent("action_finish_diy_event")
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
        }
        finish()
    }

    /**
     * isStart true opens the download dialog (unless one is showing), emits a loading event and
     * reports "diytheme_unlock". false comes from onUnlockResult after a successful unlock and
     * skips all of that. Both paths set pageState to 2, hide the button, show the overlay and post
     * a task to the keyboard view.
     */
    fun startUnlock(isStart: Boolean) {

        sharedViewModel.apply {
            pageState = 2
            if (isStart) {
                if (downloadDialog?.isShowing() != true) {
                    val dialog = DiyUnlockDialog()
                    dialog.arguments = Bundle().apply {
                        putInt("key_type", 1)
                    }
                    downloadDialog = dialog
                    dialog.showDialog(supportFragmentManager, "DownloadDialog")
                }
                sharedViewModel.loadingEvent.value = Event(true)
                if (sharedViewModel.pageState == 2) {
                    SingularReporter.sendCustomEvent("diytheme_unlock")
                }
            }
        }
        g_2.setGone(binding.btnAction)

        // 展示 loading
        binding.progressBar.root.visibility = View.VISIBLE

        // Nothing is posted when realBinding is null.
        realBinding?.keyboardView?.post(androidx.activity.f(this, 20))
    }

    /**
     * The button label becomes custom_save once at least one part is in selectedIds, and stays
     * unlock otherwise. For example, with one unlocked part it reads custom_save.
     */
    fun showActionButton() {
        sharedViewModel.flagEvent.value = true
        ActivityHelper.refresh(this@DiyThemeCompleteActivity)
        realBinding?.apply {
            var buttonText = getString(R.string.unlock)
            if (sharedViewModel.selectedIds.isNotEmpty()) {
                buttonText = getString(R.string.custom_save)
            }
            g_2.setGone(progressBar.root)
            btnAction.apply {
                text = buttonText
                visibility = View.VISIBLE
            }

        }
    }

    /**
     * Worked case: parts A and B are locked and A is selected. On success, A's type joins
     * selectedIds and A is marked unlocked; B is still locked, so startUnlock(false) continues. On
     * failure, A stays locked and the button returns. With no selectedItem, only loading is reset
     * and no count event is sent.
     */
    fun onUnlockResult(isSuccess: Boolean) {
        sharedViewModel.apply {
            loading = false
            selectedItem?.let { item ->
                if (isSuccess) {
                    selectedIds.add(item.type.toString())
                    ThemeTrackHelper.trackUnlock(sharedViewModel.pageState)
                }
                item.let { itemValue ->
                    val type = itemValue.type
                    // Every item whose type matches the selected item is updated, so duplicate
                    // types change together.
                    val unlockItems = sharedViewModel.unlockItems.value
                    unlockItems?.forEach { unlockItem: DiyUnlockItem ->
                        if (unlockItem.type == type) {
                            unlockItem.hasUnlocked = isSuccess
                            unlockItem.hasLoading = false
                        }
                    }
                }
                // The save starts once every item is unlocked; after a success the next locked part is
                // unlocked, after a failure the button offers to save the unlocked parts (or to unlock).
                if (sharedViewModel.isAllUnlocked()) {
                    saveEvent.value = Event(true)
                } else if (isSuccess) startUnlock(false) else showActionButton()
            }
        }
        val item = sharedViewModel.selectedItem
        // Reports the type and the outcome for the selected item, whether the unlock succeeded or
        // failed.
        item?.let { diyUnlockItem -> sharedViewModel.unlockCountEvent.value = Event(Pair(diyUnlockItem.type, isSuccess)) }
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy so no callback or broadcast reaches a destroyed
        // activity.
        DiyUnlockRwState.unregisterListener(unlockListener)
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(finishReceiver)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Key borders are reapplied on each resume, and only when a custom theme exists.
        binding.keyboardView.run {
            customTheme?.let { setKeyBorderStyle(it) }
        }

        // The native ad is shown from what is already loaded, then the next one is requested. The
        // other state preloads run on every resume too.
        DiyFinishNativeAd.show(binding.adContainer, this)
        DiyFinishNativeAd.load(this)
        DiyUnlockRwState.load(this)
        DiyDetailExitState.load(this)
        DiyApplyEnterState.load(this)
        DiyApplyExitState.load(this)
        DiyDetailEnterState.load(this)
    }

    /**
     * Equality and hash go by the wrapped function, so two wrappers around the same function count
     * as one observer when LiveData looks it up.
     */
    class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

        override fun getFunctionDelegate(): Function<*> = function

        override fun equals(other: Any?): Boolean =
            if (other is Observer<*> && other is FunctionAdapter) function == other.getFunctionDelegate() else false

        override fun hashCode(): Int = function.hashCode()

        override fun onChanged(t: T) {
            this.function.invoke(t)
        }
    }

    /**
     * Formats a log line. For example, (0, true) gives "request code = 0, isSuccess = true".
     */
    class ActivityResultLog(private val requestCode: Int, private val isSuccess: Boolean) : () -> String {
        override fun invoke(): String = "request code = $requestCode, isSuccess = $isSuccess"
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
