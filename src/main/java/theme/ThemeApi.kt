/*
 * Retrofit endpoint that fetches a theme by key, with gif=1 always added to the query.
 */
package theme

import com.kika.kikaguide.moduleBussiness.theme.model.Theme
import com.bralerix.plugin.request.model.ResultData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface ThemeApi {
    @GET("themes/{key}?gif=1")
    fun getTheme(@Path("key") key: String): Call<ResultData<Theme?>?>?
}
