/*
 * Shows the app's settings menu as a RecyclerView list fed by AppSettingsViewModel and turns each
 * tapped item's numeric id into a screen launch, a system intent, or the consent form.
 * createBinding builds the view binding, initViews attaches the adapter and toolbar, and
 * initObservers mirrors the view model's menuItems into the adapter and installs the click
 * handler. Items 5, 1 and 3 first check whether keyboard setup is still required and, if so, open
 * the setup screen instead. onUserConsentUpdated appends an id-14 consent entry to the view
 * model's menuItemList.
 */
package com.bralerix.ui.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import base.BindingActivity
import app.clicks.ViewClickHandler
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.google.android.gms.internal.consent_sdk.zzc
import com.ikeyboard.theme.black.pink.simple.R
import com.bralerix.event.app.EventTracker
import com.bralerix.ui.LanguageChooserActivity
import com.bralerix.ui.SettingsActivity
import com.bralerix.ui.WebViewActivity
import app.ui.binding.ActivityAppSettingsBinding
import dictionary.DictionarySettings
import theme.ThemeManager
import launcher.LaunchUtils
import menu.AppSettingsViewModel
import menu.ConsentFormListener
import menu.MenuAdapter
import menu.MenuItem
import network.NetworkUtils
import resources.ResourceUtils
import router.TabRouter
import setup.SetupBundleBuilder
import tabs.KeyboardLanguage
import wallpaper.SettingsScreen
import java.util.Locale

class AppSettingsActivity : BindingActivity<ActivityAppSettingsBinding>(), TabRouter.Listener {

    private val viewModel: AppSettingsViewModel by viewModels()
    private val adapter = MenuAdapter()
    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires. The empty callback means any result from the launched screen
     * is ignored.
     */
    private val settingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    public override fun getTitleRes(): Int {
        return 0
    }

