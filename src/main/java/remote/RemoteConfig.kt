package remote

import data.source.remote.ContentClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The remote settings (config of the content server), fetched by [fetch]. A value the server did
 * not send, or any value before the first fetch, is the default that the caller gives.
 */
object RemoteConfig {
    interface RemoteConfigListener {
        fun onComplete()
        fun onUpdate()
    }

    val listeners: MutableList<RemoteConfigListener> = CopyOnWriteArrayList()

    @Volatile
    var isLoaded = false
        private set

    @Volatile
    private var values: Map<String, String> = emptyMap()

    fun getString(key: String): String = getString(key, "")

    fun getString(key: String, def: String): String = values[key] ?: def

    /** Fetches the values; on success tells the listeners (onComplete the first time, onUpdate when they changed). */
    @JvmOverloads
    fun fetch(scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)) = scope.launch {
        val fetched = withContext(Dispatchers.IO) {
            try {
                ContentClient.api.config().execute().body()
            } catch (e: Exception) {
                null
            }
        } ?: return@launch
        val changed = fetched != values
        values = fetched
        if (!isLoaded) {
            isLoaded = true
            notifyListeners()
        } else if (changed) {
            listeners.forEach { it.onUpdate() }
        }
    }

    fun notifyListeners() = listeners.forEach { it.onComplete() }
}
