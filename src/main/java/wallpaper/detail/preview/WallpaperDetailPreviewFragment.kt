/*
 * Shows one wallpaper's preview page inside a detail screen, with a list of that detail's other
 * wallpapers below it. The fragment binds its views by hand and loads the wallpaper from its
 * arguments through a fragment-scoped page view model. It then mirrors that model's loading,
 * error, image, content and unlock state onto the preview image, the live wallpaper layout and the
 * setup/unlock buttons. Apply and unlock requests go through an activity-scoped view model shared
 * by sibling pages, and each reply is acted on only when its wallpaper equals this page's. A
 * set-dialog result raises a flag that the next onResume turns into opening the result screen and
 * finishing the activity.
 */
package wallpaper.detail.preview

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.data.model.TitleItem
import com.bralerix.data.model.WallpaperItem
import com.bralerix.data.model.wallpaper.WallpaperPreviewItem
import com.bralerix.data.model.wallpaper.isLocked
import detail.WallpaperDetailAdapter
import wallpaper.feed.gridLayout
import base.BaseBindingFragment
import com.bumptech.glide.Glide
import com.facebook.internal.o_2
import com.ikeyboard.theme.black.pink.simple.R
import com.kk.wallpaper.pack.view.WallpaperLayout
import com.bralerix.data.model.wallpaper.State
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.model.wallpaper.set
import app.ui.binding.FragmentWallpaperDetailPreviewBinding
import app.wallpaper.WallpaperSetDialog
import com.bralerix.ui.result.WallpaperResultActivity
import sticker.SetAsViewModel
import com.bralerix.ui.wallpaper.detail.WallpaperDetailNewActivity
import com.bralerix.ui.wallpaper.detail.WallpaperPreviewContainer
import com.bralerix.ui.weiget.StatusPageView
import event.Event
import event.EventObserver
import kotlinx.coroutines.launch
import manager.WallpaperStateManager
import player.PlayableView
import util.DisplayUtils

