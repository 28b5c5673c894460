package diy.res

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

import app.core.ensurePath

import core.AppHolder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.internal.Util

import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

object DiyResDownloader {
    /**
     * Built on first use and shared by every download. The timeouts are 45 s to connect, 50 s to
     * read and 60 s to write.
     */
    val clientLazy by lazy {
        OkHttpClient.Builder()
            .connectTimeout(45000, TimeUnit.MILLISECONDS)
            .readTimeout(50000, TimeUnit.MILLISECONDS)
            .writeTimeout(60000, TimeUnit.MILLISECONDS)
            .build()
    }

    suspend fun downloadFile(url: String, targetFile: File): Boolean {
        // An empty URL or no connected network returns false without making a request.
        if (url.isEmpty()) return false
        targetFile.ensurePath()
        val context = AppHolder.getInstance().context
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var info: NetworkInfo? = null
        try {
            // An exception while querying the network is treated the same as having no network.
            info = connectivityManager.activeNetworkInfo
        } catch (ignore: Exception) {
        }
        if (info == null || !info.isConnected) return false
        return withContext(Dispatchers.IO) {
            try {
                val body = clientLazy.newCall(Request.Builder().url(url).get().build()).execute()
                    .body() ?: return@withContext false
                val input = body.byteStream()
                val output = FileOutputStream(targetFile)
                input.use {
                    it.copyTo(output)
                }
                output.flush()
                Util.closeQuietly(output)
                true
            } catch (t: Throwable) {
                t.printStackTrace()
                false
            }
        }
    }

}
