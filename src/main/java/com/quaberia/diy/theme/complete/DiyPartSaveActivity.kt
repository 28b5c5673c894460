/*
 * Shows a preview of a saved DIY keyboard theme and ends the save flow. createBinding inflates the
 * layout and checks that every required view is present. initViews attaches one shared click
 * listener, the view model observers and a back callback. initData reads the theme from DataCache
 * under "key_save_part", turns its comma-separated unlocked part codes into unlockedSet, and
 * styles the preview to match. keyBorderEnabled, set in initData, is read again in onResume to
 * choose the key button style before the ad and state loaders run.
 */
package com.quaberia.diy.theme.complete

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBindings
import activityutil.ActivityHelper
import app.diy.DiyApplyEnterState
import app.diy.DiyApplyExitState
import ads.DiySaveNativeAd
import ads.FenlaToState
import app.diy.DiyUnlockRwState
import base.BindingActivity
import cache.DataCache
import ym.ColorUtils
import com.applovin.impl.mediation.debugger.ui.a.m_2
import com.google.gson.internal.g_2
import com.ikeyboard.theme.black.pink.simple.R
import com.quaberia.diy.theme.complete.model.DiyCompleteTheme
import com.quaberia.diy.theme.preview.KeyboardViewLayout
import com.bralerix.model.CustomTheme2
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.widget.RatioCardView
import databinding.ActivityDiyPartSaveBinding
import app.ui.binding.DownloadProgressBinding
import diysave.CloseHandler
import diysave.DiyPartSaveViewModel
import diysave.ErrorHandler
import diysave.ProgressHandler
import diysave.SaveStateHandler
import diysave.UnlockStateHandler
import analytics.AnalyticsParams
import track.ThemeTrackHelper
import track.UnlockResultListener
import viewmodel.ViewModelFactories

class DiyPartSaveActivity : BindingActivity<ActivityDiyPartSaveBinding>() {

    /**
     * Created lazily by the factory on first access, so the view model exists from the first
     * observe call in initViews.
     */
    val viewModel: DiyPartSaveViewModel by viewModels {
        ViewModelFactories.create(this)
    }

    /**
     * Filled from the cached theme's track data in initData through AnalyticsParams.bindTrack.
     */
    private val trackSpec = TrackSpec()
    private var diyTheme: DiyCompleteTheme? = null
    private var customTheme: CustomTheme2? = null
    /**
     * Holds the unlocked part codes from the cached theme. Being a set, repeated codes collapse.
     * Only "0" (background image) and "1" (key border and label colour) change the preview.
     */
    private val unlockedSet = HashSet<String>()

    // Whether the key border part is unlocked; applied to the preview in onResume
    private var keyBorderEnabled = false

    private val clickListener = m_2(this, 2)

