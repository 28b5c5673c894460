package data.source.remote

import com.bralerix.data.model.wallpaper.Lock
import com.bralerix.ui.britenix.data.BritenixContent

/** A page of DIY resources: its sections and the offset of the next page. */
class DiyResource(val sections: List<Section>? = null, val offset: Int = -1)

class Section(val title: String? = null, val key: String? = null, val items: List<Content>? = null)

/** One DIY resource (a background, ...): its preview and the file it puts into a theme. */
class Content(
    val key: String? = null,
    val title: String? = null,
    val type: Int = 0,
    val thumbUrl: String? = null,
    val resourceUrl: String? = null,
    val authorId: Int = 0,
    val lock: Lock? = null,
    /** A DIY button's label colour (#RRGGBB or #AARRGGBB). */
    val textColor: String? = null,
)

/** Answer of a keyword search: the cursor of its online items, null when there are none. */
class TextResult(val cursor: String? = null)

/** A page of a list and the offset of the next page. */
class Page<T>(val items: List<T>? = null, val offset: Int = -1)

class Tab(val key: String = "", val name: String? = null)

/** A cool font of the store: its name and a sample text written in it. */
class CoolFontItem(val name: String? = null, val sample: String? = null)

/** An online text pack: its group and its entries. */
class OnlineItem(
    val key: String = "",
    val britenixType: Int = 0,
    val kbGroupKey: String? = null,
    val kbGroupTitle: String? = null,
    val title: String? = null,
    val content: List<BritenixContent>? = null,
)
