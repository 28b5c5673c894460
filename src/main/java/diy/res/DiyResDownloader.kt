/*
 * Downloads a URL into a local file over a shared OkHttp client, returning true only when the
 * whole body was written. downloadFile checks connectivity on the caller's thread, then runs the
 * blocking request on the IO dispatcher; every failure, thrown or not, comes back as false instead
 * of an exception.
 */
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
     * Built once on first use and shared by all downloads, with timeouts of 45 s to connect, 50 s
     * to read and 60 s to write.
     */
    val clientLazy by lazy {
        OkHttpClient.Builder()
            .connectTimeout(45000, TimeUnit.MILLISECONDS)
            .readTimeout(50000, TimeUnit.MILLISECONDS)
            .writeTimeout(60000, TimeUnit.MILLISECONDS)
            .build()
    }

    suspend fun downloadFile(url: String, targetFile: File): Boolean {
        if (url.isEmpty()) return false
        targetFile.ensurePath()
        val context = AppHolder.getInstance().context
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var info: NetworkInfo? = null
        try {
            // If network state can't be read, info stays null and the call returns false as if
            // offline.
            info = connectivityManager.activeNetworkInfo
        } catch (ignore: Exception) {
        }
        if (info == null || !info.isConnected) return false
        return withContext(Dispatchers.IO) {
            try {
                val response = clientLazy.newCall(Request.Builder().url(url).get().build()).execute()
                val body = response.body() ?: return@withContext false
                // An error status (its body is an error page) is a failed download.
                if (!response.isSuccessful) return@withContext false.also { body.close() }
                val input = body.byteStream()
                val output = FileOutputStream(targetFile)
                try {
                    // use closes the input stream, and with it the response body; the output is
                    // closed in finally even when copying throws.
                    input.use {
                        it.copyTo(output)
                    }
                    output.flush()
                } finally {
                    Util.closeQuietly(output)
                }
                true
            } catch (t: Throwable) {
                t.printStackTrace()
                false
            }
        }
    }

}
