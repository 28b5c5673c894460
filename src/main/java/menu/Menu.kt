/*
 * Builds the app menu's items (id, icon, title), holds them in a view model's LiveData, and binds
 * them through an adapter that passes taps to onItemClick. It also logs consent-form errors.
 */
package menu

import android.app.Application
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import com.ikeyboard.theme.black.pink.simple.R
import resources.ResourceUtils

class MenuItem(val id: Int, val icon: Drawable?, val title: String)

/** The app menu: keyboard settings, dictionary, language, feedback, FAQ, about, share. */
class AppSettingsViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * The list is built once, when the view model is created, in the written order, and every item
     * uses the same icon resource.
     */
    val menuItemList = MutableLiveData<List<MenuItem>>(
        listOf(
            5 to R.string.menu_keyboard_settings, 1 to R.string.menu_dictionary, 3 to R.string.menu_language,
            6 to R.string.title_feedback, 7 to R.string.title_faq, 9 to R.string.title_about, 11 to R.string.menu_share
        ).map { (id, title) -> MenuItem(id, ResourceUtils.getDrawable(this, R.drawable.menu_item_icon), ResourceUtils.getString(this, title)) }
            .toMutableList()
    )
    /**
     * The same object as menuItemList, exposed read-only.
     */
    val menuItems: LiveData<List<MenuItem>?> = menuItemList
    var userConsentItem: MenuItem? = null
}

class MenuAdapter : RecyclerView.Adapter<MenuAdapter.Holder>() {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    val items: MutableList<MenuItem> = ArrayList()
    var onItemClick: ((MenuItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_app_menu, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.text.text = item.title
        holder.text.setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon, null, null, null)
        // The listener is set on every bind, so a recycled row reports the item it now shows; a
        // null onItemClick makes taps do nothing.
        holder.text.setOnClickListener { onItemClick?.invoke(item) }
    }

    override fun getItemCount() = items.size
}

/** The privacy-options form was closed; nothing to do but log a form error. */
object ConsentFormListener : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(error: FormError?) {
        // A null error means the form closed without a problem.
        if (error != null) android.util.Log.w("Consent", error.message)
    }
}
