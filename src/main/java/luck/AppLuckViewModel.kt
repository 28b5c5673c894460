/*
 * Reads one slot's JSON remote-config value on each load() call and publishes it as an Entry. The
 * Factory is needed because the view model takes the slot in its constructor.
 */
package luck

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import remote.RemoteConfig

/** The partner (AppLuck) entry of a screen slot, as the remote config "appluck_entry_<slot>" gives it. */
class AppLuckViewModel(private val slot: Int) : ViewModel() {
    class Creative(val src: String? = null)
    class Entry(val creative: Creative? = null, val url: String? = null)

    class Factory(private val slot: Int) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = AppLuckViewModel(slot) as T
    }

    private val entry = MutableLiveData<Entry>()
    val appLuckEntry: LiveData<Entry> = entry

    fun load() {
        val json = RemoteConfig.getString("appluck_entry_$slot")
        if (json.isEmpty()) return
        // An empty value, malformed JSON or a null parse result leaves the last published entry in
        // place.
        runCatching { Gson().fromJson(json, Entry::class.java) }.getOrNull()?.let { entry.value = it }
    }
}
