/*
 * Shows the themes of one tab of a ThemeTabHost in a four-column grid. The host's three tabs are
 * built from the DIY themes, the user's themes and a More list that starts empty. The index
 * current picks the tab view, the action label and the host.tabs entry the adapter reads, so
 * select must notify the adapter after changing it. A coroutine fills the More list after
 * construction. Taps are handed to the tab: the action button calls clickAction, and a theme calls
 * clickRecommend or clickTheme.
 */
package board

import ag.ThemeTabHost
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.inputmethod.latin.LatinIME
import com.bumptech.glide.Glide
import com.ikeyboard.theme.black.pink.simple.R
import coroutine.newCoroutineScope
import externaltheme.ExternalTheme
import kotlinx.coroutines.launch
import theme.ThemeDownloadTask
import theme.ThemeManager

/**
 * The keyboard's theme panel: the DIY, My and More tabs of a [ThemeTabHost], the picked tab's button
 * and its themes. A theme of DIY or My is applied; one of More is a recommendation.
 */
class ThemePanelHolder(ime: LatinIME, root: View) {
    private val themes = ThemeManager.Holder.INSTANCE
    /**
     * Handed to the host while still empty and filled by the coroutine in init.
     */
    private val more = ArrayList<ThemeDownloadTask>()
    val host = ThemeTabHost("toolbar", themes.getDiyThemes(), themes.getMyThemes(), more, ime)
    /**
     * Same index order as actionLabels and host.tabs: 0 DIY, 1 My, 2 More.
     */
    private val tabs: List<TextView> = listOf(R.id.theme_tab_diy, R.id.theme_tab_my, R.id.theme_tab_more).map { root.findViewById(it) }
    private val actionLabels = intArrayOf(R.string.theme_panel_add_diy, R.string.theme_panel_add_my, R.string.theme_panel_more)
    private val action: TextView = root.findViewById(R.id.theme_panel_action)
    private val adapter = ThemeAdapter()
    /**
     * Starts at 1, so the panel opens on the My tab.
     */
    private var current = 1

    init {
        root.findViewById<RecyclerView>(R.id.theme_list).let {
            it.layoutManager = GridLayoutManager(root.context, 4)
            it.adapter = adapter
        }
        tabs.forEachIndexed { i, tab -> tab.setOnClickListener { select(i) } }
        action.setOnClickListener { host.tabs[current].clickAction() }
        select(current)
        newCoroutineScope().launch {
            more.addAll(themes.getMoreThemes(MORE_THEMES_KEY))
            // Refreshes only if More is the shown tab. Otherwise, selecting More later redraws
            // through select's notifyDataSetChanged.
            if (current == 2) adapter.notifyDataSetChanged()
        }
    }

    private fun select(index: Int) {
        current = index
        tabs.forEachIndexed { i, tab -> tab.isSelected = i == index }
        action.setText(actionLabels[index])
        adapter.notifyDataSetChanged()
    }

    private class ThemeHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.theme_icon)
        val name: TextView = view.findViewById(R.id.theme_name)
    }

    private inner class ThemeAdapter : RecyclerView.Adapter<ThemeHolder>() {
        /**
         * The count follows current, which is why every tab change notifies the whole adapter.
         */
        override fun getItemCount() = host.tabs[current].themes.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ThemeHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_theme_panel, parent, false))

        override fun onBindViewHolder(holder: ThemeHolder, position: Int) {
            val tab = host.tabs[current]
            val theme = tab.themes[position]
            // A theme of More is not downloaded yet: its picture comes from the server, as on the keyboard tab's cards.
            Glide.with(holder.icon).load((theme as? ExternalTheme)?.url?.takeIf { current == 2 }).fallback(theme.getIcon()).into(holder.icon)
            holder.name.text = theme.name
            // A row is marked when the theme manager reports its package name as the current
            // theme.
            holder.itemView.isSelected = themes.isCurrent(theme.packageName)
            holder.itemView.setOnClickListener {
                // On More, a tap goes to clickRecommend without passing the tapped theme.
                if (current == 2) tab.clickRecommend() else tab.clickTheme(theme)
            }
        }
    }

    companion object {
        /** The content server's list that the More tab offers. */
        const val MORE_THEMES_KEY = "hot"
    }
}
