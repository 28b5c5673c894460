package data.source.remote

import com.bralerix.plugin.manager.App
import com.ikeyboard.theme.black.pink.simple.R
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The HTTP client of the content server, built on first use (again only if the setting moves, as
 * tests do). Its base address is a setting: the system property [BASE_URL_PROPERTY] when set, else
 * the string resource content_base_url.
 */
object ContentClient {
    const val BASE_URL_PROPERTY = "content.base.url"

    val baseUrl: String
        get() = System.getProperty(BASE_URL_PROPERTY) ?: App.getContext().getString(R.string.content_base_url)

    private var built: Pair<String, Retrofit>? = null

    val okHttp: OkHttpClient by lazy {
        OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build()
    }

    val retrofit: Retrofit
        @Synchronized get() = baseUrl.let { url ->
            built?.takeIf { it.first == url }?.second ?: Retrofit.Builder().baseUrl(url).client(okHttp)
                .addConverterFactory(GsonConverterFactory.create()).build().also { built = url to it }
        }

    val api: ContentApi get() = create(ContentApi::class.java)

    fun <T> create(service: Class<T>): T = retrofit.create(service)
}
