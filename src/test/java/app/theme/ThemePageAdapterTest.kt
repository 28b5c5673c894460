/*
 * Binds one row of each kind from the theme page adapter inside a laid-out RecyclerView and checks
 * each row's view type, content and behavior. The adapter's items list is filled directly.
 * Measuring and laying out the list then binds every row, so holders can be fetched by position. A
 * tap on the theme row goes through onMoreClick, and a native ad row with a null ad hides its ad
 * container.
 */
package app.theme

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.data.model.LoadingItem
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.ThemePageItem
import com.bralerix.data.model.TitleItem
import com.bralerix.data.model.keyboard.PreviewItem
import com.kika.kikaguide.moduleBussiness.theme.model.Theme
import com.ikeyboard.theme.black.pink.simple.R
import home.tick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import themeholders.PreviewViewHolder

/** The theme list rows: live preview, title, theme row (tap), native ad slot, loading footer. */
@RunWith(RobolectricTestRunner::class)
class ThemePageAdapterTest {
    @Test
    fun everyRowKindBinds() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = ThemePageAdapter()
        var tapped: Theme? = null
        adapter.onMoreClick = { tapped = it.theme }
        val theme = Theme(key = "pink", name = "Pink")
        adapter.items.addAll(listOf(PreviewItem(activity.packageName), TitleItem("Hot", dark = true), ThemePageItem(theme),
            NativeAdItem(null), LoadingItem))
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        // 4000 pixels of height fit all five rows, so findViewHolderForAdapterPosition returns a
        // holder for each; a shorter list could leave later rows unbound and null.
        list.measure(1080, 4000)
        list.layout(0, 0, 1080, 4000)
        assertEquals(listOf(R.layout.preview_keyboard_item, R.layout.title_item, R.layout.more_apps_item_no_title,
            R.layout.native_ad_item, R.layout.loading_item), (0 until 5).map { adapter.getItemViewType(it) })
        assertTrue((list.findViewHolderForAdapterPosition(0) as PreviewViewHolder).binding.keyboardContainer.isLoaded)
        val title = list.findViewHolderForAdapterPosition(1)!!.itemView as TextView
        assertEquals("Hot", title.text.toString())
        assertEquals(activity.getColor(R.color.primary_text_color), title.currentTextColor)
        // Lets queued main-thread work settle before the theme row's click is tested.
        tick()
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(theme, tapped)
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.adContainer).visibility)
    }
}
