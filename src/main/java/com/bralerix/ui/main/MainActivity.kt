/*
 * Hosts the app's main screen: four bottom tab views switch between four fragment instances that
 * are built once and kept, with only the chosen one shown in the content frame. initViews maps
 * each tab view to an index from 0 to 3 and then hands the launch intent to handleIntent, which
 * reads extras to pick a tab, open a sticker-store sub-tab, or start settings or a theme detail
 * page. selectTab does every switch through showFragment in one immediate transaction and logs the
 * tab. showFragment also moves a home list entry from the activity's own intent into the arguments
 * of the fragment being shown. The class also shows the privacy consent dialog and an exit dialog,
 * and attaches the ad manager.
 */
package com.bralerix.ui.main

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.ArrayMap
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import base.BindingActivity
import com.ikeyboard.theme.black.pink.simple.R
import com.bralerix.model.app.Item
import com.bralerix.plugin.manager.App
import com.bralerix.ui.dialog.appexchange.AppExchangeStay
import com.bralerix.ui.settings.AppSettingsActivity
import com.bralerix.ui.themes.detail.ThemeDetailIntents
import com.bralerix.ui.weiget.CenterTextLayout
import ads.AdManager
import analytics.Analytics
import ui.appexchange.AppExchangeHelper
import binding.MainActivityBinding
import common.PostRunnable
import analytics.AnalyticsParams
import data.HomeListEntry
import home.HomeFragment
import home.KeyboardHomeRefresher
import britenix.BritenixListAdapter
import kotlinx.coroutines.launch
import mine.MyFragment
import privacy.PrivacyAgreeListener
import privacy.PrivacyBackKeyListener
import privacy.PrivacyClauseSpan
import privacy.PrivacyDialogState
import privacy.PrivacyDisagreeListener
import privacy.PrivacyDismissListener
import redeem.RedeemDialog
import region.RegionUtils
import router.TabRouter
import sticker.store.StickerStoreFragment
import util.ActivityUtils
import vip.VipThemeManager
import wallpaper.ui.WallpaperHomeFragment

class MainActivity : BindingActivity<MainActivityBinding>(), TabRouter.Listener {
    /**
     * Maps tab index (0 to 3) to its tab view; selectTab walks it to mark exactly the view whose
     * key equals the tab as selected.
     */
    private val tabViews = ArrayMap<Int, CenterTextLayout>(4)

    /**
     * Starts at 0 before any fragment is added, so the first selectTab(0) has to be forced or it
     * would skip the transaction.
     */
    private var currentTab = 0

    /**
     * Each fragment is given an empty arguments Bundle up front, so handleIntent and showFragment
     * can write into it with safe calls.
     */
    private val keyboardHomeFragment = HomeFragment().apply { arguments = Bundle() }
    private val wallpaperFragment = WallpaperHomeFragment().apply { arguments = Bundle() }
    private val stickerStoreFragment =
        StickerStoreFragment().apply { arguments = Bundle().apply { putString("key_source", "") } }
    private val myFragment = MyFragment().apply { arguments = Bundle() }

    /**
     * Inflates with no parent and checks every required child; missingId is set just before each
     * lookup, so if themeIV is absent the error names R.id.themeIV, the first view not found.
     */
    override fun createBinding(): MainActivityBinding {
        val view = layoutInflater.inflate(R.layout.main_activity, null, false)
        var missingId = R.id.fragmentContent
        val fragmentContent = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fragmentContent)
        if (fragmentContent != null) {
            missingId = R.id.keyboardPreviewIV
            val keyboardPreviewIV = ViewBindings.findChildViewById<CenterTextLayout>(view, R.id.keyboardPreviewIV)
            if (keyboardPreviewIV != null) {
                missingId = R.id.mainTabBackground
                val mainTabBackground = ViewBindings.findChildViewById<View>(view, R.id.mainTabBackground)
                if (mainTabBackground != null) {
                    missingId = R.id.myAppIV
                    val myAppIV = ViewBindings.findChildViewById<CenterTextLayout>(view, R.id.myAppIV)
                    if (myAppIV != null) {
                        missingId = R.id.themeIV
                        val themeIV = ViewBindings.findChildViewById<CenterTextLayout>(view, R.id.themeIV)
                        if (themeIV != null) {
                            missingId = R.id.wallpaperIV
                            val wallpaperIV = ViewBindings.findChildViewById<CenterTextLayout>(view, R.id.wallpaperIV)
                            if (wallpaperIV != null) {
                                // The layout root is cast to FrameLayout, so a root of another
                                // type fails here with a cast error.
                                return MainActivityBinding(
                                    view as FrameLayout,
                                    fragmentContent,
                                    keyboardPreviewIV,
                                    mainTabBackground,
                                    myAppIV,
                                    themeIV,
                                    wallpaperIV
                                )
                            }
                        }
                    }
                }
            }
        }
        // One of the views the binding needs is missing from the layout
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Registers the four tab views under indexes 0 to 3; they must be in tabViews before selectTab
     * runs, since its selected-state loop reads only the map.
     */
    override fun initViews() {
        binding.keyboardPreviewIV.apply {
            tabViews.put(0, this)
            setOnClickListener(tabClickListener)
        }

        binding.wallpaperIV.apply {
            tabViews.put(1, this)
            setOnClickListener(tabClickListener)
        }

        binding.themeIV.apply {
            tabViews.put(2, this)
            setOnClickListener(tabClickListener)
        }

        binding.myAppIV.apply {
            tabViews.put(3, this)
            setOnClickListener(tabClickListener)
        }
        // Forced because currentTab already equals 0; handleIntent runs after this, so any tab
        // named by the extras replaces this default.
        selectTab(0, true)
        handleIntent(intent)
    }

