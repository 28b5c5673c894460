/*
 * Shows the keyboard home screen: a pager of theme pages with a tab strip, apply and preview
 * buttons, and an optional partner image. setupViews builds the pager adapter and tab mediator,
 * and observeViewModel then fills that adapter from the pages LiveData and mirrors the load state
 * onto a status view. Both apply paths, the partner image and the return from the setup screen all
 * lead to openTryout. Page views are logged through trackCurrentPage when pages arrive and
 * whenever the fragment becomes visible.
 */
package home

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayoutMediator
import com.ikeyboard.theme.black.pink.simple.R
import com.ikeyboard.theme.black.pink.simple.databinding.FragmentKeyboardHomeBinding
import com.bralerix.ui.themes.detail.ThemeDetailIntents
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import adapter.LoadState
import analytics.Analytics
import com.applovin.impl.a.a.b.a.d_2
import app.clicks.ViewClickHandler
import base.BaseBindingFragment
import app.diy.DiyPageEnterState
import app.diy.DiyPageExitState
import launch.ActivityLaunchers
import listener.LambdaClickListener
import luck.AppLuckViewModel
import pager.HomePagerAdapter
import placement.HomeAdPlacement
import setup.SetupBundles
import home.SelectedTabStyle
import tabstyle.TabStyleListener
import analytics.AnalyticsParams
import analytics.Analytics as EventLogger
import transformation.PreviewTransformation
import network.NetworkUtils

class HomeFragment : BaseBindingFragment<FragmentKeyboardHomeBinding>() {

    /**
     * Assigned in setupViews; the pages observer reads it, so setupViews must have run before the
     * first pages value arrives.
     */
    private lateinit var homePagerAdapter: HomePagerAdapter
    private lateinit var tabLayoutMediator: TabLayoutMediator

    private val homeViewModel: ThemeCategoriesViewModel by viewModels()
    private val luckViewModel: AppLuckViewModel by viewModels {
        AppLuckViewModel.Factory(1)
    }

    /**
     * These three values are filled from resources in setupViews and stay null or zero until then.
     */
    var expandedBackground: Drawable? = null
    @ColorInt
    var expandedBgColor: Int = 0
    @ColorInt
    var neonBgColor: Int = 0
    var selectedPosition: Int = 0

