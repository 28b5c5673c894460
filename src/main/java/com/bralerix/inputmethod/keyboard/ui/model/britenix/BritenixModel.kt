/*
 * Supplies the categories and items of one BritenixType to a keyboard content panel, and handles
 * taps on those items. fetchCategories builds the list in a fixed order: a recent category, then
 * the locally stored groups, then up to MAX_ONLINE_CATEGORY_COUNT groups fetched online.
 * fetchItems then loads a category's items by its key, from recents, local profiles or one online
 * item. Every coroutine started on modelScope is kept in itemJobs, so either cancel method stops
 * all pending loads and clicks together. A tap on an item whose profile is not stored locally
 * opens the detail page; any other tap saves a recent and posts the text on EventBus.
 */
package com.bralerix.inputmethod.keyboard.ui.model.britenix

import android.content.Context
import android.content.Intent
import android.view.View
import com.bralerix.inputmethod.keyboard.ui.model.`fun`.FunCategoryModel
import com.bralerix.inputmethod.keyboard.ui.model.`fun`.FunCategoryModel.ItemLayoutManager
import com.bralerix.inputmethod.keyboard.ui.model.`fun`.FunContentModel
import com.bralerix.inputmethod.keyboard.ui.model.`fun`.FunContentModel.OnFetchCategoriesFinishListener
import com.bralerix.inputmethod.keyboard.ui.model.`fun`.FunContentModel.OnItemFetchedListener
import com.bralerix.inputmethod.keyboard.ui.model.`fun`.FunItemModel
import com.bralerix.inputmethod.keyboard.ui.model.`fun`.FunItemModel.DataItem
import com.bralerix.inputmethod.keyboard.ui.model.`fun`.FunItemModel.OnItemClickListener
import com.bralerix.ui.britenix.data.BritenixContent
import com.bralerix.ui.britenix.detail.BritenixDetailActivity
import com.bralerix.ui.britenix.data.BritenixRecent
import coroutine.newCoroutineScope
import data.source.remote.KaomojiRepository
import event.KaomojiEvent
import britenix.BritenixType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import local.KaomojiLocalDataSource
import org.greenrobot.eventbus.EventBus
import sender.EventSender
import util.DisplayUtils

/**
 * Acts as the click listener for every item it builds, so taps on items come back into this model.
 */
class BritenixModel(val britenixType: BritenixType) : FunContentModel(), OnItemClickListener {

    /**
     * Converted once from dp to pixels, then set as the page edge of every category that
     * fetchCategories returns.
     */
    private val itemPageEdge = DisplayUtils.dp2px(9f)

    private val modelScope = newCoroutineScope()
    override val eventSender = EventSender()

    /**
     * Gets every launched job and is emptied only by clearDataJobs, so finished jobs stay in it
     * until the next cancel.
     */
    private val itemJobs = ArrayList<Job>()
    /**
     * Column count per category: text art and messages use one column, britenix three.
     */
    private val itemColumnCount = when (britenixType) {
        BritenixType.TEXT_ART -> 1
        BritenixType.KAO_MOJI -> 3
        BritenixType.MESSAGE -> 1
    }
    /**
     * Only TEXT_ART uses a staggered grid. The local group categories in getBritenixGroups are
     * built without this value, unlike the recent and online ones.
     */
    private val layoutManager = if (britenixType == BritenixType.TEXT_ART) ItemLayoutManager.STAGGERED_GRID
    else ItemLayoutManager.GRID

    /**
     * Category loads, item loads and click handling share this list, so cancelling items also
     * cancels a running category load and any pending click.
     */
    private fun clearDataJobs() {
        itemJobs.forEach { it.cancel() }
        itemJobs.clear()
    }

    /**
     * Passed as the data type of each FunItemModel this model builds, recent items included.
     */
    private fun getItemDataType() = when (britenixType) {
        BritenixType.KAO_MOJI -> 13
        BritenixType.MESSAGE -> 15
        BritenixType.TEXT_ART -> 14
    }