    /**
     * Any view id other than the first three falls through to 3, the index given to myAppIV.
     */
    private val tabClickListener = View.OnClickListener {
        val tab:Int = when (it.id) {
            R.id.keyboardPreviewIV -> {
                0
            }
            R.id.wallpaperIV -> {
                1
            }
            R.id.themeIV -> {
                2
            }
            else -> {
                3
            }
        }
        selectTab(tab)
    }

    /**
     * The ad callback checks isFinishing, so an activity already closing is not attached when ad
     * setup completes late.
     */
    override fun initData() {
        BritenixListAdapter.BritenixListener.update(null)
        VipThemeManager.getInstance().loadBoughtThemes()
        TabRouter.register(this, 2)
        AdManager.addInitializedListener(object : AdManager.AdCallback {
            override fun onInitialized() {
                if (isFinishing) {
                    return
                }
                AdManager.attachActivity(this@MainActivity)
            }
        })
        Analytics.logPageEvent(
            this, "main_page", "show",
            AnalyticsParams.builder(applicationContext)
        )
    }

    /**
     * Each extra is checked on its own, so several can apply in one call. For example, with
     * EMOTICONS and SOUNDS both present, tab 2 is selected once (the second selectTab sees no
     * change) and switchToTab runs twice, leaving the sound tab open.
     */
    private fun handleIntent(intent: Intent?) {
        val entry: HomeListEntry? =
            intent?.getSerializableExtra("extra_home_list_entry_type") as? HomeListEntry
        // showFragment reads the entry from getIntent(), not from this parameter; copying it there
        // lets an intent delivered via onNewIntent still reach the shown fragment.
        if (entry != null) {
            getIntent()?.putExtra("extra_home_list_entry_type", entry)
        }
        // The refresher is posted on the home fragment's root view, so it runs on a later pass of
        // the main loop; if that fragment has no binding yet, nothing is posted.
        if (intent?.hasExtra("MORE_APPS") == true) {
            selectTab(0, false)
            keyboardHomeFragment._binding?.run {
                root.post(PostRunnable(KeyboardHomeRefresher(keyboardHomeFragment), 1))
            }
        }
        // The default of 2 keeps a missing extra from matching; createIntent sends 0, which does
        // not match either, so only 1 opens the wallpaper tab here.
        if (intent?.getIntExtra("extra_main_tab", 2) == 1) {
            selectTab(1, false)
            // The wallpaper type is written into the fragment's arguments after the tab has
            // already been shown; -1 is used when the extra is present but not an int.
            if (intent.hasExtra("extra_wallpaper_type")) {
                wallpaperFragment.arguments?.putInt(
                    "extra_wallpaper_type",
                    intent.getIntExtra("extra_wallpaper_type", -1)
                )
            }
        }
        if (intent?.hasExtra("EMOTICONS") == true) {
            selectTab(2, false)
            stickerStoreFragment.switchToTab(stickerStoreFragment.textFaceTabType)
        }
        if (intent?.hasExtra("COOLFONTS") == true) {
            selectTab(2, false)
            stickerStoreFragment.switchToTab(stickerStoreFragment.coolFontTabType)
        }

        if (intent?.hasExtra("TEXTART") == true) {
            selectTab(2, false)
            stickerStoreFragment.switchToTab(stickerStoreFragment.textArtTabType)
        }
        if (intent?.hasExtra("STICKERS") == true) {
            selectTab(2, false)
            // The sticker sub-tab is selected by the literal index 0, while the others use type
            // fields read from the fragment.
            stickerStoreFragment.switchToTab(0)
        }
        if (intent?.hasExtra("SOUNDS") == true) {
            selectTab(2, false)
            stickerStoreFragment.switchToTab(stickerStoreFragment.soundTabType)
        }
        // Settings opens on top of this screen and leaves the current tab as it is.
        if (intent?.hasExtra("SETTINGS") == true) {
            val settingIntent = Intent(this, AppSettingsActivity::class.java)
            startActivity(settingIntent)
        }
        // A theme page opens only when pub_id is present and open_page equals 5; the Item built
        // here has only its key set, and that key may be null if theme_key is missing.
        if (intent?.hasExtra("pub_id") == true && intent.hasExtra("open_page") && intent.getIntExtra(
                "open_page", -1
            ) == 5
        ) {
            val key = intent.getStringExtra("theme_key")
            val pubId = intent.getIntExtra("pub_id", 0)
            val theme = Item()
            theme.key = key
            val themeIntent = ThemeDetailIntents.createPushIntent(
                this@MainActivity, theme, pubId
            )
            themeIntent.putExtra("page_name", "push")
            startActivity(themeIntent)
        }
    }