    /**
     * Each lookup first stores its ID in id, so a missing view is named in the exception. For
     * example, if btnBack is absent, id still holds R.id.btnBack and the message ends with its
     * full resource name.
     */
    override fun createBinding(): ActivityDiyPartSaveBinding {
        val view = layoutInflater.inflate(R.layout.activity_diy_part_save, null, false)
        var id = R.id.adContainer
        val adContainer = ViewBindings.findChildViewById<CardView>(view, R.id.adContainer)
        if (adContainer != null) {
            id = R.id.btnAction
            val btnAction = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.btnAction)
            if (btnAction != null) {
                id = R.id.btnBack
                val btnBack = ViewBindings.findChildViewById<LinearLayout>(view, R.id.btnBack)
                if (btnBack != null) {
                    id = R.id.btnSaveNow
                    val btnSaveNow = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.btnSaveNow)
                    if (btnSaveNow != null) {
                        id = R.id.cardKeyboard
                        // cardKeyboard is only checked for presence; it is not passed to the
                        // binding.
                        if (ViewBindings.findChildViewById<RatioCardView>(view, R.id.cardKeyboard) != null) {
                            id = R.id.flControl
                            val flControl = ViewBindings.findChildViewById<FrameLayout>(view, R.id.flControl)
                            if (flControl != null) {
                                id = R.id.ivBack
                                val ivBack = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivBack)
                                if (ivBack != null) {
                                    id = R.id.keyboardView
                                    val keyboardView =
                                        ViewBindings.findChildViewById<KeyboardViewLayout>(view, R.id.keyboardView)
                                    if (keyboardView != null) {
                                        id = R.id.llBackGroup
                                        val llBackGroup =
                                            ViewBindings.findChildViewById<LinearLayout>(view, R.id.llBackGroup)
                                        if (llBackGroup != null) {
                                            id = R.id.progressBar
                                            val progressBar = ViewBindings.findChildViewById<View>(view, R.id.progressBar)
                                            if (progressBar != null) {
                                                // The progress bar is an included layout, so it is
                                                // wrapped in its own binding and reached later
                                                // through binding.progressBar.
                                                val progressBinding = DownloadProgressBinding.bind(progressBar)
                                                // The root must be a ConstraintLayout; any other
                                                // root type makes this cast throw.
                                                return ActivityDiyPartSaveBinding(
                                                    view as ConstraintLayout,
                                                    adContainer,
                                                    btnAction,
                                                    btnBack,
                                                    btnSaveNow,
                                                    flControl,
                                                    ivBack,
                                                    keyboardView,
                                                    llBackGroup,
                                                    progressBinding
                                                )
                                            }
                                        }
                                    }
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
        // All four controls share one listener. binding throws if this runs before the binding
        // exists.
        binding.ivBack.setOnClickListener(clickListener)
        binding.btnBack.setOnClickListener(clickListener)
        binding.btnSaveNow.setOnClickListener(clickListener)
        binding.btnAction.setOnClickListener(clickListener)
        // Each LiveData gets its own handler, which holds this activity. Because the observers are
        // tied to this lifecycle, they stop receiving updates once the activity is destroyed.
        viewModel.saveState.observe(this, Observer(SaveStateHandler(this)))
        viewModel.error.observe(this, Observer(ErrorHandler(this)))
        viewModel.loadingData.observe(this, Observer(UnlockStateHandler(this)))
        viewModel.close.observe(this, Observer(CloseHandler))
        viewModel.progress.observe(this, Observer(ProgressHandler(this)))
        // System back finishes with closeFlow = true, so the finish broadcast can also be sent
        // from here.
        onBackPressedDispatcher.addCallback {
            finishWithResult(true)
        }
    }

    override fun initData() {
        // Yields null when nothing is cached under the key. The rest of this method then skips the
        // preview styling and leaves unlockedSet empty.
        val theme = DataCache.get("key_save_part") as DiyCompleteTheme?
        diyTheme = theme
        customTheme = theme?.theme
        AnalyticsParams.bindTrack(trackSpec, diyTheme?.track)
        val unlockedTypes = diyTheme?.unlockedTypes
        var list: Collection<String>? = null
        if (unlockedTypes != null) {
            // Splitting keeps empty pieces, so an empty string adds one empty entry, which matches
            // neither "0" nor "1". For example, "0,1" gives {"0", "1"}.
            val split = unlockedTypes.split(",")
            list = if (split.isEmpty()) {
                emptyList()
            } else {
                split.toList()
            }
        }
        if (!list.isNullOrEmpty()) {
            unlockedSet.addAll(list)
        }
        val progressBinding = binding.progressBar
        // The progress text is set while the view is hidden, so it is ready when the progress view
        // is shown again.
        progressBinding.progressText.text = getString(R.string.diy_save_theme_progress_text)
        g_2.setGone(progressBinding.root)
        if (customTheme != null) {
            val keyboardView = binding?.keyboardView
            if (keyboardView != null) {
                keyboardView.mode = 1
                // With "0" unlocked, the adjusted image is used, falling back to the original
                // image when no adjusted image exists. Otherwise the default image is shown.
                val backgroundImageUnlocked = unlockedSet.contains("0")
                keyBorderEnabled = unlockedSet.contains("1")
                keyboardView.setKbBackground(
                    if (backgroundImageUnlocked) {
                        diyTheme?.adjustImageBitmap ?: (diyTheme?.imageBitmap)
                    } else {
                        diyTheme?.defaultImageBitmap
                    }
                )
                // Opaque white for key labels and icons, or the unlocked button's label colour
                val mainColor = ColorUtils.withAlpha(255, if (keyBorderEnabled) customTheme!!.textColor else Color.WHITE)

                for (tv in keyboardView.mainKeyLabels) {
                    tv.setTextColor(mainColor)
                }
                for (tv in keyboardView.functionLabels) {
                    tv.setTextColor(mainColor)
                }
                // Icons are recoloured by tinting the bitmap from iconResources, looked up by each
                // view's ID, instead of tinting the existing drawable.
                for (iv in keyboardView.keyIcons) {
                    iv.setImageBitmap(
                        ColorUtils.tintBitmap(
                            keyboardView.resources,
                            keyboardView.iconResources[iv.id],
                            mainColor
                        )
                    )
                }
                // Translucent white for hint and space labels
                val adjustColor = ColorUtils.withAlpha(102, Color.WHITE)

                for (tv in keyboardView.hintLabels) {
                    tv.setTextColor(adjustColor)
                }
                for (tv in keyboardView.spaceKeyLabels) {
                    tv.setTextColor(adjustColor)
                }
                // Only the main key labels are reset to the default typeface; hint, space and
                // function labels keep theirs.
                val defaultAdjustTypeface = Typeface.DEFAULT
                for (tv in keyboardView.mainKeyLabels) {
                    tv.typeface = defaultAdjustTypeface
                }
            }
        }
        // Reports the unlock with the method "ad", the current ThemeTrackHelper count as a string
        // and the unlocked codes gathered above.
        val unlockSpec = ThemeTrackHelper.buildTrackSpec()
        unlockSpec.putExtra("unlock_list", "ad").putExtra("cnt", ThemeTrackHelper.count.toString())
        ThemeTrackHelper.reportUnlock(unlockSpec, unlockedSet, UnlockResultListener)
    }

    fun finishWithResult(closeFlow: Boolean) {
        // The broadcast is sent only when closeFlow is true and close already holds a value.
        // finish() runs in every case.
        if (closeFlow && viewModel.close.value != null) {
            // Sent through LocalBroadcastManager, so only receivers registered with it in this
            // process get the event.
            val intent = Intent("action_finish_diy_event")
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
        }
        finish()
    }

    /**
     * Replaces the progress view and action button with the back group. The null check guards
     * against a missing binding.
     */
    fun showContent() {
        ActivityHelper.refresh(this)
        val binding = binding
        if (binding != null) {
            g_2.setGone(binding.progressBar.root)
            g_2.setGone(binding.btnAction)
            binding.llBackGroup.visibility = View.VISIBLE
        }
    }

    /**
     * Runs on every resume, so the key style is reapplied each time the screen returns. If
     * customTheme is null, the border branch does nothing and the default branch receives null.
     */
    override fun onResume() {
        super.onResume()
        // Apply the key border style if it is unlocked
        if (keyBorderEnabled) {
            val keyboardView = binding.keyboardView
            customTheme?.let { keyboardView.setKeyBorderStyle(it) }
        } else {
            binding.keyboardView.setDefaultButtonStyle(customTheme)
        }
        // The ad is shown in adContainer before the next load is started. The remaining loaders
        // each receive this activity.
        DiySaveNativeAd.show(binding.adContainer, this)
        DiySaveNativeAd.load(this)
        DiyUnlockRwState.load(this)
        FenlaToState.load(this)
        DiyApplyEnterState.load(this)
        DiyApplyExitState.load(this)
    }
}
