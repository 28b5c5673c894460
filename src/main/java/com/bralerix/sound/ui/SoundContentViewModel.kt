/*
 * Loads a sound pack into its own folder and reports through LiveData. A pack already on disk
 * shows at once, and without a network the state is offline. Otherwise the preview and then the
 * sound are downloaded on the IO dispatcher, with progress from the sound alone. showDownloaded
 * then sets the preview, 100% progress and whether this pack is the one in use.
 */
package com.bralerix.sound.ui

import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.kika.kikaguide.moduleBussiness.sound.model.Sound
import data.source.remote.ContentClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.NetworkUtils
import okhttp3.Request
import sound.SoundCache
import state.ViewState
import java.io.File

/**
 * A sound pack: a pack already on the device shows at once (its saved preview, done); else, with a
 * network, its preview url shows while the preview and the sound are downloaded with progress, and
 * the downloaded pack becomes the key sound in use.
 */
class SoundContentViewModel(app: Application) : AndroidViewModel(app) {
    val state = MutableLiveData<ViewState?>()
    val imageUrl = MutableLiveData<String?>()
    val preview = MutableLiveData<Drawable?>()
    val progress = MutableLiveData<Int>()
    val enabled = MutableLiveData<Boolean>()
    val dataError = MutableLiveData<Boolean>()

    fun load(sound: Sound) {
        val ctx: Application = getApplication()
        // The sound file alone decides this; download renames it into place only when complete, so
        // a partial download never counts.
        if (soundFile(ctx, sound).exists()) return showDownloaded(sound)
        if (!NetworkUtils.isAvailable(ctx)) {
            state.value = ViewState.OFFLINE
            return
        }
        state.value = ViewState.LOADING
        imageUrl.value = sound.icon
        progress.value = 0
        viewModelScope.launch {
            val ok = withContext(Dispatchers.IO) {
                (sound.icon == null || download(sound.icon, previewFile(ctx, sound)) {}) && download(sound.url, soundFile(ctx, sound)) { progress.postValue(it) }
            }
            if (ok) {
                SoundCache.instance().add(sound)
                showDownloaded(sound)
            } else {
                // Back on the main thread after withContext, so setting values directly is allowed
                // here.
                state.value = ViewState.ERROR
                dataError.value = true
            }
        }
    }

    /** Makes [sound] the key sound in use. */
    fun enable(sound: Sound) {
        SoundCache.instance().add(sound)
        enabled.value = true
    }

    private fun showDownloaded(sound: Sound) {
        preview.value = Drawable.createFromPath(previewFile(getApplication(), sound).path)
        progress.value = 100
        // True only when the pack in use has the same key as this one.
        enabled.value = SoundCache.instance().current?.key == sound.key
        state.value = ViewState.SUCCESS
    }

    private fun download(url: String?, file: File, onProgress: (Int) -> Unit): Boolean = try {
        // A null url throws here, and the catch turns that into false.
        ContentClient.okHttp.newCall(Request.Builder().url(url!!).build()).execute().use { response ->
            val body = response.body()
            // This returns from download, not just from the lambda, because use is inline.
            if (!response.isSuccessful || body == null) return false
            file.parentFile?.mkdirs()
            // Writing to a ".part" file and renaming at the end keeps load from taking a
            // half-written file for a finished pack.
            val part = File(file.path + ".part")
            val total = body.contentLength()
            var done = 0L
            body.byteStream().use { input ->
                part.outputStream().use { out ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        out.write(buffer, 0, n)
                        done += n
                        // Scaled to 99, so 100 comes only from showDownloaded: 500 of 1000 bytes
                        // gives 49, and all 1000 give 99. With an unknown length (-1) no progress
                        // is sent.
                        if (total > 0) onProgress((done * 99 / total).toInt())
                    }
                }
            }
            // The rename result is the download result.
            part.renameTo(file)
        }
    } catch (e: Exception) {
        false
    }

    companion object {
        /**
         * Each pack gets its own folder under files/sounds, named by its key.
         */
        private fun packDir(ctx: Context, sound: Sound) = File(File(ctx.filesDir, "sounds"), sound.key.toString())
        fun soundFile(ctx: Context, sound: Sound) = File(packDir(ctx, sound), "sound")
        fun previewFile(ctx: Context, sound: Sound) = File(packDir(ctx, sound), "preview")
    }
}
