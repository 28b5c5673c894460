package hq

import android.content.Context
import android.net.Uri
import data.source.remote.ContentClient
import okhttp3.Request
import java.io.File

/** Downloads DIY backgrounds into the cache; a file already there is not fetched again. */
class DiyBackgroundDownloader {
    /** Blocking. The local file's Uri, or null when the download failed. */
    fun downloadBackgroundItem(context: Context, url: String): Uri? {
        val file = File(File(context.cacheDir, "diy_background"), Integer.toHexString(url.hashCode()))
        if (file.exists()) return Uri.fromFile(file)
        return try {
            ContentClient.okHttp.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body() ?: return null
                if (!response.isSuccessful) return null
                file.parentFile?.mkdirs()
                val part = File(file.path + ".part")
                part.outputStream().use { body.byteStream().copyTo(it) }
                if (part.renameTo(file)) Uri.fromFile(file) else null
            }
        } catch (e: Exception) {
            null
        }
    }
}
