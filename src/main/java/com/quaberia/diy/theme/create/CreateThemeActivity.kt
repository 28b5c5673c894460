/*
 * Hosts the DIY theme editor, a ViewPager2 of resource pages with synced tabs, where background,
 * button, effect and sound picks arrive through the listener callbacks and are written into the
 * shared view model, which is then marked dirty and refreshed. initData resets the static
 * ThemeTrackHelper state before the pages are created, and the page-change callback uses that
 * state to report each tab once. One preview fragment is added to a container on first use, then
 * shown or hidden by fragment transactions. Every exit path goes through handleExit: an open
 * preview is closed first, unsaved edits bring up a confirmation dialog, and otherwise the
 * activity finishes. A local broadcast receiver lets other screens close this one; it is
 * registered in initData and unregistered in onDestroy.
 */
package com.quaberia.diy.theme.create

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.widget.ViewPager2
import base.BindingActivity
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.internal.g_2
import com.ikeyboard.theme.black.pink.simple.R
import com.quaberia.diy.theme.receiver.DiyFinishReceiver
import com.quaberia.diy.theme.res.bg.model.DiyBgSelectItem
import com.quaberia.diy.theme.res.button.model.ButtonInfo
import com.quaberia.diy.theme.res.button.model.DiyButtonItem
import com.quaberia.diy.theme.res.effect.ButtonEffectItem
import com.quaberia.diy.theme.res.sound.model.DiySoundItem
import com.bralerix.data.model.wallpaper.Lock
import com.bralerix.plugin.track.TrackSpec
import databinding.ActivityCreateThemeBinding
import app.dialog.GeneralDialogFragment
import diyaction.DiyThemeActionListener
import diyads.DiyCreateState
import app.diy.DiyDetailEnterState
import app.diy.DiyPageEnterState
import app.diy.DiyPageExitState
import diyads.DiyPreloadState
import app.diy.DiySetNabState
import app.diy.DiyUnlockRwState
import diycreate.ActivityEventHandler
import diycreate.DiyPageAdapter
import diy.DiyThemeViewModel
import diycreate.DiyCreateCallbacks
import diycreate.DiyTabStrategy
import fenlato.FenlaToFragment
import track.DiscardAction
import track.ExitAction
import track.SaveAction
import track.ThemeTrackHelper
import sound.SoundCache
import analytics.Analytics
import track.TrackSpecUtils
import util.ActivityUtils
import event.EventObserver
import viewext.ensureNotFastClick
import viewmodel.ViewModelFactories

