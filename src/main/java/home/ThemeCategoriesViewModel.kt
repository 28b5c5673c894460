/*
 * Loads the keyboard tab's theme categories on each load() call, publishing progress through
 * loadState and the (api key, name) pairs through pages.
 */
package home

import adapter.LoadState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import data.source.remote.ContentRemoteDataSource
import kotlinx.coroutines.launch

/** The theme categories of the keyboard tab: (api key, name) pairs from the content server. */
class ThemeCategoriesViewModel : ViewModel() {
    private val state = MutableLiveData<LoadState>()
    val loadState: LiveData<LoadState> = state
    private val pageList = MutableLiveData<List<Pair<String, String>>>()
    val pages: LiveData<List<Pair<String, String>>> = pageList

    fun load() {
        state.value = LoadState.LOADING
        viewModelScope.launch {
            val tabs = ContentRemoteDataSource.getTabs("themes")
            // A null and an empty tab list both count as failure: only the state turns ERROR, and
            // pages keeps its last value.
            if (tabs.isNullOrEmpty()) {
                state.value = LoadState.ERROR
            } else {
                // COMPLETE is set before the list, so a loadState observer runs while pages still
                // holds the old value.
                state.value = LoadState.COMPLETE
                pageList.value = tabs
            }
        }
    }
}