class WallpaperDetailPreviewFragment :
    BaseBindingFragment<FragmentWallpaperDetailPreviewBinding>() {

    companion object

    /**
     * Scoped to this fragment, so each preview page loads and holds its own wallpaper.
     */
    private val wallpaperViewModel by viewModels<WallpaperPageViewModel>()
    /**
     * Shared by every page of the activity, which is why each of its observers below first
     * compares wallpapers.
     */
    private val setAsViewModel by activityViewModels<SetAsViewModel>()
    private val previewViewModel by viewModels<PreviewViewModel>()
    fun getViewModel() = previewViewModel
    /**
     * Activity-scoped; its wallpapers list feeds the related items in the list below the preview.
     */
    private val detailViewModel by activityViewModels<WallpaperPreviewViewModel>()
    private val detailAdapter = WallpaperDetailAdapter()
    private var orientationListener: OrientationEventListener? = null
    /**
     * Set by the set dialog's fragment result and consumed, then cleared, in onResume.
     */
    private var resultPending = false
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentWallpaperDetailPreviewBinding {
        // missingId always holds the id being looked up, so when a lookup returns null the
        // return@run leaves the block and the exception below names exactly that view.
        val view = inflater.inflate(R.layout.fragment_wallpaper_detail_preivew, container, false)
        var missingId = R.id.ivPreview
        run {
            val ivPreview =
                ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@run
            missingId = R.id.ivSetup
            val ivSetup =
                ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@run
            missingId = R.id.ivUnlock
            val ivUnlock =
                ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@run
            missingId = R.id.layoutPreviewGuid
            val layoutPreviewGuid =
                ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: return@run
            missingId = R.id.layoutWallpaperContainer
            // Only checked for presence; the binding does not keep this view.
            ViewBindings.findChildViewById<RelativeLayout>(view, missingId) ?: return@run
            missingId = R.id.loadingBar
            val loadingBar =
                ViewBindings.findChildViewById<ProgressBar>(view, missingId) ?: return@run
            missingId = R.id.loadingView
            val loadingView =
                ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = R.id.previewContainer
            ViewBindings.findChildViewById<WallpaperPreviewContainer>(view, missingId) ?: return@run
            missingId = R.id.statusView
            val statusView =
                ViewBindings.findChildViewById<StatusPageView>(view, missingId) ?: return@run
            missingId = R.id.tvFindMore
            val tvFindMore =
                ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
            missingId = R.id.wallpaperLayout
            val wallpaperLayout =
                ViewBindings.findChildViewById<WallpaperLayout>(view, missingId) ?: return@run
            // Assumes the layout's root is a ConstraintLayout; any other root fails this cast.
            return FragmentWallpaperDetailPreviewBinding(
                view as ConstraintLayout,
                ivPreview,
                ivSetup,
                ivUnlock,
                layoutPreviewGuid,
                loadingBar,
                loadingView,
                statusView,
                tvFindMore,
                wallpaperLayout
            )
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun observeViewModel() {
        wallpaperViewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.loadingView.visibility = if (loading) View.VISIBLE else View.GONE
            binding.loadingBar.visibility = if (loading) View.VISIBLE else View.GONE
        }
        wallpaperViewModel.errorVisible.observe(viewLifecycleOwner) { visible ->
            binding.statusView.setErrorVisible(visible)
            // The retry listener is set again on every change of errorVisible; a retry rereads the
            // arguments and reloads.
            binding.statusView.setRetryListener {
                loadPreviewWallpaper()
            }
        }
        wallpaperViewModel.wallpaperUpdates.observe(viewLifecycleOwner) { wallpaper ->
            if (wallpaper.isInternalWallpaper()) {
                Glide.with(binding.ivPreview)
                    .load(o_2.N(resources))
                    .into(binding.ivPreview)
            } else {
                val requestBuilder = Glide.with(binding.ivPreview)
                    .load(wallpaper.content.imageUrl)
                    .thumbnail(
                        Glide.with(binding.ivPreview)
                            .load(wallpaper.thumbUrl)
                    )
                    .centerCrop()
                requestBuilder.into(binding.ivPreview)
            }
        }
        wallpaperViewModel.content.observe(viewLifecycleOwner) { content ->
            val entryFrom = activity?.getIntent()?.getIntExtra("extra_entry_from", -1)
            val wallpaper = wallpaperViewModel.wallpaper
            previewViewModel.entryFrom = entryFrom
            // The guide is only prepared once the page model has a wallpaper; it runs in the
            // preview model's own scope rather than the view's.
            if (wallpaper != null) {
                previewViewModel.wallpaper = wallpaper
                previewViewModel.viewModelScope.launch {
                    previewViewModel.prepareGuide(wallpaper)
                }
            }
            binding.wallpaperLayout.let { layout ->
                val layoutWidth = binding.wallpaperLayout.width
                val scale =
                    layoutWidth.toFloat() / DisplayUtils.getScreenWidth(binding.wallpaperLayout.context)
                layout.setViewScale(scale)
                layout.setData(content)
            }
            // Posted on the preview image, so it runs 300 ms later on the main thread.
            binding.ivPreview.postDelayed({
                previewViewModel.onOrientationSettled()
            }, 300)
        }
        wallpaperViewModel.unlockState.observe(viewLifecycleOwner) { state ->
            binding.ivSetup.visibility = View.GONE
            binding.ivUnlock.visibility = View.GONE


            when (state) {
                1 -> {
                    binding.ivSetup.visibility = View.VISIBLE
                }

                2 -> {
                    binding.ivUnlock.visibility = View.VISIBLE
                }

                4 -> {
                    binding.ivSetup.visibility = View.VISIBLE
                }

                else -> {
                    // no-op: other states hide both buttons
                }
            }
        }
        setAsViewModel.applyClicked.observe(viewLifecycleOwner) {
            val wallpaper = wallpaperViewModel.wallpaper
            val setAsWallpaper = setAsViewModel.wallpaper
            // Every page observes the same shared model, so only the page whose wallpaper matches
            // the requested one reacts.
            if (setAsWallpaper == wallpaper) {
                showSetAsDialog()
                wallpaperViewModel.trackClick(
                    arguments,
                    "apply_click"
                )
            }
        }
        setAsViewModel.unlockRequested.observe(viewLifecycleOwner) {
            val wallpaper = wallpaperViewModel.wallpaper
            val setAsWallpaper = setAsViewModel.wallpaper
            if (setAsWallpaper == wallpaper) {
                wallpaperViewModel.apply {
                    this@apply.wallpaper?.let { currentWallpaper ->
                        this@apply.currentWallpaper.value?.state?.set(State(1))
                        WallpaperStateManager.markApplied(currentWallpaper)
                        actionState.value = 4
                    }
                }
                wallpaperViewModel.trackEvent(
                    arguments,
                    "unlock"
                )
            }
        }
        setAsViewModel.unlockClicked.observe(viewLifecycleOwner) {
            val wallpaper = wallpaperViewModel.wallpaper
            val setAsWallpaper = setAsViewModel.wallpaper
            if (setAsWallpaper == wallpaper) {
                wallpaperViewModel.trackClick(arguments, "unlock_click")
            }
        }
        // Shows or hides the guide overlay that a tap or a device turn dismisses.
        previewViewModel.guideVisible.observe(viewLifecycleOwner, EventObserver { visible ->
            binding.layoutPreviewGuid.visibility = if (visible) View.VISIBLE else View.GONE
        })
        previewViewModel.showAnimation.observe(viewLifecycleOwner, EventObserver {
            // The find-more animation is skipped while either dialog is open, found by the tags
            // "unlock" and "set_as"; showSetAsDialog uses "set_as".
            val unlockDialog = parentFragmentManager.findFragmentByTag("unlock")
            val setAsDialog = parentFragmentManager.findFragmentByTag("set_as")
            if (unlockDialog != null || setAsDialog != null) return@EventObserver
            // _binding is used so a late event after the view is gone does nothing.
            _binding?.run {
                val tv = tvFindMore
                tv.visibility = View.VISIBLE
                // Slides the label in from one label-width to the right to its laid-out position.
                ObjectAnimator.ofFloat(tv, "translationX", tv.width.toFloat(), 0f)
                    .start()
                wallpaperViewModel.trackShow(arguments, "show")
            }
        })
    }

    override fun setupViews() {
        binding.ivSetup.setOnClickListener {
            // Taps do nothing until a wallpaper is loaded; the request goes to the shared model
            // with the page name from the arguments.
            val wallpaper = wallpaperViewModel.wallpaper ?: return@setOnClickListener
            val pageName = arguments?.getString("page_name")
            setAsViewModel.requestApply(wallpaper, pageName)
        }

        binding.ivUnlock.setOnClickListener {
            val wallpaper = wallpaperViewModel.wallpaper ?: return@setOnClickListener
            val pageName = arguments?.getString("page_name")
            setAsViewModel.requestUnlock(wallpaper, pageName)
        }

        binding.tvFindMore.setOnClickListener {
            closeWithResult(true)
        }
        binding.layoutPreviewGuid.setOnClickListener {
            previewViewModel.dismissGuide()
        }

        orientationListener = object : OrientationEventListener(context) {
            override fun onOrientationChanged(orientation: Int) {
                // Hide the guide once the device is turned away from its natural orientation
                if (previewViewModel.guideShowing && orientation in 30..330) {
                    previewViewModel.guideShowing = false
                    previewViewModel.guideVisibleEvent.value = Event(false)
                    previewViewModel.onGuideHidden()
                }
            }
        }.apply { enable() }
        setupDetailList()
    }

    /**
     * The list under the preview: the preview scenes with the author and the page's action, then
     * the detail's other wallpapers, a tap on which shows it in the detail's pager.
     */
    private fun setupDetailList() {
        // Looked up from the root because the binding holds no field for this view.
        val previewPage = binding.root.findViewById<View>(R.id.layoutPreviewPage)
        // At each height of the page, also when a banner that lands later shrinks it.
        binding.root.addOnLayoutChangeListener { page, _, _, _, _, _, _, _, _ ->
            if (previewPage.layoutParams.height != page.height) previewPage.updateLayoutParams { height = page.height }
        }
        // A retry taps the unlock button for a locked wallpaper and the setup button otherwise, so
        // it takes the same path as a user tap.
        detailAdapter.onRetry = {
            (if (wallpaperViewModel.wallpaper.isLocked()) binding.ivUnlock else binding.ivSetup).performClick()
        }
        // The safe cast makes a tap do nothing when the host is another activity.
        detailAdapter.onWallpaperClick = { (activity as? WallpaperDetailNewActivity)?.showWallpaper(it) }
        binding.root.findViewById<RecyclerView>(R.id.rvWallpaperDetail).run {
            layoutManager = detailAdapter.gridLayout(context)
            adapter = detailAdapter
        }
        // Rebuilds the whole list on each unlock state: a preview item (holding null for an
        // internal wallpaper), a title only if related wallpapers exist, then one item each. E.g.
        // three wallpapers including the shown one give preview, title and two items.
        wallpaperViewModel.unlockState.observe(viewLifecycleOwner) {
            val shown = wallpaperViewModel.wallpaper
            val related = detailViewModel.wallpapers.value.orEmpty().filter { it != shown }
            detailAdapter.items.clear()
            detailAdapter.items.add(WallpaperPreviewItem(shown?.takeUnless { it.isInternalWallpaper() }))
            if (related.isNotEmpty()) detailAdapter.items.add(TitleItem(getString(R.string.wallpaper_more_title), true))
            related.forEach { detailAdapter.items.add(WallpaperItem(it)) }
            detailAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Does nothing unless hosted by the detail activity; the flag is set before finish so the
     * activity can read it while finishing.
     */
    private fun closeWithResult(trackOnFinish: Boolean) {
        val wallpaperActivity = this.activity as? WallpaperDetailNewActivity ?: return
        wallpaperActivity.trackOnFinish = trackOnFinish
        wallpaperActivity.finish()
    }

    private fun setResultPending() {
        val activity = this.activity ?: return
        // Opens the result screen for the current wallpaper, then finishes with the flag set to
        // false.
        WallpaperResultActivity.start(activity, wallpaperViewModel.wallpaper)
        closeWithResult(false)
    }

    private fun loadPreviewWallpaper() {
        // Needs the preview wallpaper in the arguments; without it nothing loads and no state
        // changes.
        val arguments = arguments ?: return
        val parcelable =
            arguments.getParcelable<Wallpaper>("extra_preview_wallpaper")
                ?: return

        wallpaperViewModel.run {
            // Set before loading so the current wallpaper is observable while the query runs.
            currentWallpaper.value = parcelable
            if (parcelable.isInternalWallpaper()) {
                wallpaper = parcelable
                loadInternalWallpaper()
            } else {
                // Non-internal wallpapers are queried in the page model's scope, so the query is
                // not tied to the view.
                viewModelScope.launch {
                    queryWallpaper(parcelable)
                }
            }
        }
    }

    private fun showSetAsDialog() {
        // Registered on each call under the same key; any result under "wallpaper_set" only raises
        // the flag, which onResume acts on.
        setFragmentResultListener("wallpaper_set") { _, _ ->
            resultPending = true
        }
        // Without a loaded wallpaper the listener stays registered but no dialog opens.
        val wallpaper: Wallpaper = wallpaperViewModel.wallpaper ?: return
        val arguments1 = arguments
        val pageName = arguments1?.getString("page_name")
        val dialog = WallpaperSetDialog().apply {
            arguments = bundleOf(
                "wallpaper" to wallpaper,
                "page_name" to pageName,
                "extra_hide_nav_bar" to false,
            )
        }
        // The "set_as" tag is what the find-more animation checks to stay hidden.
        dialog.show(parentFragmentManager, "set_as")
        wallpaperViewModel.trackEvent(arguments, "apply_click")
    }

    override fun onDestroyView() {
        // Clears the layout's children and releases a playable wallpaper view before the view tree
        // goes away.
        binding.wallpaperLayout.run {
            removeAllViews()
            val view = wallpaperView

            if (view is PlayableView) {
                view.release()
            }
        }
        // Stops the listener's callbacks, which would otherwise keep reaching the preview model
        // after the view is destroyed.
        orientationListener?.disable()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        binding.wallpaperLayout.run {
            // Clearing isPlaying lets the next onResume start playback again.
            isPlaying = false
            val view = wallpaperView

            if (view is PlayableView) {
                view.stop()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Loads and tracks "show" only while no wallpaper is held, so later resumes neither reload
        // nor track again.
        if (wallpaperViewModel.wallpaper == null) {
            loadPreviewWallpaper()
            wallpaperViewModel.trackEvent(arguments, "show")
        }
        binding.wallpaperLayout.run {
            // The isPlaying guard keeps a second resume from starting playback twice.
            if (isPlaying) return@run
            isPlaying = true
            val view = wallpaperView

            if (view is PlayableView) {
                view.start()
            }
        }

        // Cleared before acting, so one set result opens the result screen once.
        if (resultPending) {
            resultPending = false
            setResultPending()
        }

    }


}
