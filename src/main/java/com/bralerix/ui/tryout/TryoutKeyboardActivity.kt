/*
 * Hosts a screen where the user tries a keyboard theme by typing into a text field, with a preview
 * keyboard and a scrolling list above it. The companion builders put a tryout type, a theme key, a
 * source and optional tracking params into the launch intent. readIntent copies these into fields,
 * and initViews, setupViews and the lifecycle methods branch on tryoutType to choose analytics
 * events and enter and exit actions. setupViews resolves the theme key into a
 * KeyboardPreviewController, which onPause stops and onResume restarts. A KeyboardLayoutListener
 * reports when the soft keyboard appears, which drives a rating-prompt counter, and finish is
 * overridden to close asynchronously after an exit action or exchange dialog.
 */
package com.bralerix.ui.tryout

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.c
import androidx.camera.core.z0_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import base.BindingActivity
import com.applovin.impl.adview.activity.b.h_2
import com.google.gson.internal.g_2
import com.ikeyboard.theme.black.pink.simple.R
import com.bralerix.data.model.Multiple
import com.bralerix.data.model.keyboard.TryoutKeyboardTitle
import com.bralerix.plugin.keyboard.KeyboardPreviewController
import com.bralerix.plugin.keyboard.KeyboardView2
import com.bralerix.plugin.manager.App
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.plugin.view.KeyboardPreviewView2
import com.bralerix.ui.dialog.appexchange.AppExchangeApply
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import app.ui.binding.KeyboardPreviewBinding
import ads.UnlockAction
import app.diy.DiyApplyEnterState
import app.diy.DiyApplyExitState
import tracking.TfApplyEnter
import tracking.TfApplyExit
import ui.appexchange.AppExchangeHelper
import util.ActivityUtils
import util.DisplayUtils
import util.InputMethodUtils
import analytics.Analytics
import app.core.AppUtils
import builtin.DefaultTheme
import apk.PackageTheme
import externaltheme.ExternalTheme
import named.NamedTheme
import theme.ThemeManager
import theme.ThemeDownloadTask
import analytics.AnalyticsParams
import network.NetworkUtils
import prefs.PreferenceUtils
import rate.RateHelper
import stats.ThemeStats
import keyboardstate.KeyboardLayoutListener
import smartpanel.SmartPanelBanner
import smartpanel.SmartPanelEnterAction
import smartpanel.SmartPanelExitAction
import special.SpecialEnterAction
import special.SpecialExitAction
import extra.ExtraEnterAction
import extra.ExtraExitAction
import placement.DefaultEnterAction
import placement.DefaultExitAction
import placement.TryoutNativeAd
import tryout.TryoutAdapter
import tryout.TryoutViewModel
import org.greenrobot.eventbus.EventBus

class TryoutKeyboardActivity : BindingActivity<KeyboardPreviewBinding>() {

