package detail

import androidx.activity.ComponentActivity

/** A detail page's back control: leaves the page the way the system back key does. */
class DetailPage(private val activity: ComponentActivity) {
    fun onBackClick() = activity.onBackPressedDispatcher.onBackPressed()
}
