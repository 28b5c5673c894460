package data.source.remote

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call

/** DIY resource lists of the content server, paged by offset. */
object DatasetRemoteDataSource {
    /** A page of the dataset [key] from [offset]; an unreachable server or a bad answer gives an empty page. */
    suspend fun getDiyResource(key: String, offset: Int): DiyResource =
        fetch { ContentClient.api.dataset(key, offset) } ?: DiyResource()
}

/** Runs the call on the IO dispatcher; the body of a successful answer, else null. */
internal suspend fun <T> fetch(call: () -> Call<T>): T? = withContext(Dispatchers.IO) {
    try {
        call().execute().let { if (it.isSuccessful) it.body() else null }
    } catch (e: Exception) {
        null
    }
}