    /**
     * The transaction and the analytics event run only when force is set or the tab changes, but
     * the selected state of the tab views is reset on every call. Indexes 1 to 3 show their own
     * fragment and any other value shows the keyboard home.
     */
    fun selectTab(tab: Int, force: Boolean = false) {
        if (force || currentTab != tab) {
            currentTab = tab
            val fm = supportFragmentManager
            val ft = fm.beginTransaction()
            when (tab) {
                1 -> showFragment(
                    ft,
                    wallpaperFragment,
                    "WallpaperFragment",
                    keyboardHomeFragment,
                    myFragment,
                    stickerStoreFragment
                )
                2 -> showFragment(
                    ft,
                    stickerStoreFragment,
                    "StickerStoreFragment",
                    keyboardHomeFragment,
                    wallpaperFragment,
                    myFragment
                )
                3 -> showFragment(
                    ft,
                    myFragment,
                    "MyFragment",
                    keyboardHomeFragment,
                    wallpaperFragment,
                    stickerStoreFragment
                )
                else -> showFragment(
                    ft,
                    keyboardHomeFragment,
                    "KeyboardHomeFragment",
                    wallpaperFragment,
                    stickerStoreFragment,
                    myFragment
                )
            }
            // Run now, so that a tab picked right after (a start extra) finds this page added and
            // hides it; AllowingStateLoss does not throw when the commit lands after state has been
            // saved, for example when handleIntent runs from onNewIntent.
            ft.commitNowAllowingStateLoss()
            // The label comes from the same index used for the fragment; values outside 1 to 4 are
            // logged as "keyboard".
            val params = AnalyticsParams.builder(applicationContext)
            params.add(
                "tab",
                when (tab) {
                    1     -> "wallpaper"
                    2     -> "customize+"
                    3     -> "my download"
                    4     -> "shareit"
                    else  -> "keyboard"
                }
            )
            Analytics.logPageEvent(applicationContext, "main_page", "tab_show", params)
        }
        // A tab with no entry in tabViews leaves every tab view unselected.
        for (i in 0 until tabViews.size) {
            val key = tabViews.keyAt(i)
            if (key == tab) {
                tabViews[key]!!.isSelected = true
            } else {
                tabViews[key]!!.isSelected = false
            }
        }
    }

    /**
     * The list entry is removed from the intent after being read, so only the first fragment shown
     * after it arrives gets it. Later calls still run putSerializable with null, which overwrites
     * the entry stored by an earlier call. Fragments not yet added are skipped when hiding, and
     * the shown fragment is added under its tag the first time.
     */
    private fun showFragment(
        ft: FragmentTransaction,
        showFragment: Fragment,
        tag: String,
        vararg hideFragments: Fragment
    ) {
        val intent = getIntent()
        if (intent != null) {
            val listEntry =
                intent.getSerializableExtra("extra_home_list_entry_type") as? HomeListEntry
            intent.removeExtra("extra_home_list_entry_type")
            if (null == showFragment.arguments) {
                showFragment.arguments = Bundle()
            }
            showFragment.arguments?.putSerializable(
                "extra_home_list_entry_type",
                listEntry
            )
        }
        for (f in hideFragments) {
            if (f.isAdded) {
                ft.hide(f)
            }
        }
        if (showFragment.isAdded) {
            ft.show(showFragment)
        } else {
            ft.add(R.id.fragmentContent, showFragment, tag)
                .show(showFragment)
        }
    }

    /**
     * Matches the forced selectTab(0) in initViews.
     */
    override fun getInitialTab(): Int {
        return 0
    }

    /**
     * super is never called, so Back does not close this screen directly. The helper is asked for
     * an exit dialog, and the redeem dialog is shown when it returns null; both run in
     * lifecycleScope, which is cancelled when the activity is destroyed.
     */
    override fun onBackPressed() {
        lifecycleScope.launch {
            val dialog = AppExchangeHelper.createDialog(this@MainActivity, AppExchangeStay, "app_exit")
            if (dialog == null) {
                RedeemDialog().showDialog(supportFragmentManager, "redeem")
            } else {
                dialog.showDialog(supportFragmentManager, "appExchange")
            }
        }
    }

