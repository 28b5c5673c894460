/*
 * Crops an image passed as the launching intent's data URI. readIntentExtras stores the URI and
 * sets the crop view's viewport ratio. initViews subscribes to the view model's LiveData, then
 * loads the bitmap from that URI. Apply sends the crop view's bitmap to the view model. A returned
 * URI becomes the RESULT_OK data before the activity finishes.
 */
package com.quaberia.diy.theme.crop

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import base.BindingActivity
import com.ikeyboard.theme.black.pink.simple.R
import app.ui.binding.ImageCropBinding
import app.clicks.ImageCropViewModel
import util.ActivityUtils
import viewext.click

class ImageCropActivity : BindingActivity<ImageCropBinding>() {

    companion object {
        /**
         * Viewport ratio used when the intent has no ViewportRatio extra.
         */
        private const val RATIO = 1.3636364f
    }

    val viewModel by viewModels<ImageCropViewModel>()

    private var sourceUri: Uri = Uri.EMPTY

    override fun readIntentExtras() {
        // With no data URI, finish is requested but the method continues, storing Uri.EMPTY and
        // still setting the ratio.
        val uri = (if (intent?.data == null) {
            null.apply {
                finish()
            }
        } else {
            intent.data
        }) ?: Uri.EMPTY
        sourceUri = uri
        binding.cropView.viewportRatio = if (intent.hasExtra("ViewportRatio")) {
            intent.getFloatExtra("ViewportRatio", RATIO)
        } else {
            RATIO
        }
    }

    override fun initWindow() {
        ActivityUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.diy_image_crop_bg_color))
    }

    override fun createBinding(): ImageCropBinding {
        return ImageCropBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        with(viewModel) {
            bitmapLiveData.observe(this@ImageCropActivity) {
                binding.cropView.setImageBitmap(it)
            }
            applyFinishLiveData.observe(this@ImageCropActivity) {
                finish()
            }
            savedDiyImagePathUriLiveData.observe(this@ImageCropActivity) {
                // A null URI is ignored and the activity stays open.
                if (it != null) {
                    setResult(
                        Activity.RESULT_OK,
                        Intent().apply {
                            data = it
                        },
                    )
                    supportFinishAfterTransition()
                }
            }
        }
        binding.btnApply.click {
            // The saved image URI comes back through savedDiyImagePathUriLiveData.
            viewModel.cropDiyImage(binding.cropView.grantCopyBitmap())
        }
        viewModel.loadBitmap(applicationContext, sourceUri)
    }

    override fun getPageName(): String {
        return "ImageCrop"
    }
}
