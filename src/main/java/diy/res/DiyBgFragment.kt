/*
 * Runs the background tab of the DIY maker. It shows a grid of remote backgrounds from an
 * activity-scoped BackgroundViewModel, plus gallery and camera actions. Tapping a remote
 * background marks it loading and asks the view model to download it. The downloadLive result then
 * either resets the item and shows a toast, or marks the item selected and passes its Uri, url and
 * lock to listener.onBgSelected. Gallery and camera photos go through ImageCropActivity before
 * they become a custom background.
 */
package diy.res

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.data.model.LoadingItem
import com.bralerix.data.model.wallpaper.Lock
import com.ikeyboard.theme.black.pink.simple.R
import com.quaberia.diy.theme.crop.ImageCropActivity
import com.quaberia.diy.theme.res.bg.model.BackgroundActionItem
import com.quaberia.diy.theme.res.bg.model.BackgroundTitle
import com.quaberia.diy.theme.res.bg.model.DiyBackgroundItem
import com.quaberia.diy.theme.res.bg.model.DiyBgSelectItem
import diy.DiyThemeViewModel
import track.ThemeTrackHelper
import ui.diybackground.BackgroundAdapter
import ui.diybackground.BackgroundViewModel
import ui.diybackground.loadMore
import viewmodel.ViewModelFactories
import java.io.File

/**
 * The background page: remote sections page by page (more near the end of the list), the gallery
 * and camera actions, the bundled background; a tapped background is downloaded, then selected.
 */
class DiyBgFragment : DiyPickPage() {
    /** Kept by the activity: the pager drops far pages, and a page made again must not load and pick anew. */
    val viewModel: BackgroundViewModel by activityViewModels { ViewModelFactories.create(this) }
    /**
     * Set in initData. The span lookup reads it during layout, so it must be set before the list
     * lays out.
     */
    lateinit var adapter: BackgroundAdapter

