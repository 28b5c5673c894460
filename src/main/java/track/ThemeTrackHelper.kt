package track

import analytics.Analytics
import com.bralerix.plugin.track.TrackSpec

/** What a DIY tracking call reports: its event action. */
interface TrackAction {
    val action: String
}

object ExitAction : TrackAction { override val action = "exit" }
object DiscardAction : TrackAction { override val action = "discard" }
object SaveAction : TrackAction { override val action = "save" }
object ThemeTrackPage : TrackAction { override val action = "unlock_page_show" }
object UnlockResultListener : TrackAction { override val action = "unlock_result" }

/**
 * The state of one DIY theme session (defaults, selections, shown tabs, unlocks) and the events
 * built from it. CreateThemeActivity resets it when a session starts.
 */
object ThemeTrackHelper {
    private const val CATEGORY = "diy_theme_page"

    var pageName: String? = ""
    var defaultBackground = ""
    var defaultButton = ""
    var defaultAnimation = ""
    var defaultSound = ""
    var tabIndex = 0
    var count = 0
    val selectedItems: MutableSet<String> = LinkedHashSet()
    val changedItems: MutableSet<String> = LinkedHashSet()
    val shownTabs: MutableSet<String> = LinkedHashSet()
    val unlockedTypes: MutableSet<String> = LinkedHashSet()

    /** A spec for a DIY event opened from [pageName]. */
    @JvmStatic
    fun build(pageName: String?): TrackSpec = TrackSpec().apply {
        this.pageName = pageName
        type = "diy"
    }

    /** The session's spec: page, defaults and selections. */
    fun createSpec(): TrackSpec = build(pageName).apply {
        putExtra("background", defaultBackground)
        putExtra("button", defaultButton)
        putExtra("animation", defaultAnimation)
        putExtra("sound", defaultSound)
        if (selectedItems.isNotEmpty()) putExtra("selected", selectedItems.joinToString(","))
    }

    fun buildTrackSpec(): TrackSpec = createSpec().apply {
        if (unlockedTypes.isNotEmpty()) putExtra("unlocked", unlockedTypes.joinToString(","))
    }

    fun defaultTarget(): String = pageName ?: ""

    /** Records a selection in tab [tab] (0 background) and reports it. */
    fun reportItemSelect(tab: Int, group: String?, title: String?) {
        val item = "$tab:${group ?: ""}:${title ?: ""}"
        selectedItems.add(item)
        changedItems.add(tab.toString())
        Analytics.report(CATEGORY, "item_select", createSpec().putExtra("tab", tab.toString()).putExtra("item", title))
    }

    fun trackExit(spec: TrackSpec, changed: Collection<String>, action: TrackAction) {
        spec.putExtra("changed", changed.joinToString(","))
        Analytics.report(CATEGORY, action.action, spec)
    }

    fun trackSave(spec: TrackSpec, action: TrackAction) = Analytics.report(CATEGORY, action.action, spec)

    fun trackPage(target: String?, page: TrackAction) =
        Analytics.report(CATEGORY, page.action, createSpec().apply { this.target = target })

    /** Counts a successful unlock made while the page was in [pageState]. */
    fun trackUnlock(pageState: Int) {
        count++
        Analytics.report(CATEGORY, "unlock", buildTrackSpec().putExtra("page_state", pageState.toString()))
    }

    fun reportUnlock(spec: TrackSpec, types: Set<String>, result: TrackAction) {
        spec.putExtra("types", types.joinToString(","))
        Analytics.report(CATEGORY, result.action, spec)
    }
}