    /**
     * Opens the tryout whenever the setup screen returns, whatever its result code.
     */
    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        openTryout()
    }

    val trackPageRunnable = Runnable { trackCurrentPage() }

    /** One listener, which the tab strip adds only once however often the pages arrive. */
    private val tabSelectedListener = HomeTabSelectedListener(this)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentKeyboardHomeBinding {
        return FragmentKeyboardHomeBinding.inflate(inflater, container, false)
    }

    override fun observeViewModel() {
        // The container gets the host package name here; onVisibilityChanged later starts and
        // stops it.
        binding.KeyboardContainer.set(requireContext().packageName)

        binding.applyV.setOnClickListener(LambdaClickListener { startApplyFlow(isApply = true) })
        binding.KeyboardContainer.setOnClickListener(LambdaClickListener { startApplyFlow(isApply = false) })
        binding.categoryStatusView.setRetryListener { homeViewModel.load() }

        homeViewModel.loadState.observe(viewLifecycleOwner) { state ->
            binding.categoryStatusView.setErrorVisible(false)
            binding.categoryStatusView.setLoadingVisible(false)
            when (state) {
                LoadState.LOADING -> binding.categoryStatusView.setLoadingVisible(true)
                LoadState.ERROR -> binding.categoryStatusView.setErrorVisible(true)
                else -> {}
            }
        }

        homeViewModel.pages.observe(viewLifecycleOwner) { list ->
            val adapter = homePagerAdapter
            // The list is replaced in full and the whole adapter refreshed, so a second emission
            // never appends to the first.
            adapter.items.clear()
            adapter.items.addAll(list)
            adapter.notifyDataSetChanged()
            // Logged here because trackCurrentPage skips while the tab strip has no tabs, which is
            // the case before any pages exist.
            trackCurrentPage()
            binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)
        }

        homeViewModel.load()

        luckViewModel.appLuckEntry.observe(viewLifecycleOwner) { entry ->
            val src = entry.creative?.src ?: return@observe
            Glide.with(this)
                .load(src)
                .into(binding.ivPartnerEntry)
            binding.ivPartnerEntry.visibility = View.VISIBLE
            binding.ivPartnerEntry.setOnClickListener { openTryout() }
        }
        luckViewModel.load()
    }

    override fun setupViews() {
        binding.diyFloatAction.setOnClickListener(d_2(this, 14))

        binding.appMore.setOnClickListener(ViewClickHandler(this, 7))

        val context = requireContext()

        expandedBackground = ContextCompat.getDrawable(
            context,
            R.drawable.bg_shape_home_tablayout_expanded
        )
        expandedBgColor = ContextCompat.getColor(context, R.color.bg_home_expanded_color)
        neonBgColor = ContextCompat.getColor(context, R.color.neon_bg_color)

        binding.appActionBar.addOnOffsetChangedListener(HomeAppBarOffsetListener(this))

        val activity = requireActivity()
        Glide.with(activity)
            .load(R.drawable.keyboard_preview_screenshot)
            .transform(PreviewTransformation())
            .into(binding.bgIV)

        val families = ThemePageFactory
        homePagerAdapter = HomePagerAdapter(this, families)

        // The adapter must be set before attach below, because TabLayoutMediator throws when the
        // pager has no adapter.
        binding.viewPager2.adapter = homePagerAdapter

        tabLayoutMediator = TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager2,
            HomeTabConfigurationStrategy(this)
        )

        // The styling listener is added before attach, so it is already registered when the
        // mediator creates the tabs.
        binding.tabLayout.addOnTabSelectedListener(
            TabStyleListener(binding.tabLayout, SelectedTabStyle.value)
        )
        tabLayoutMediator.attach()
    }

    private fun startApplyFlow(isApply: Boolean) {
        // Once the keyboard is set up, the setup screen is skipped and the tryout opens directly.
        if (NetworkUtils.needsSetup(requireActivity())) {
            val bundle = SetupBundles.create()
            val activity = requireActivity()
            val intent = SetupKeyboardActivity.create(activity, bundle)
            ActivityLaunchers.launchIntent(settingsLauncher, intent)
        } else {
            openTryout()
        }
        // The event is sent after either branch, so a click is counted whether or not setup is
        // needed.
        val eventName = if (isApply) "apply_click" else "preview_click"
        Analytics.reportEvent(context, "keyboard_page", eventName, AnalyticsParams.build(requireContext()))
    }

    fun trackCurrentPage() {
        // Returns quietly when the view is gone. For example, with the pager on item 2 the page is
        // logged as "keyboard_page_" followed by the adapter's name for position 2.
        val binding = _binding ?: return
        if (binding.tabLayout.tabCount <= 0) return
        val adapter = homePagerAdapter
        EventLogger.logPage(this, "keyboard_page_${adapter.getPageName(binding.viewPager2.currentItem)}")
    }

    fun openTryout() {
        // Does nothing when the fragment is detached or the package name is null.
        val context = activity ?: return
        val packageName = context.packageName ?: return
        // The pending task for this package is cancelled before the tryout activity starts.
        ThemeDetailIntents.cancelPackageTask(packageName)
        context.startActivity(
            TryoutKeyboardActivity.createPackageIntent(context, packageName, "keyboard", null)
        )
    }

    override fun onResume() {
        super.onResume()
        val activity = activity ?: return
        // All three loads run on every resume, not only the first one.
        HomeAdPlacement.load(activity)
        DiyPageEnterState.load(activity)
        DiyPageExitState.load(activity)
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            // The container runs only while the fragment is visible, and each return to visibility
            // logs the current page again.
            binding.KeyboardContainer.start()
            trackCurrentPage()
        } else {
            binding.KeyboardContainer.stop()
        }
    }

    companion object
}
