/*
 * Loads the wallpaper category tabs and labels them. loadTabs sets LOADING and asks the content
 * source for the wallpapers tabs. It then sets ERROR for a null or empty list, or sets COMPLETE
 * and publishes the list. WallpaperTabStrategy names each tab from the second element of the pair
 * at its position in the home pager's adapter.
 */
package wallpaper.ui

import adapter.LoadState
import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import data.source.remote.ContentRemoteDataSource

/** The wallpaper categories: (api key, name) pairs from the content server. */
class WallpaperCategoriesViewModel : ViewModel() {
    private val statusData = MutableLiveData<LoadState>()
    val status: LiveData<LoadState> = statusData
    private val tabData = MutableLiveData<List<Pair<String, String>>>()
    val tabs: LiveData<List<Pair<String, String>>> = tabData

    suspend fun loadTabs() {
        statusData.value = LoadState.LOADING
        val list = ContentRemoteDataSource.getTabs("wallpapers")
        // Status is set before the tabs, so a COMPLETE observer runs before the new list is
        // published.
        statusData.value = if (list.isNullOrEmpty()) LoadState.ERROR else LoadState.COMPLETE
        if (!list.isNullOrEmpty()) tabData.value = list
    }
}

class WallpaperTabStrategy(private val fragment: WallpaperHomeFragment) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // A position outside the list gives a null title rather than an exception.
        tab.text = (fragment.binding.viewPager2.adapter as WallpaperPagerAdapter).items.getOrNull(position)?.second
    }
}

/** Where a partner entry was tapped. */
class EntryClickRequest(val title: String, val source: String, val activityContext: Activity, val pageName: String)