    /**
     * The helper's shown flag is reset only after super.finish() has run.
     */
    override fun finish() {
        super.finish()
        AppExchangeHelper.shown = false
    }

    /**
     * Without the super call the fragment manager stores nothing, so a recreated activity restores
     * no fragments and adds its own new instances through selectTab.
     */
    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
        // State is deliberately not saved
    }

    /**
     * getIntent() still returns the earlier intent here, which is why handleIntent copies the list
     * entry onto it.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Attaches again on every resume, as well as from the ad-initialized callback in initData.
     */
    override fun onResume() {
        super.onResume()
        AdManager.attachActivity(this)
    }

    /**
     * Does nothing while the activity is finishing or while the dialog kept in PrivacyDialogState
     * is showing. The stored agreement flag is loaded into Analytics.isAgree only when
     * can_show_privacy is true, and the dialog is built only when showing is allowed and the user
     * has not agreed.
     */
    override fun showPrivacyDialog(forceCheckPolicyChange: Boolean) {
        if (isFinishing) return
        val privacyDialog = PrivacyDialogState.dialog
        if (privacyDialog?.isShowing == true) {
            return
        }
        val context: Context = this
        val pref = PreferenceManager.getDefaultSharedPreferences(this)
        val canShow = pref.getBoolean("can_show_privacy", true)
        if (canShow) {
            Analytics.isAgree = pref.getBoolean("isAgree", false)
        }
        if (canShow && !Analytics.isAgree) {
            val layout =
                LayoutInflater.from(context).inflate(R.layout.dialog_privacy_new, null)
            val tvContent = layout.findViewById<View>(R.id.tv_content) as TextView
            val appName = getString(com.kika.modulesystem.R.string.app_name)
            val string = String.format(getString(R.string.privacy_policy_content), appName)
            val text = SpannableString(string)
            val privacyStr = getString(R.string.privacy_policy)
            // The span covers the first place where the policy title appears inside the formatted
            // content text.
            val start = string.indexOf(privacyStr)
            val end = start + privacyStr.length
            text.setSpan(PrivacyClauseSpan(this), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            text.setSpan(
                ForegroundColorSpan(Color.parseColor("#1B9AE7")),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvContent.text = text
            tvContent.movementMethod = LinkMovementMethod.getInstance()
            val tvAgree = layout.findViewById<TextView>(R.id.btn_agree)
            val tvDisagree = layout.findViewById<TextView>(R.id.btn_no)
            val appContext = App.getContext()
            // Only the first 28 entries of euCountries are checked. The debug path needs both the
            // "privacy" tag and at least one country tag to be loggable.
            val euCountries = PrivacyDialogState.euCountries
            // EU region: forced through debug log tags, or matched by the country code
            val isEuRegion =
                (Log.isLoggable("privacy", Log.DEBUG) &&
                    (0 until 28).any { Log.isLoggable(euCountries[it], Log.DEBUG) }) ||
                    RegionUtils.getCountryCode(appContext).let { country ->
                        (0 until 28).any { euCountries[it].equals(country, ignoreCase = true) }
                    }
            // In the EU case the disagree button is hidden and the listeners get the EU flag, so
            // agreeing or pressing Back follows the EU handling.
            tvDisagree.visibility = if (isEuRegion) View.GONE else View.VISIBLE
            tvAgree.setOnClickListener(PrivacyAgreeListener(isEuRegion, this))
            tvDisagree.setOnClickListener(PrivacyDisagreeListener(this))

            // The dialog is kept in shared state before it is shown, so a later call can see it
            // through isShowing; it cannot be cancelled, and the Back key goes to the key
            // listener.
            val dialog = Dialog(context, R.style.MyDialog)
            PrivacyDialogState.dialog = dialog
            dialog.setCancelable(false)
            dialog.setContentView(layout)
            dialog.setOnKeyListener(PrivacyBackKeyListener(isEuRegion, this))
            dialog.setOnDismissListener(PrivacyDismissListener())
            val window = dialog.window
            window?.setDimAmount(0.5f)
            if (isEuRegion) {
                Analytics.logEvent(this, "eu_privacy_pop", "pop_show")
            } else {
                Analytics.logEvent(this, "privacy_pop", "pop_show")
            }
            dialog.show()
        }
    }

    override fun checkLaunchDialogs() {
        ActivityUtils.handleLaunchDialogs(this)
    }

    companion object {
        /**
         * Sets extra_main_tab to 0, which handleIntent does not act on, so the screen opens on the
         * default keyboard tab.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, MainActivity::class.java).apply {
                putExtra("extra_main_tab", 0)
            }
        }
    }
}
