package data.source.remote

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

    @GET("britenix/items/{cursor}")
    fun britenixItems(@Path("cursor") cursor: String, @Query("type") type: Int, @Query("page") page: Int): Call<OnlineItems>

    @GET("britenix/item/{key}")
    fun britenixItem(@Path("key") key: String): Call<OnlineItem>
}