class CreateThemeActivity : BindingActivity<ActivityCreateThemeBinding>(), DiyThemeActionListener,
    DiyCreateCallbacks {

    companion object {

        /**
         * Attaches the caller's tracking spec to the intent; initData reads it back and merges it
         * into track, falling back to an empty TrackSpec when none can be read.
         */
        @JvmStatic
        fun createIntent(context: Context, spec: TrackSpec?): Intent {
            val intent = Intent(context, CreateThemeActivity::class.java)
            TrackSpecUtils.putTrackSpec(intent, spec)
            return intent
        }

        @JvmField
        val intentFactory = IntentFactory(::createIntent)
    }

    fun interface IntentFactory { fun newIntent(context: Context, spec: TrackSpec?): Intent }

    /**
     * Assigned in initData before the page-change callback is registered, because that callback
     * reads hasSpecialTab.
     */
    lateinit var pageAdapter: DiyPageAdapter
    val viewModel by viewModels<DiyThemeViewModel>(factoryProducer = {
        ViewModelFactories.create(this)
    })

    /**
     * One instance serves every showPreview and hidePreview call, so isAdded tells the first show
     * apart from later ones.
     */
    private val previewFragment = FenlaToFragment().apply {
        arguments = Bundle()
    }
    /**
     * Filled by merging the intent's spec in initData; its pageName is then copied into
     * ThemeTrackHelper.
     */
    private val track = TrackSpec()

    var tabMediator: DiyTabStrategy? = null

    /**
     * Attached to fbPreview in initData; each page change slides the button back up if scrolling
     * had hidden it.
     */
    private val scrollBehavior = HideBottomViewOnScrollBehavior<FloatingActionButton>()
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Position 2 is the effect page when the adapter has one, otherwise the sound page
            viewModel.currentTab = if (position == 2) {
                if (pageAdapter.hasSpecialTab) 2 else 3
            } else {
                position
            }
            // Only the tab at the raw position gets its indicator and selected icon, not the tab
            // at the remapped currentTab. For example, position 2 without a special tab sets
            // currentTab to 3 but still highlights tab index 2.
            tabMediator?.let {
                val tabLayout = binding.tabLayout
                for (i in 0 until tabLayout.tabCount) {
                    val tab = tabLayout.getTabAt(i)
                    tab?.customView?.let { customView ->
                        val indicatorView = customView.findViewById<View>(R.id.indicator)
                        val icon = customView.findViewById<AppCompatImageView>(R.id.ivCompat)
                        if (i == position) {
                            indicatorView?.let { view -> g_2.setVisible(view) }
                            icon?.isSelected = true
                        } else {
                            indicatorView?.let { view -> g_2.setGone(view) }
                            icon?.isSelected = false
                        }
                    }
                }
            }
            if (scrollBehavior.isScrolledDown) {
                scrollBehavior.slideUp(binding.fbPreview)
            }
            // The preview layout is refreshed for the new tab only while the container is on
            // screen and the fragment has been added.
            if (binding.flPreviewContent.isShown && previewFragment.isAdded) {
                previewFragment.updateLayoutVisibility()
            }
            // Each tab is reported only once per page session
            val currentTab = viewModel.currentTab
            val shownTabs = ThemeTrackHelper.shownTabs
            // Keys are the string form of the remapped tab, so the sound page is stored as "3" on
            // either adapter layout. Tab 0, or any value not listed, is reported as "background".
            if (!shownTabs.contains(currentTab.toString())) {
                val spec = ThemeTrackHelper.createSpec()
                spec.putExtra(
                    "tab", when (currentTab) {
                        1 -> "button_background"
                        2 -> "special_effect"
                        3 -> "sound"
                        else -> "background"
                    }
                )
                Analytics.report("diy_theme_page", "show", spec)
                shownTabs.add(currentTab.toString())
            }
        }
    }

    override fun createBinding(): ActivityCreateThemeBinding {
        return ActivityCreateThemeBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // Events are observed with the activity as lifecycle owner and passed through
        // EventObserver to an ActivityEventHandler bound to this activity.
        viewModel.events.observe(this, EventObserver(ActivityEventHandler(this)))
        binding.ivBack.setOnClickListener {
            handleExit(true)
        }

        binding.tvSave.ensureNotFastClick {
            onActionComplete()
        }
        binding.fbPreview.ensureNotFastClick {
            showPreview()
        }

        // System back and the toolbar back both call handleExit(true), so a back press with no
        // edits records a save event.
        onBackPressedDispatcher.addCallback(this) {
            handleExit(true)
        }
    }

    override fun initData() {

        // An empty TrackSpec stands in when the intent carries none, so merge always gets a
        // non-null source.
        val spec = TrackSpecUtils.getSpec(intent) ?: TrackSpec()
        TrackSpecUtils.merge(track, spec)
        DiyPageEnterState.show(this)

        // These fields live on a shared helper and outlive the activity. They are reset on every
        // entry, so selections and shown tabs from an earlier session do not leak into this one.
        // pageName is cleared first and then set from the merged track.
        ThemeTrackHelper.defaultBackground = ""
        ThemeTrackHelper.defaultButton = "button_default1"
        ThemeTrackHelper.defaultAnimation = "animation_default"
        ThemeTrackHelper.defaultSound = "sound_off"
        ThemeTrackHelper.pageName = ""
        ThemeTrackHelper.tabIndex = 0
        ThemeTrackHelper.selectedItems.clear()
        ThemeTrackHelper.shownTabs.clear()
        ThemeTrackHelper.changedItems.clear()
        ThemeTrackHelper.pageName = track.pageName

        pageAdapter = DiyPageAdapter(
            this, this
        )
        binding.viewPager.adapter = pageAdapter
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        // Keeps one neighbouring page on each side alive while swiping.
        binding.viewPager.offscreenPageLimit = 1

        // Stored so the page-change callback can skip tab styling while it is null; the same
        // instance is given to TabLayoutMediator.
        tabMediator = DiyTabStrategy(this, binding.tabLayout)
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager, tabMediator!!
        ).attach()

        binding.fbPreview.apply {
            // The cast assumes fbPreview sits in a CoordinatorLayout and throws otherwise. The
            // params are reassigned so the new behavior takes effect.
            val lp = this.layoutParams as CoordinatorLayout.LayoutParams
            lp.behavior = scrollBehavior
            this.layoutParams = lp
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver, IntentFilter().apply {
            addAction("action_finish_diy_event")
        })
    }

    /**
     * Created as a property initializer, so it exists before initData registers it. The
     * isFinishing check avoids calling finish a second time while the activity is already closing.
     */
    private val finishReceiver = object : DiyFinishReceiver() {
        override fun onFinish() {
            if (isFinishing) return
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first: the banner state is shown in adContainer, and
        // each state is asked to load again.
        DiySetNabState.show(binding.adContainer, this)
        DiySetNabState.load(this)
        DiyCreateState.load(this)
        DiyDetailEnterState.load(this)
        DiyUnlockRwState.load(this)
        DiyPageEnterState.load(this)
        DiyPageExitState.load(this)
        DiyPreloadState.load(this)
    }

    override fun onBgSelected(item: DiyBgSelectItem) {
        // The background's uri, download url, preview flag and lock go to applyBackground with
        // true; the custom-background flag is stored separately on completeTheme.
        viewModel.applyBackground(item.uri, item.downloadUrl, true, item.hasPreview, item.lock)
        viewModel.completeTheme.hasCustomBackground = item.hasCustomBackground
    }

    override fun onButtonSelected(item: DiyButtonItem?) {
        // A null item falls back to the default ButtonInfo instead of being ignored.
        viewModel.customTheme.isSaved = false

        val buttonInfo = item?.buttonInfo ?: ButtonInfo.getDefault()
        // Flat maps to key type 0, normal to 1, and any other button to 2.
        val keyType = if (ButtonInfo.getFlat().id == buttonInfo?.id) {
            0
        } else if (ButtonInfo.getNormal().id == buttonInfo?.id) {
            1
        } else {
            2
        }
        val isOldStyle = buttonInfo?.isOldStyle ?: false
        val isCurrentOldStyle = viewModel.customTheme.buttonInfo?.isOldStyle ?: false
        // The border opacity changes only when the old-style flag flips: new old-style over
        // current new-style gives 48, the reverse gives 255, and same-style keeps the current
        // value. For example, current old-style plus picked non-old-style gives 255.
        val keyBorderOpacity = if (isOldStyle && !isCurrentOldStyle) {
                48
            } else if (!isOldStyle && isCurrentOldStyle) {
                255
            } else {
                viewModel.customTheme.keyBorderOpacity
            }

        viewModel.customTheme.keyBorderOpacity = keyBorderOpacity
        viewModel.customTheme.setKeyBorderStyle(keyType, buttonInfo)
        viewModel.completeTheme.buttonThumbUrl = item?.thumbUrl ?: ""

        // A null item resets the button lock to Lock(0).
        viewModel.lockGroup.buttonLock = item?.lock ?: Lock(0)
        // Both the button and text-color flags are raised because the key border style changed.
        viewModel.buttonChanged.value = true
        viewModel.textColorChanged.value = true
        viewModel.isDirty = true
        viewModel.refresh()
    }

    override fun onEffectSelected(item: ButtonEffectItem?) {
        // A null effect is ignored, unlike a null button, which resets to the default.
        item?.let {
            viewModel.customTheme.buttonEffect = it
            viewModel.lockGroup.effectLock = it.lock ?: Lock(0)
            viewModel.effectChanged.value = true
            viewModel.isDirty = true
            viewModel.refresh()
        }
    }

    override fun onSoundSelected(item: DiySoundItem?) {
        item?.let {
            // An item without a sound returns from the whole method, leaving the theme and its
            // dirty flag untouched.
            val sound = it.sound ?: return
            viewModel.customTheme.sound = sound
            viewModel.lockGroup.soundLock = it.lock
            SoundCache.instance().add(sound)
            viewModel.isDirty = true
            viewModel.refresh()
        }
    }

    override fun onDestroy() {
        // Unregistered through applicationContext before super, matching the registration made in
        // initData.
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(finishReceiver)
        super.onDestroy()
    }

    /** Save: the edited theme goes on to the finish screen (save, unlock of locked parts, apply). */
    override fun onActionComplete() {
        // completeTheme is handed over through DataCache under "key_custom_theme" rather than in
        // the intent, and this activity is left running underneath.
        cache.DataCache.put("key_custom_theme", viewModel.completeTheme)
        startActivity(Intent(this, com.quaberia.diy.theme.complete.DiyThemeCompleteActivity::class.java))
    }

    override fun onReady() {
        ActivityUtils.setupStatusBar(this)
    }

    /**
     * Checks run in order: a visible preview is only hidden; unsaved edits open the dialog;
     * otherwise the activity finishes. back affects only whether a save event is recorded.
     */
    fun handleExit(back: Boolean) {
        if (previewFragment.isVisible) {
            hidePreview()
        } else if (viewModel.isDirty) {
            GeneralDialogFragment.builder.apply {
                setContent(getString(R.string.diy_exit_create_theme_text))
                setNegativeText(getString(R.string.diy_exit_create_theme_negative))
                // Records ExitAction with the changed items, shows the exit state, and finishes.
                setNegativeClick {
                    ThemeTrackHelper.trackExit(
                        ThemeTrackHelper.createSpec(), ThemeTrackHelper.changedItems, ExitAction
                    )

                    DiyPageExitState.show(this@CreateThemeActivity)
                    finish()

                    true
                }
                setPositiveText(getString(R.string.diy_exit_create_theme_positive))
                setPositiveColor(R.color.diy_permission_positive_color)
                // Records DiscardAction with the changed items and leaves the activity open.
                setPositiveClick {
                    ThemeTrackHelper.trackExit(
                        ThemeTrackHelper.createSpec(), ThemeTrackHelper.changedItems, DiscardAction
                    )
                    true
                }
            }.build().showDialog(supportFragmentManager, "ExitDialog")
        } else {
            // Only back-driven exits with no edits record a save event; onExitRequest passes false
            // and skips it.
            if (back) {
                ThemeTrackHelper.trackSave(
                    ThemeTrackHelper.createSpec(), SaveAction
                )
            }
            DiyPageExitState.show(this)
            finish()
        }
    }

    fun hidePreview() {
        if (previewFragment.isVisible) {
            // commitAllowingStateLoss lets the hide run even after state has been saved. Any
            // exception is printed, and the container is still set gone afterwards.
            try {
                supportFragmentManager.beginTransaction().apply {
                    hide(previewFragment)
                }.commitAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            g_2.setGone(binding.flPreviewContent)
        }
    }

    fun showPreview() {
        // Does nothing once the activity is finishing.
        if (isFinishing) return
        g_2.setVisible(binding.flPreviewContent)
        try {
            val fragmentManager: FragmentManager = this.supportFragmentManager
            // True only when the fragment was already added; a first add skips
            // updateLayoutVisibility.
            var showFlag = false
            fragmentManager.beginTransaction().apply {
                if (previewFragment.isAdded) {
                    showFlag = true
                    show(previewFragment)
                } else {
                    add(R.id.flPreviewContent, previewFragment).show(previewFragment)
                }
            }.commitAllowingStateLoss()
            // Runs the commit at once, so the fragment is already shown when
            // updateLayoutVisibility is called.
            fragmentManager.executePendingTransactions()
            if (showFlag) {
                previewFragment.updateLayoutVisibility()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onExitRequest() {
        handleExit(false)
    }

    override fun hidePreviewIfVisible() {
        // Reads the nullable backing binding, so the call does nothing when no binding exists.
        if (_binding?.flPreviewContent?.isVisible == true) {
            hidePreview()
        }
    }
}
