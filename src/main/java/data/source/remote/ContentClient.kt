package data.source.remote

import com.bralerix.plugin.manager.App
import com.ikeyboard.theme.black.pink.simple.R
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The one HTTP client of the content server, built on first use. Its base address is a setting:
 * the system property [BASE_URL_PROPERTY] when set, else the string resource content_base_url.
 */
object ContentClient {
    const val BASE_URL_PROPERTY = "content.base.url"

    val baseUrl: String by lazy {
        System.getProperty(BASE_URL_PROPERTY) ?: App.getContext().getString(R.string.content_base_url)
    }

    val okHttp: OkHttpClient by lazy {
        OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build()
    }

    val retrofit: Retrofit by lazy {
        Retrofit.Builder().baseUrl(baseUrl).client(okHttp)
            .addConverterFactory(GsonConverterFactory.create()).build()
    }

    val api: ContentApi by lazy { create(ContentApi::class.java) }

    fun <T> create(service: Class<T>): T = retrofit.create(service)
}