    /**
     * Created in initObservers and detached in onDestroy; it stays null if initObservers has not
     * run.
     */
    private var layoutListener: KeyboardLayoutListener? = null
    /**
     * Registered in a property initializer, so registration happens during construction, before
     * the activity starts, as the Activity Result API requires.
     */
    val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), z0_2(this, 15))
    private val viewModel: TryoutViewModel by viewModels()
    /**
     * Defaults to 1, the same default readIntent uses when the extra is missing; it selects the
     * analytics branch in initViews and both unlock actions.
     */
    private var tryoutType: Int = 1
    /**
     * Theme key, which is a package name or a theme name; when it is empty, setupViews previews
     * the default theme.
     */
    private var packageName = ""
    private var source = ""
    /**
     * Read only from "key_target", which none of the companion builders set, so it stays empty
     * unless a caller adds that extra; it is used only when source is "more_keyboard".
     */
    private var target = ""
    /**
     * Its item list is replaced in full by the displayItems observer.
     */
    private val adapter: TryoutAdapter =
        TryoutAdapter()

    companion object {
        fun newIntent(context: Context): Intent {
            // Passing a null theme sends createIntentForTheme to its fallback branch, so the
            // intent gets type 15, an empty theme key and an empty source.
            return createIntentForTheme(context, "", null, null)
        }

        // createIntentForType first stores the current theme's key; this then overwrites it with
        // the given packageName, which may be null and which readIntent turns into "".
        fun createPackageIntent(context: Context, packageName: String?, source: String?, spec: TrackSpec?): Intent {
            return createIntentForType(context, 1, source, spec).apply {
                putExtra("key_package_name", packageName)
            }
        }

        fun createIntentForType(context: Context, type: Int, source: String?, spec: TrackSpec?): Intent {
            return Intent(context, TryoutKeyboardActivity::class.java).apply {
                putExtra("key_tryout_type", type)
                putExtra("key_source", source)
                // Records the key of the currently applied theme, taken from the name or package
                // name depending on its class; any other theme class gives "".
                val packageName = when (val theme = ThemeManager.Holder.instance.currentTheme) {
                    is DefaultTheme -> theme.name
                    is PackageTheme -> theme.packageName
                    is ExternalTheme -> theme.packageName
                    is NamedTheme -> theme.name
                    else -> ""
                }
                putExtra("key_package_name", packageName)
                // Tracking params are attached only when a spec is supplied, both here and in the
                // other builders.
                if (spec != null) {
                    AnalyticsParams.attach(this, spec)
                }
            }
        }

        fun createIntentForTheme(context: Context, source: String?, theme: ThemeDownloadTask?, spec: TrackSpec?): Intent {
            // Maps each theme class to a tryout type: DefaultTheme gives 4, PackageTheme 1,
            // ExternalTheme 3, NamedTheme 5, and anything else, including null, gives 15.
            val intent = when (theme) {
                is DefaultTheme -> {
                    // The current-theme key written by createIntentForType is replaced with this
                    // theme's name.
                    createIntentForType(context, 4, source, spec)
                        .apply { putExtra("key_package_name", theme.name) }
                }
                is PackageTheme -> {
                    createPackageIntent(context, theme.packageName, source, spec)
                }
                is ExternalTheme -> {
                    createExternalThemeIntent(context, theme.packageName, source, spec)
                }
                is NamedTheme -> {
                    createIntentForType(context, 5, source, spec)
                        .apply { putExtra("key_package_name", theme.name) }
                }
                else -> {
                    // The fallback builds the intent directly instead of through
                    // createIntentForType, so the theme key is "" rather than the current theme's
                    // key.
                    Intent(context, TryoutKeyboardActivity::class.java).apply {
                        putExtra("key_tryout_type", 15)
                        putExtra("key_package_name", "")
                        putExtra("key_source", source)
                        if (spec != null) {
                            AnalyticsParams.attach(this, spec)
                        }
                    }
                }
            }
            return intent
        }


        // Type 3; unlike createIntentForType it does not look at the current theme, so only the
        // given packageName is stored.
        fun createExternalThemeIntent(context: Context, packageName: String?, source: String?, spec: TrackSpec?): Intent {
            return Intent(context, TryoutKeyboardActivity::class.java).apply {
                putExtra("key_tryout_type", 3)
                putExtra("key_package_name", packageName)
                putExtra("key_source", source)
                if (spec != null) {
                    AnalyticsParams.attach(this, spec)
                }
            }
        }


    }


    override fun initWindow() {
        super.initWindow()
        ActivityUtils.setup(this)
    }

    // Binds every required view of the layout; a missing one fails with its resource name.
    override fun createBinding(): KeyboardPreviewBinding {
        // Inflated without a parent, because the root is later cast to ConstraintLayout and passed
        // to the binding.
        val view = layoutInflater.inflate(R.layout.tryout_keyboard_activity, null, false)
        // id always holds the view about to be looked up, so when a lookup fails control falls out
        // of the nesting with id naming the first missing view. For example, if adContainer is
        // absent, the exception reports adContainer's resource name.
        var id = R.id.KeyboardContainer
        val keyboardContainer = ViewBindings.findChildViewById<KeyboardPreviewView2>(view, R.id.KeyboardContainer)
        if (keyboardContainer != null) {
            id = R.id.adContainer
            val adContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.adContainer)
            if (adContainer != null) {
                id = R.id.bgIV
                val bgIV = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.bgIV)
                if (bgIV != null) {
                    id = R.id.et_keyboard_try
                    val etKeyboardTry = ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.et_keyboard_try)
                    if (etKeyboardTry != null) {
                        id = R.id.flActivate
                        val flActivate = ViewBindings.findChildViewById<FrameLayout>(view, R.id.flActivate)
                        if (flActivate != null) {
                            id = R.id.flPreview
                            val flPreview = ViewBindings.findChildViewById<FrameLayout>(view, R.id.flPreview)
                            if (flPreview != null) {
                                id = R.id.inputView
                                val inputView = ViewBindings.findChildViewById<View>(view, R.id.inputView)
                                if (inputView != null) {
                                    id = R.id.ivEmojiAction
                                    // Some views, such as ivEmojiAction and keyPopupTV, are only
                                    // checked for presence and are not handed to the binding.
                                    if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivEmojiAction) != null) {
                                        id = R.id.keyPopupTV
                                        if (ViewBindings.findChildViewById<TextView>(view, R.id.keyPopupTV) != null) {
                                            id = R.id.keyboardBackgroundIV
                                            if (ViewBindings.findChildViewById<ImageView>(view, R.id.keyboardBackgroundIV) != null) {
                                                id = R.id.keyboardParent
                                                if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.keyboardParent) != null) {
                                                    id = R.id.keyboardView
                                                    if (ViewBindings.findChildViewById<KeyboardView2>(view, R.id.keyboardView) != null) {
                                                        id = R.id.moreOptionIV
                                                        if (ViewBindings.findChildViewById<ImageView>(view, R.id.moreOptionIV) != null) {
                                                            id = R.id.recyclerList
                                                            val recyclerList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerList)
                                                            if (recyclerList != null) {
                                                                val root = view as ConstraintLayout
                                                                id = R.id.stickerIV
                                                                if (ViewBindings.findChildViewById<ImageView>(view, R.id.stickerIV) != null) {
                                                                    id = R.id.stripeView
                                                                    val stripeView = ViewBindings.findChildViewById<FrameLayout>(view, R.id.stripeView)
                                                                    if (stripeView != null) {
                                                                        id = R.id.toolBar
                                                                        val toolBar = ViewBindings.findChildViewById<TryToolBarLayout>(view, R.id.toolBar)
                                                                        if (toolBar != null) {
                                                                            id = R.id.tvActivate
                                                                            val tvActivate = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvActivate)
                                                                            if (tvActivate != null) {
                                                                                id = R.id.viewTryoutMask
                                                                                val viewTryoutMask = ViewBindings.findChildViewById<View>(view, R.id.viewTryoutMask)
                                                                                if (viewTryoutMask != null) {
                                                                                    return KeyboardPreviewBinding(
                                                                                        root, keyboardContainer, adContainer, bgIV,
                                                                                        etKeyboardTry, flActivate, flPreview, inputView, recyclerList,
                                                                                        root, stripeView, toolBar, tvActivate, viewTryoutMask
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initObservers() {
        // Seeds the list with a single title item stamped with the current time as "HH:mm", for
        // example "09:05", in the device's default locale.
        viewModel.items.value = mutableListOf<Multiple>().apply {
            add(TryoutKeyboardTitle(0, SimpleDateFormat("HH:mm").format(Date())))
        }
        // The listener watches the root layout against the full screen height.
        // keyboardChangeListener is a property initialized during construction, so it already
        // exists when this runs.
        layoutListener = KeyboardLayoutListener(
            binding.rootLayout,
            DisplayUtils.getScreenHeight(this)
        ).also { it.callbacks.add(keyboardChangeListener) }
        // Each emission replaces the adapter's contents and redraws the whole list.
        viewModel.displayItems.observe(this) {
            adapter.items.clear()
            adapter.items.addAll(it)
            adapter.notifyDataSetChanged()
        }
        // The activation prompt appears only when the flag is true and the trial text field is not
        // the active input target.
        viewModel.needActivate.observe(this) {
            if (it && !InputMethodUtils.isInputActive(this, binding.etKeyboardTry)) {
                showActivate()
            }
        }

        viewModel.loadState.observe(this) { }
        SmartPanelBanner.show(binding.adContainer, this)
    }

    override fun initViews() {
        // Must run first, because setupViews and both tryoutType switches below read the fields it
        // fills.
        readIntent()
        setupViews()
        // Back navigation hides the soft input and then calls the overridden finish, which closes
        // asynchronously.
        binding.toolBar.navigationListener = {
            InputMethodUtils.hideInput(this)
            finish()
        }
        binding.tvActivate.setOnClickListener(h_2(this, 13))
        // Types 1, 3 and 9 report through the view model, type 15 logs a layout event, and every
        // other type logs a theme_apply_page show event with name, key, theme count and source.
        when (tryoutType) {
            1, 3, 9 -> {
                viewModel.reportEvent(intent, "show")
            }
            15 -> {
                Analytics.track(
                    "check_out_activity_layout",
                    "check_out_activity_layout_kb_open",
                    AnalyticsParams.create(App.getContext())
                )
            }
            else -> {
                val data = AnalyticsParams.create(App.getContext()).apply {
                    put("name", getTrackName())
                    put("key", getTrackKey())
                    put("n", ThemeStats.getCount(this@TryoutKeyboardActivity).toString())
                    put("source", source)
                }
                Analytics.track("theme_apply_page", "show", data)
            }
        }
        // Uses the same type-to-action mapping as getExitAction, so an enter action and its exit
        // action always come from the same family; unlisted types get the defaults.
        when (tryoutType) {
            5 -> DiyApplyEnterState
            9 -> SmartPanelEnterAction
            11 -> ExtraEnterAction
            13 -> TfApplyEnter
            17 -> SpecialEnterAction.Instance
            else -> DefaultEnterAction
        }.show(this)

    }

    /**
     * For "more_keyboard", "diy" and "keyboard" sources this matches getTrackName; otherwise the
     * key is the theme key from the intent.
     */
    fun getTrackKey(): String {
        return when (source) {
            "more_keyboard" -> target
            "diy" -> "diy"
            "keyboard" -> "keyboard"
            else -> packageName
        }
    }

    /**
     * The fallback reads the toolbar's theme name, so this is valid only after the binding exists.
     */
    fun getTrackName(): String {
        return when (source) {
            "more_keyboard" -> target
            "diy" -> "diy"
            "keyboard" -> "keyboard"
            else -> binding.toolBar.themeName
        }
    }

    fun getExitAction(): UnlockAction = when(tryoutType) {
        5 -> DiyApplyExitState
        9 -> SmartPanelExitAction
        11 -> ExtraExitAction
        13 -> TfApplyExit
        17 -> SpecialExitAction.Instance
        else -> DefaultExitAction
    }

    /**
     * Missing extras become type 1 and empty strings. onNewIntent calls this again, so the fields
     * always reflect the latest intent.
     */
    fun readIntent() {
        intent?.run {
            tryoutType = getIntExtra("key_tryout_type", 1)
            packageName = getStringExtra("key_package_name") ?: ""
            source = getStringExtra("key_source") ?: ""
            target = getStringExtra("key_target") ?: ""
        }
    }

    fun setupViews() {
        with(binding.recyclerList) {
            layoutManager = LinearLayoutManager(this@TryoutKeyboardActivity, RecyclerView.VERTICAL, false)
            this.adapter = this@TryoutKeyboardActivity.adapter
        }
        // Runs in lifecycleScope, so the load is cancelled when the activity is destroyed.
        lifecycleScope.launch { loadTryoutContent(this@TryoutKeyboardActivity) }
        binding.toolBar.loadThemePreview(packageName)
        // With no network, no preview controller is created here, and the activation prompt is
        // shown unless the text field is already the active input.
        if (!NetworkUtils.isAvailable(this)) {
            if (!InputMethodUtils.isInputActive(this, binding.etKeyboardTry)) {
                showActivate()
            }
        } else {
            val preview = binding.keyboardContainer
            val name = packageName
            // The preview is marked not loaded before it receives a new controller.
            preview.isLoaded = false
            // Falls back through the theme sources, ending with the default theme.
            val theme = if (name.isEmpty()) {
                ThemeManager.Holder.instance.getDefaultTheme(preview.context)
            } else {
                val manager = ThemeManager.Holder.instance
                manager.getPackageTheme(name)
                    ?: manager.getExternalTheme(name)
                    ?: manager.getLocalTheme(name)
                    ?: manager.getNamedTheme(name)
                    ?: manager.getDefaultTheme(preview.context)
            }
            // If every lookup yields null, the preview keeps whatever controller it already had.
            if (theme != null) {
                preview.controller = KeyboardPreviewController(preview, theme)
            }
        }
    }


    /**
     * Returns early when this theme is already current, leaving applyResult unchanged. The lookup
     * order differs from setupViews: package, external, then default list by name, then local, and
     * named themes are not searched. The outcome is published through applyResult.
     */
    fun applyTheme() {
        val manager = ThemeManager.Holder.instance
        if (manager.isCurrent(packageName)) return
        val homeTheme = manager.getPackageTheme(packageName)
            ?: manager.getExternalTheme(packageName)
            ?: manager.getDefaultThemeList().firstOrNull { it.name == packageName } ?: ThemeManager.Holder.instance.getLocalTheme(packageName)
        if (homeTheme == null) {
            viewModel.applyResult.value = false
        } else {
            ThemeManager.Holder.instance.applyTheme(homeTheme)
            viewModel.applyResult.value = true
        }
    }

    fun showActivate() {
        g_2.setGone(binding.flPreview)
        g_2.setGone(binding.tvActivate)
        // The delayed step runs 200 ms later on the text field's message queue.
        binding.etKeyboardTry.postDelayed(delayedShowRunnable, 200)
    }

    /**
     * Declared after the methods, but as a property it is initialized during construction, before
     * showActivate can post it.
     */
    private val delayedShowRunnable = c(this, 29)

    private val keyboardChangeListener = object : KeyboardLayoutListener.KeyboardChangeCallback {
        // Asks for a rating once the keyboard setup has completed for the second time.
        override fun onKeyboardShow() {
            if (!isFinishing) {
                val rateHelper = RateHelper(this@TryoutKeyboardActivity)
                val canShow = rateHelper.shouldShow()
                // The counter persists across launches and grows only while it is below 2 and
                // shouldShow is true. A stored 0 becomes 1 with no dialog; a stored 1 becomes 2,
                // the dialog appears and the rate flag is saved; a stored 2 is left alone, so the
                // dialog shows at most once through this path.
                val completeCount = rateHelper.prefs.getInt("setup_keyboard_complete_count", 0)
                var show = false
                if (completeCount < 2 && canShow) {
                    val count = completeCount + 1
                    if (count == 2) {
                        rateHelper.showDialog(this@TryoutKeyboardActivity, null)
                        // finish reads this flag to decide whether to offer the exchange dialog.
                        rateHelper.prefs.edit().putBoolean("com.kikatech.theme.shared.preference.key.RATE", true).apply()
                        Analytics.logEvent(
                            this@TryoutKeyboardActivity,
                            "theme_rate_dialog",
                            "rate_dialog_show"
                        )
                        show = true
                    }
                    rateHelper.prefs.edit().putInt("setup_keyboard_complete_count", count).apply()
                }
                if (show) {
                    // finish resets this to false once the activity actually closes.
                    AppExchangeHelper.shown = true
                }
            }
        }

        override fun onKeyboardHide() {
        }
    }

    override fun onDestroy() {
        // layoutListener is itself the global-layout listener, so it is removed from its own
        // view's observer to stop callbacks after destruction.
        layoutListener?.run { view.viewTreeObserver.removeOnGlobalLayoutListener(this) }
        android.support.v4.media.KeyboardEvents.post(23, null, EventBus.getDefault())
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the intent makes later reads of intent see the new extras. The fields are
        // re-read and the preview rebuilt, while initViews is not re-run, so analytics and the
        // enter action are not repeated.
        setIntent(intent)
        readIntent()
        setupViews()
    }

    override fun onPause() {
        super.onPause()
        val preview = binding.keyboardContainer
        // Pauses audio, video only if it is playing, and effects, then deactivates and stops the
        // controller.
        preview.controller?.let { controller ->
            controller.audioController?.pause()
            val player = controller.videoPlayer
            if (player != null && player.isPlaying()) {
                controller.videoPlayer!!.pause()
            }
            controller.effectController?.pause()
        }
        preview.controller?.let { controller ->
            controller.active = false
            controller.stop()
            // A null token removes every pending callback and message, so nothing queued runs
            // while the screen is paused.
            controller.handler.removeCallbacksAndMessages(null)
        }
    }

    override fun onPostResume() {
        super.onPostResume()
        // The offline activation check is repeated on each resume because network and input state
        // can change while the screen is away.
        if (!NetworkUtils.isAvailable(this)
            && !InputMethodUtils.isInputActive(this, binding.etKeyboardTry)
        ) {
            showActivate()
        }
    }

    override fun onResume() {
        super.onResume()
        val preview = binding.keyboardContainer
        // Mirrors onPause: audio, playback and effects resume, then start restarts the controller.
        preview.controller?.let { controller ->
            controller.audioController?.resume()
            controller.resumePlayback()
            controller.effectController?.resume()
        }
        preview.controller?.start()
        // The exit action and native ad are loaded on every resume, so they are ready by the time
        // finish shows the exit action.
        getExitAction().load(this)
        TryoutNativeAd.load(this)

    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop, so the foreground flag tracks whether this screen is visible.
        AppUtils.setForeground(true)
    }

    override fun onStop() {
        super.onStop()
        AppUtils.setForeground(false)
    }

    override fun getPageName(): String {
        return "TryoutKeyboardActivity"
    }

    // Offers the app exchange dialog before leaving; without one, runs the exit action and closes.
    override fun finish() {
        // Closing runs in a coroutine, so finish returns before the activity finishes. An exchange
        // dialog is considered only when offline and the rate flag is stored as true; if a dialog
        // is shown, super.finish is not called here and the activity stays open.
        lifecycleScope.launch {
            val dialog = if (NetworkUtils.isAvailable(this@TryoutKeyboardActivity)) {
                null
            } else {
                if (PreferenceUtils.getPreferences(this@TryoutKeyboardActivity)
                        .getBoolean("com.kikatech.theme.shared.preference.key.RATE", false)) {
                    AppExchangeHelper.createDialog(this@TryoutKeyboardActivity, AppExchangeApply, "apply_exit")
                } else null
            }
            if (dialog == null) {
                getExitAction().show(this@TryoutKeyboardActivity)
                super.finish()
                // Cleared after super.finish, so the next screen starts with the exchange flag
                // reset.
                AppExchangeHelper.shown = false
            } else {
                dialog.showDialog(supportFragmentManager, "appExchange")
            }
        }
    }
}