    /**
     * Builds the binding by hand. missingId always holds the id of the lookup in progress, so the
     * exception names the view that was absent; for example, a found recycler with no toolbar
     * reports tool_bar.
     */
    public override fun createBinding(): ActivityAppSettingsBinding {
        val view: View = layoutInflater.inflate(R.layout.activity_app_settings, null, false)
        var missingId = R.id.recycler_list1
        val recyclerList1 = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_list1)
        if (recyclerList1 != null) {
            missingId = R.id.tool_bar
            val toolBar = ViewBindings.findChildViewById<Toolbar>(view, R.id.tool_bar)
            if (toolBar != null) {
                // The layout's root must be a LinearLayout, or this cast throws
                // ClassCastException.
                return ActivityAppSettingsBinding(view as LinearLayout, recyclerList1, toolBar)
            }
        }
        // Reached only when one of the two lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    public override fun initObservers() {
        // A null emission leaves the adapter's current items untouched. Otherwise the whole list
        // is replaced, which is why a full notifyDataSetChanged follows rather than a ranged
        // update.
        viewModel.menuItems.observe(this) { items ->
            if (items != null) {
                adapter.items.clear()
                adapter.items.addAll(items)
                adapter.notifyDataSetChanged()
            }
        }
        adapter.onItemClick = { item ->
            when (item.id) {
                // Settings: the event is tracked only when setup was not needed, and it is tracked
                // even when the screen could not open and the toast is shown instead.
                5 -> {
                    if (!launchKeyboardSetupIfNeeded()) {
                        if (SettingsScreen.canOpen()) {
                            startActivity(Intent(this, SettingsActivity::class.java))
                        } else {
                            showToast(R.string.setting_load_failed)
                        }
                        EventTracker.track(this, "app_menu", "settings", "item")
                    }
                }
                // Personal dictionary: opens the system user-dictionary settings by action string
                // in a new task.
                1 -> {
                    if (!launchKeyboardSetupIfNeeded()) {
                        val dictionaryState = DictionarySettings.state
                        val intent = Intent()
                        intent.action = "android.settings.USER_DICTIONARY_SETTINGS"
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                        EventTracker.track(this, "app_menu", "personal_dictionary", "item")
                    }
                }
                // Language: this needs both finished setup and a non-null current keyboard
                // language; otherwise the tap does nothing and nothing is tracked.
                3 -> {
                    if (!launchKeyboardSetupIfNeeded() && KeyboardLanguage.instance.current != null) {
                        val intent = Intent()
                        intent.setClass(this, LanguageChooserActivity::class.java)
                        intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                                or Intent.FLAG_ACTIVITY_CLEAR_TOP
                                or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                        startActivity(intent)
                        EventTracker.track(this, "app_menu", "language", "item")
                    }
                }
                // Feedback: a mailto URI with ACTION_SENDTO limits the chooser to mail apps. Any
                // exception, such as no app being able to handle it, is swallowed, and the event
                // is tracked either way.
                6 -> {
                    val email = getString(R.string.email)
                    val subject = getString(R.string.title_feedback)
                    try {
                        val uri = Uri.parse("mailto:$email")
                        val intent = Intent(Intent.ACTION_SENDTO)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.data = uri
                        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
                        intent.putExtra(Intent.EXTRA_TEXT, "")
                        startActivity(intent)
                    } catch (ignore: Exception) {
                    }
                    EventTracker.track(this, "app_menu", "feedback", "item")
                }
                // FAQ: the query takes the language from the resource configuration and the
                // country from the default locale, falling back to "US" if that lookup throws. The
                // URL and title are then passed to WebViewActivity as extras.
                7 -> {
                    val locale = resources.configuration.locale
                    val url = "https://api.assets-service.example/assets/getAssets?" +
                            "packageName=" + "com.neon.led.theme.keyboard" +
                            "&lang=" + locale.language +
                            "&country=" + try {
                        Locale.getDefault().country
                    } catch (e: Exception) {
                        "US"
                    } +
                            "&version=0" + "&phone=" + Build.MANUFACTURER + "&type=faq"
                    val title = getString(R.string.title_faq)
                    val intent = Intent(this, WebViewActivity::class.java)
                    intent.putExtra("title", title)
                    intent.putExtra("url", url)
                    startActivity(intent)
                    EventTracker.track(this, "app_menu", "help", "item")
                }
                9 -> {
                    startActivity(Intent(this, AboutActivity::class.java))
                    EventTracker.track(this, "app_menu", "about", "item")
                }
                // Share: the store link is appended after the formatted share text, and the result
                // is sent through a chooser. A failure is only printed, and the event is still
                // tracked.
                11 -> {
                    try {
                        val shareContent = getString(
                            R.string.about_share_content,
                            getString(com.kika.modulesystem.R.string.app_name)
                        ) + "https://play.google.com/store/apps/details?id=com.ikeyboard.theme.black.pink.simple"
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.type = "text/plain"
                        intent.putExtra(Intent.EXTRA_TEXT, shareContent)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(
                            Intent.createChooser(intent, resources.getString(R.string.title_about))
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    EventTracker.track(this, "app_menu", "share", "item")
                }
                // Consent: this id matches the entry that onUserConsentUpdated appends. Unlike the
                // other items, no event is tracked here.
                14 -> {
                    val consentInformation = zzc.zza(this)
                    consentInformation.zzc().zze(
                        this,
                        ConsentFormListener
                    )
                }
            }
        }
    }

    /**
     * Must run after the binding exists. The toolbar's back navigation is delegated to
     * ViewClickHandler with code 10, and the activity registers itself with TabRouter using 3.
     */
    public override fun initViews() {
        binding.recyclerList1.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        binding.recyclerList1.adapter = adapter
        binding.toolBar.setNavigationOnClickListener(ViewClickHandler(this, 10))
        TabRouter.registerListener(this, 3)
    }

    // Registering with no privacy dialog due: the consent already given is learnt at once.
    override fun checkLaunchDialogs() = onUserConsentUpdated(analytics.Analytics.isAgree)

    // Appends the consent entry unless the list is empty or already ends with it.
    override fun onUserConsentUpdated(userConsent: Boolean) {
        // A false value changes nothing, so an entry that was already added is not removed.
        if (userConsent) {
            val model = viewModel
            // When the value is null or not a MutableList, a new empty list is used instead, and
            // because it is empty the append below is skipped.
            val list = (model.menuItemList.value as? MutableList<MenuItem>) ?: ArrayList()
            val lastItem = if (list.isNotEmpty()) list.last() else null
            val consentItem = MenuItem(
                14,
                ResourceUtils.getDrawable(model, R.drawable.menu_user_consent),
                ResourceUtils.getString(model, R.string.text_user_consent)
            )
            // This is stored even when the entry ends up not being appended.
            model.userConsentItem = consentItem
            // Example: ids [5, 1, 3] end with 3, so 14 is appended to give [5, 1, 3, 14]. A second
            // call then sees a last id of 14 and adds no duplicate.
            if (lastItem != null && lastItem.id != 14) {
                list.add(consentItem)
                // Assigning the same list instance again re-publishes it to observers of
                // menuItemList.
                model.menuItemList.value = list
            }
        }
    }

    // Opens the keyboard setup screen when it is still required; returns true if it was opened.
    private fun launchKeyboardSetupIfNeeded(): Boolean {
        // Returning false lets the calling menu branch carry on with its own action.
        if (!NetworkUtils.needsKeyboardSetup(this)) {
            return false
        }
        val currentTask = ThemeManager.Holder.INSTANCE.currentTheme
        // Without a current theme, both values fall back to empty strings rather than null.
        val source = currentTask?.packageName ?: ""
        val theme = currentTask?.name ?: ""
        val bundle = SetupBundleBuilder.build("settings", source, theme)
        val intent = Intent(this, SetupKeyboardActivity::class.java)
        intent.putExtra("extra_bundle", bundle)
        // The setup screen goes through settingsLauncher, so its result is dropped by the empty
        // callback.
        LaunchUtils.launch(settingsLauncher, intent)
        return true
    }

    companion object {
        /**
         * Opens this screen from any Context without adding intent flags.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, AppSettingsActivity::class.java))
        }
    }
}
