package fenlato

import analytics.Analytics
import android.view.View
import com.bralerix.ui.PartnerWebPageActivity
import luck.AppLuckViewModel
import wallpaper.ui.EntryClickRequest

/** Click listener of the preview's control strip: it takes the taps so that they do not reach the keyboard below. */
object DiyClickHandler : View.OnClickListener {
    override fun onClick(v: View?) {}

    val DEFAULT_CALLBACK: () -> Unit = {}

    /** Opens a partner (AppLuck) entry's page and reports the click; [callback] runs once it is opened. */
    fun openEntry(request: EntryClickRequest, entry: AppLuckViewModel.Entry, callback: () -> Unit) {
        val url = entry.url ?: return
        request.activityContext.startActivity(PartnerWebPageActivity.createIntent(request.activityContext, request.title, url))
        Analytics.send("appluck_entry", "click", mapOf("source" to request.source, "page_name" to request.pageName))
        callback()
    }
}