    /**
     * The local groups come first, in query order, one category each. The online groups are
     * appended after them, so a missing cursor still returns the local ones.
     */
    private suspend fun getBritenixGroups(): List<FunCategoryModel> {
        val categories = ArrayList<FunCategoryModel>()
        val kbGroups = withContext(Dispatchers.IO) {
            KaomojiLocalDataSource.queryKbGroups(britenixType.value)
        }
        if (kbGroups.isNotEmpty()) {
            categories.addAll(kbGroups.map {
                FunCategoryModel(
                    FunCategoryModel.PresentType.TEXT,
                    it.kbGroupKey,
                    it.kbGroupTitle,
                    itemColumnCount
                ).apply {
                    itemListPageEdge = this@BritenixModel.itemPageEdge
                }
            })
        }
        val kbTagKey = when (britenixType) {
            BritenixType.KAO_MOJI -> "britenix_keyboard"
            BritenixType.MESSAGE -> "quote_keyboard"
            BritenixType.TEXT_ART -> "textart_keyboard"
        }
        val searchResult = KaomojiRepository.fetchTextResult(britenixType, kbTagKey)
        // With no cursor the search yields nothing further and only the local categories are
        // returned.
        return searchResult.cursor?.let { onlineCursor ->
            val onlineItems = KaomojiRepository.fetchBritenixItems(
                onlineCursor,
                britenixType.value,
                0
            ).filter { it.britenixType == britenixType.value }
            // One online category per group title, skipping groups already present locally
            val inochiItems = onlineItems.groupBy { it.kbGroupTitle ?: "" }.mapNotNull {
                // Items with a null title all fall into the "" group, so at most one of them
                // becomes a category.
                it.value.firstOrNull()
            }
            inochiItems.forEach { item ->
                if (categories.size - kbGroups.size < MAX_ONLINE_CATEGORY_COUNT &&
                    kbGroups.none { it.kbGroupKey == item.kbGroupKey }) {
                    categories.add(
                        FunCategoryModel(
                            FunCategoryModel.PresentType.TEXT_BRITENIX_ONLINE,
                            0,
                            item.key,
                            item.kbGroupTitle,
                            itemColumnCount,
                            layoutManager
                        )
                    )
                }
            }
            categories
        } ?: categories
    }

    /**
     * Each stored recent is wrapped in RecentDataItem under the given category, so a click reaches
     * the recent branch of saveRecentBritenix.
     */
    suspend fun getRecentContents(model: FunCategoryModel): List<FunItemModel> {
        return withContext(Dispatchers.IO) {
            KaomojiLocalDataSource.queryRecents(britenixType.value)
        }.map {
            FunItemModel(model, RecentDataItem(it), getItemDataType())
        }
    }

    suspend fun saveRecentBritenix(data: FunItemModel) {
        val dataItem = data.dataItem
        val timestamp = System.currentTimeMillis()
        // Britenix items are stored under this model's type, recent items keep their stored key and
        // type, and both get a new timestamp; any other data item saves nothing.
        val britenixRecent = if (dataItem is BritenixDataItem)
            // A null content key is stored as an empty string.
            BritenixRecent(dataItem.content.key ?: "", britenixType.value, dataItem.content.content, timestamp)
        else if (dataItem is RecentDataItem) {
            BritenixRecent(
                dataItem.recent.key,
                dataItem.recent.type,
                dataItem.recent.content,
                timestamp
            )
        } else null
        britenixRecent?.let { KaomojiRepository.saveRecent(it) }
    }

    override fun fetchCategories(listener: OnFetchCategoriesFinishListener?) {
        // Everything runs in one coroutine; the listener is called once, after the local query and
        // the online fetch have both finished.
        modelScope.launch {
            val categories = ArrayList<FunCategoryModel>()
            // The recent category always comes first, with RECENT_CATEGORY_KEY as both key and
            // title, and fetchItems matches on that key.
            categories.add(
                FunCategoryModel(
                    FunCategoryModel.PresentType.RES_IMAGE,
                    0,
                    RECENT_CATEGORY_KEY,
                    RECENT_CATEGORY_KEY,
                    itemColumnCount, layoutManager
                )
            )
            categories.addAll(getBritenixGroups())
            // Sets the edge on every category, including the recent one and the online ones, which
            // get no edge in getBritenixGroups.
            categories.forEach {
                it.itemListPageEdge = itemPageEdge
            }
            listener?.onFetchCategoryFinish(categories)
        }.let { itemJobs.add(it) }
    }

