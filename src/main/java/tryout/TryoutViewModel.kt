package tryout

import adapter.LoadState
import analytics.Analytics
import analytics.AnalyticsParams
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.bralerix.data.model.Multiple

/** State of the try-out keyboard screen. */
class TryoutViewModel : ViewModel() {
    val items = MutableLiveData<MutableList<Multiple>>()
    val displayItems: LiveData<List<Multiple>> = Transformations.map(items) { it.toList() }
    val needActivate = MutableLiveData<Boolean>()
    val loadState = MutableLiveData<LoadState>()
    val applyResult = MutableLiveData<Boolean>()

    /** Logs [action] of the try-out page with the theme and source it was opened with. */
    fun reportEvent(intent: Intent?, action: String) {
        val params = AnalyticsParams.create(null)
            .put("key", intent?.getStringExtra("key_package_name"))
            .put("source", intent?.getStringExtra("key_source"))
        Analytics.report("tryout_page", action, params)
    }
}
