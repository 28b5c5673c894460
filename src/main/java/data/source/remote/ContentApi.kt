/*
 * Declares the content server's GET endpoints as Retrofit methods. Each returns a Call that is not
 * yet run, and its JSON body is turned into the model classes. The data sources run these calls
 * through fetch. Most list endpoints page by an offset query and answer with a Page, whose offset
 * is that of the next page.
 */
package data.source.remote

import com.bralerix.data.model.ResStickerItem
import com.bralerix.data.model.wallpaper.Wallpaper
import com.kika.kikaguide.moduleBussiness.theme.model.Theme
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** Endpoints of the content server that the data sources call. */
interface ContentApi {
    @GET("config")
    fun config(): Call<Map<String, String>>

    @GET("dataset/{key}")
    fun dataset(@Path("key") key: String, @Query("offset") offset: Int): Call<DiyResource>

    @GET("britenix/search/{tag}")
    fun britenixSearch(@Path("tag") tag: String, @Query("type") type: Int): Call<TextResult>

    /**
     * The cursor is the one a britenixSearch answer carries in TextResult. This endpoint pages by
     * page number, not by offset.
     */
    @GET("britenix/items/{cursor}")
    fun britenixItems(@Path("cursor") cursor: String, @Query("type") type: Int, @Query("page") page: Int): Call<Page<OnlineItem>>

    @GET("britenix/item/{key}")
    fun britenixItem(@Path("key") key: String): Call<OnlineItem>

    @GET("britenix/list/{category}")
    fun britenixList(@Path("category") category: String, @Query("type") type: Int, @Query("offset") offset: Int): Call<Page<OnlineItem>>

    /**
     * encoded = true leaves slashes in screen unescaped, so a screen such as britenix/2 becomes
     * the path tabs/britenix/2 rather than one segment holding an escaped slash.
     */
    @GET("tabs/{screen}")
    fun tabs(@Path("screen", encoded = true) screen: String): Call<Page<Tab>>

    @GET("themes/list/{key}")
    fun themes(@Path("key") key: String, @Query("offset") offset: Int): Call<Page<Theme>>

    @GET("wallpapers/list/{key}")
    fun wallpapers(@Path("key") key: String, @Query("offset") offset: Int): Call<Page<Wallpaper>>

    @GET("wallpapers/item/{key}")
    fun wallpaper(@Path("key") key: String): Call<Wallpaper>

    @GET("stickers")
    fun stickers(@Query("offset") offset: Int): Call<Page<ResStickerItem>>

    @GET("coolfonts")
    fun coolFonts(@Query("offset") offset: Int): Call<Page<CoolFontItem>>
}