    /** A photo from the gallery or the camera is cropped to the keyboard's ratio first. */
    private val crop = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.data?.takeIf { result.resultCode == Activity.RESULT_OK }?.let { applyCustom(it) }
    }
    /**
     * A null Uri means the picker closed without a choice, and nothing happens.
     */
    private val gallery = registerForActivityResult(ActivityResultContracts.GetContent()) { uri -> uri?.let { startCrop(it) } }
    /**
     * A null bitmap means the capture was cancelled. A bitmap that cannot be written to the cache
     * file is dropped, so no crop starts.
     */
    private val camera = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        bitmap?.let { startCrop(save(it) ?: return@let) }
    }
    /** The app declares the camera permission, so the camera may be asked only once it is granted. */
    private val cameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { if (it) camera.launch(null) }

    override fun configureLayoutManager(manager: GridLayoutManager) {
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Titles and loading rows take the full row width. getOrNull turns an out-of-range
            // position into one span instead of throwing.
            override fun getSpanSize(position: Int) =
                if (adapter.items.getOrNull(position).let { it is BackgroundTitle || it is LoadingItem }) getSpanCount() else 1
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData(savedInstanceState: Bundle?) {
        adapter = BackgroundAdapter(requireContext())
        adapter.onItemClickListener = { item ->
            when (item) {
                is DiyBackgroundItem -> if (!item.hasSelect) {
                    // Skipped for an item that is already selected. The loading flag is drawn
                    // before the download starts, so the item shows progress at once.
                    item.hasLoading = true
                    adapter.notifyItemChanged(adapter.items.indexOf(item))
                    viewModel.onBgItemClick(item, true)
                    ThemeTrackHelper.reportItemSelect(0, item.groupTitle, item.title)
                }
                is BackgroundActionItem -> {
                    // The preview is hidden before the picker or the camera opens.
                    themeViewModel.post(DiyThemeViewModel.EVENT_HIDE_PREVIEW)
                    if (item.type == BackgroundActionItem.TYPE_GALLERY) gallery.launch("image/*") else cameraPermission.launch(Manifest.permission.CAMERA)
                }
            }
        }
        setupRecycler { it.adapter = adapter }
        binding.recyclerList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val last = (recyclerView.layoutManager as GridLayoutManager).findLastVisibleItemPosition()
                // Only downward scrolls that come within five items of the end ask for more. With
                // 40 items, a last visible position of 35 triggers a load; 34 does not.
                if (dy > 0 && last >= adapter.itemCount - 5) viewModel.loadMore()
            }
        })
        setOnRetry { viewModel.fetchBackground() }
        viewModel.loadingLive.observe(viewLifecycleOwner) {
            binding.statusPage.setLoadingVisible(it)
            // A new load hides any earlier error, so the two states do not show at once.
            if (it) binding.statusPage.setErrorVisible(false)
        }
        viewModel.emptyLive.observe(viewLifecycleOwner) { binding.statusPage.setErrorVisible(it) }
        viewModel.itemsLive.observe(viewLifecycleOwner) { list ->
            adapter.items.clear()
            adapter.items.addAll(list)
            // The adapter's list is replaced as a whole, so every row is redrawn.
            adapter.notifyDataSetChanged()
            // Offline, the bundled background comes preselected: it is applied without a preview.
            val bundled = list.firstOrNull { it is DiyBackgroundItem && it.hasSelect && it.key.isEmpty() } as? DiyBackgroundItem
            // Checked against sourceBackground, so a later refill of the list does not select the
            // bundled background again once a background is shown.
            if (themeViewModel.sourceBackground == null && bundled != null) select(Uri.parse(bundled.diyContent.resourceURL), bundled.diyContent.resourceURL ?: "", bundled.lock, false)
        }
        viewModel.downloadLive.observe(viewLifecycleOwner) { result ->
            if (result === viewModel.appliedResult) return@observe
            // appliedResult lives in the activity-scoped view model. A page that is made again
            // receives the same last result, and the identity check above skips it instead of
            // applying it twice.
            viewModel.appliedResult = result
            val uri = result.imgLocalUri
            // A null local Uri means the download failed.
            if (uri == null) {
                // The view model flags the tapped background selected even when its download failed.
                adapter.items.forEachIndexed { i, it ->
                    if (it is DiyBackgroundItem && (it.hasLoading || it.diyContent.resourceURL == result.downloadUrl)) {
                        it.hasLoading = false
                        it.hasSelect = false
                        adapter.notifyItemChanged(i)
                    }
                }
                Toast.makeText(requireContext(), R.string.diy_res_download_failed, Toast.LENGTH_SHORT).show()
                return@observe
            }
            adapter.updateSelectedItem(uri.toString(), result.downloadUrl)
            // The lock comes from the list item with the downloaded url; Lock(0) is used when no
            // item matches.
            val lock = adapter.items.firstOrNull { it is DiyBackgroundItem && it.diyContent.resourceURL == result.downloadUrl }
                .let { (it as? DiyBackgroundItem)?.lock ?: Lock(0) }
            // The result's own preview flag decides whether this selection opens the preview.
            select(uri, result.downloadUrl, lock, result.hasShowPreview)
        }
    }

    private fun select(uri: Uri, url: String, lock: Lock, preview: Boolean, custom: Boolean = false) {
        // listener may be null, and then the selection goes nowhere.
        listener?.onBgSelected(DiyBgSelectItem(uri, url, lock, preview).apply { hasCustomBackground = custom })
    }

    /** A cropped photo becomes the background; the list loses its selection. */
    @SuppressLint("NotifyDataSetChanged")
    private fun applyCustom(uri: Uri) {
        adapter.items.forEach { if (it is DiyBackgroundItem) it.hasSelect = false }
        adapter.notifyDataSetChanged()
        // A custom photo has no url and carries Lock(0). It always asks for the preview and is
        // flagged hasCustomBackground.
        select(uri, "", Lock(0), true, true)
    }

    /**
     * ImageCropActivity receives the photo as the intent's data, and its result Uri comes back
     * through crop.
     */
    private fun startCrop(uri: Uri) = crop.launch(Intent(requireContext(), ImageCropActivity::class.java).setData(uri))

    private fun save(bitmap: Bitmap): Uri? = try {
        // Every capture writes to the same cache file, so each new photo replaces the one before.
        val file = File(requireContext().cacheDir, "diy_camera.jpg")
        // Written as JPEG at quality 95; a failed write ends in the catch and returns null.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        Uri.fromFile(file)
    } catch (e: Exception) {
        null
    }
}