    override fun fetchItems(model: FunCategoryModel?, listener: OnItemFetchedListener?) {
        // A null model or key returns at once, and the listener is never called.
        val key = model?.key ?: return
        val dataType = getItemDataType()
        modelScope.launch {
            // The recent key is checked first, so a recent category never reaches the type checks
            // below.
            val funItemList: List<FunItemModel> = when {
                key == RECENT_CATEGORY_KEY -> getRecentContents(model)
                model.categoryType != FunCategoryModel.PresentType.TEXT_BRITENIX_ONLINE -> {
                    val profiles = withContext(Dispatchers.IO) {
                        KaomojiLocalDataSource.queryProfiles(key)
                    }
                    // Each profile's content list is flattened in order, and a profile with null
                    // content adds no items.
                    profiles.flatMap { profile ->
                        (profile.content ?: emptyList()).map {
                            FunItemModel(model, BritenixDataItem(profile.key, it), dataType)
                        }
                    }
                }
                else -> {
                    // A null online item, or one with null content, gives an empty list, which is
                    // still sent to the listener.
                    val item = KaomojiRepository.fetchOnlineItem(key)
                    item?.content?.map {
                        FunItemModel(
                            model,
                            BritenixDataItem(
                                item.key ?: "",
                                it
                            ), dataType
                        )
                    }
                        ?: emptyList()
                }
            }
            // Set after building, in all three branches, so every fetched item routes taps to
            // onItemClick.
            funItemList.forEach {
                it.onItemClickListener = this@BritenixModel
            }
            listener?.onFetchFinish(funItemList)
        }.let { itemJobs.add(it) }
    }

    override fun fetchRecentData(model: FunCategoryModel?, listener: OnItemFetchedListener?) {
        modelScope.launch {
            // Unlike fetchItems, a null model still launches a job; it ends at once without
            // calling the listener.
            if (model == null) return@launch
            val recents = getRecentContents(model)
            recents.forEach {
                it.onItemClickListener = this@BritenixModel
            }
            listener?.onFetchFinish(recents)
        }.let { itemJobs.add(it) }
    }

    override fun onItemClick(view: View?, position: Int, model: FunItemModel?) {
        if (view == null || model == null) return
        modelScope.launch {
            val item = model.dataItem ?: return@launch
            // Only local or online content items are checked against the profile table; recent
            // items skip straight to saving.
            if (item is BritenixDataItem) {
                val profile = withContext(Dispatchers.IO) {
                    KaomojiLocalDataSource.queryProfile(item.profileKey)
                }
                // When no profile is stored locally, for example for an online item, only the
                // detail page opens: nothing is saved as recent and no event is posted.
                if (profile == null) {
                    openBritenixDetailPage(
                        view.context, item.profileKey,
                        britenixType.value
                    )
                    return@launch
                }
            }
            saveRecentBritenix(model)
            // The event carries the item's display text from getString.
            EventBus.getDefault().post(KaomojiEvent(17, item.string))
        }.let { itemJobs.add(it) }
    }

    override fun onItemLongClick(view: View?, position: Int, model: FunItemModel?): Boolean {
        // Long presses are never consumed.
        return false
    }

    override fun cancelFetchCategories() {
        clearDataJobs()
    }

    override fun cancelFetchItems() {
        clearDataJobs()
    }

    /**
     * profileKey is what onItemClick looks up to decide between sending the text and opening the
     * detail page.
     */
    class BritenixDataItem(val profileKey: String, val content: BritenixContent) : DataItem {
        override fun getString(): String {
            // Null content is shown and sent as an empty string.
            return content.content ?: ""
        }

        override fun getInt(): Int {
            return -1
        }
    }

    class RecentDataItem(val recent: BritenixRecent) : DataItem {
        override fun getString(): String {
            return recent.content
        }

        override fun getInt(): Int {
            return -1
        }
    }

    companion object {
        /**
         * Limits only the online categories; local groups are not counted against it.
         */
        const val MAX_ONLINE_CATEGORY_COUNT = 10

        const val EXTRA_BRITENIX_TYPE = "extra_britenix_type"
        const val KEY_DIY_TEXT_ART_TAB = "diy_text_art_key"
        /**
         * Serves as both key and title of the recent category.
         */
        const val RECENT_CATEGORY_KEY = "recent"

        /**
         * The page receives the profile key as "res_key" and the type value as "res_type".
         */
        fun openBritenixDetailPage(context: Context, profileKey: String, britenixType: Int) {
            // From the keyboard there is no activity to stack on: the page starts its own task.
            context.startActivity(Intent(context, BritenixDetailActivity::class.java)
                .putExtra("res_key", profileKey).putExtra("res_type", britenixType)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
