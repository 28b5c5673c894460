/*
 * Screen that loads the image at the intent's URI into a crop view and returns the cropped image's
 * saved URI. The view model loads the bitmap, crops a copy on Apply, and reports through LiveData
 * that either sets the result or simply finishes.
 */
package com.bralerix.themecreator.crop

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.viewbinding.ViewBindings
import base.BindingActivity
import com.ikeyboard.theme.black.pink.simple.R
import com.lyft.android.scissors.CropBorderView
import app.clicks.ImageCropViewModel
import app.ui.binding.ImageCropBinding

class ImageCropActivity : BindingActivity<ImageCropBinding>() {
    companion object {
        @JvmStatic
        fun newIntent(context: Context, uri: Uri?): Intent {
            return Intent(context, ImageCropActivity::class.java).apply {
                data = uri
            }
        }
    }

    private val viewModel by viewModels<ImageCropViewModel>()

    private var sourceUri = Uri.EMPTY

    override fun getPageName(): String {
        return "ImageCrop"
    }

    override fun createBinding(): ImageCropBinding {
        val view = layoutInflater.inflate(R.layout.activity_image_scissor, null, false)
        // Tracks the first required child view that could not be found
        var missingId = R.id.btn_apply
        val btnApply = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.btn_apply)
        if (btnApply != null) {
            // Updated before the lookup so that, if crop_view is absent, the exception names
            // crop_view rather than btn_apply.
            missingId = R.id.crop_view
            val cropView = ViewBindings.findChildViewById<CropBorderView>(view, R.id.crop_view)
            if (cropView != null) {
                return ImageCropBinding(view as FrameLayout, btnApply, cropView)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun readIntentExtras() {
        if (intent?.data == null) {
            // finish() does not return, so the ratio below is still applied.
            finish()
        } else {
            sourceUri = intent.data ?: Uri.EMPTY
        }
        // The extra and the fallback share the same default ratio.
        val viewportRatio = if (intent.hasExtra("ViewportRatio")) {
            intent.getFloatExtra("ViewportRatio", 1.3636364f)
        } else {
            1.3636364f
        }
        binding.cropView.viewportRatio = viewportRatio
    }

    override fun initViews() {
        viewModel.bitmapLiveData.observe(this, { bitmap ->
            binding.cropView.setImageBitmap(bitmap)
        })
        viewModel.applyFinishLiveData.observe(this, {
            finish()
        })
        // A non-null saved URI is returned as result data with RESULT_OK, and null values are
        // ignored.
        viewModel.savedDiyImagePathUriLiveData.observe(this, { uri ->
            if (uri != null) {
                val intent = Intent().apply {
                    data = uri
                }
                setResult(RESULT_OK, intent)
                supportFinishAfterTransition()
            }
        })
        binding.btnApply.setOnClickListener {
            viewModel.cropDiyImage(binding.cropView.grantCopyBitmap())
        }
        // Called after the observers are registered so the loaded bitmap reaches the crop view.
        viewModel.loadBitmap(applicationContext, sourceUri)
    }
}
