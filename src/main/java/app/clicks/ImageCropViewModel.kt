/*
 * Work runs on the IO dispatcher inside viewModelScope, so it stops with the ViewModel, and
 * results are set back on the main thread. Each call ends by setting one LiveData: either its
 * result or applyFinishLiveData.
 */
package app.clicks

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The crop screens' work: decodes the picked picture (at most [MAX_SIDE] px a side) and saves the
 * cropped part as the DIY background file, whose Uri it posts; any failure closes the page.
 */
class ImageCropViewModel(app: Application) : AndroidViewModel(app) {
    val bitmapLiveData = MutableLiveData<Bitmap?>()
    val applyFinishLiveData = MutableLiveData<Unit>()
    val savedDiyImagePathUriLiveData = MutableLiveData<Uri?>()

    fun loadBitmap(context: Context, uri: Uri) {
        viewModelScope.launch {
            // runCatching turns any read or decode error into null, so an unreadable Uri ends in
            // applyFinishLiveData rather than a crash.
            val bitmap = withContext(Dispatchers.IO) { runCatching { decode(context, uri) }.getOrNull() }
            if (bitmap == null) applyFinishLiveData.value = Unit else bitmapLiveData.value = bitmap
        }
    }

    fun cropDiyImage(bitmap: Bitmap?) {
        if (bitmap == null) {
            applyFinishLiveData.value = Unit
            return
        }
        viewModelScope.launch {
            val uri = withContext(Dispatchers.IO) {
                runCatching {
                    // The timestamp gives each crop its own file; earlier crops are not removed
                    // here.
                    val file = File(File(getApplication<Application>().filesDir, "diy"), "crop_${System.currentTimeMillis()}.png")
                    file.parentFile?.mkdirs()
                    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                    Uri.fromFile(file)
                }.getOrNull()
            }
            if (uri == null) applyFinishLiveData.value = Unit else savedDiyImagePathUriLiveData.value = uri
        }
    }

    private fun decode(context: Context, uri: Uri): Bitmap? {
        // The first pass reads only the size; the stream is opened again for the pixels because
        // the first one is used up.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        (context.contentResolver.openInputStream(uri) ?: return null).use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        // Doubles the sample until the longer side fits: a 5000 px side gives 5000, 2500, then
        // 1250, so sample is 4.
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        return context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
    }

    companion object {
        const val MAX_SIDE = 2048
    }
}
