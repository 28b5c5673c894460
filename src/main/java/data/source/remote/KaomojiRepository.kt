package data.source.remote

import britenix.BritenixType
import com.bralerix.ui.britenix.data.BritenixRecent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import local.KaomojiLocalDataSource

/** Online kaomoji / text-art / quote packs, and the recents kept on the phone. */
object KaomojiRepository {
    /** The online cursor for [tag]; its cursor is null when the server has none or can't be reached. */
    suspend fun fetchTextResult(type: BritenixType, tag: String): TextResult =
        fetch { ContentClient.api.britenixSearch(tag, type.value) } ?: TextResult()

    suspend fun fetchBritenixItems(cursor: String, type: Int, page: Int): List<OnlineItem> =
        fetch { ContentClient.api.britenixItems(cursor, type, page) }?.items ?: emptyList()

    suspend fun fetchOnlineItem(key: String): OnlineItem? = fetch { ContentClient.api.britenixItem(key) }

    suspend fun saveRecent(recent: BritenixRecent) = withContext(Dispatchers.IO) {
        KaomojiLocalDataSource.saveRecent(recent)
    }
}
