package com.quaberia.diy.theme.complete

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaberia.diy.theme.complete.model.DiyCompleteTheme
import com.quaberia.diy.theme.complete.model.DiyThemeState
import com.quaberia.diy.theme.complete.model.DiyUnlockItem
import event.Event
import java.util.HashSet

/**
 * DIY解锁页面 ViewModel
 * 管理解锁项列表及相关的状态事件
 */
class DiyUnlockViewModel : ViewModel() {

    /** 当前选中的解锁项 */
    var selectedItem: DiyUnlockItem? = null

    /** 完整DIY主题数据 */
    var completeTheme: DiyCompleteTheme? = null

    // ==================== LiveData ====================

    val unlockItems = MutableLiveData<List<DiyUnlockItem>>()
    /**
     * Observers read the LiveData view. unlockItems itself stays public because the dialog writes
     * to it directly.
     */
    val unlockItemsData: LiveData<List<DiyUnlockItem>> = unlockItems

    private val loadingEvent = MutableLiveData<Event<Boolean>>()
    val loadingEventData: LiveData<Event<Boolean>> = loadingEvent

    private val progressEvent = MutableLiveData<Int>()
    val progressEventData: LiveData<Int> = progressEvent

    private val flagEvent = MutableLiveData<Boolean>()
    val flagEventData: LiveData<Boolean> = flagEvent

    private val stateEvent = MutableLiveData<Unit>()
    val stateEventData: LiveData<Unit> = stateEvent

    private val itemEvent = MutableLiveData<Event<DiyUnlockItem>>()
    val itemEventData: LiveData<Event<DiyUnlockItem>> = itemEvent

    private val unlockCountEvent = MutableLiveData<Event<Pair<Int, Boolean>>>()
    val unlockCountEventData: LiveData<Event<Pair<Int, Boolean>>> = unlockCountEvent

    private val errorEvent = MutableLiveData<Event<Int>>()
    val errorEventData: LiveData<Event<Int>> = errorEvent

    private val completeEvent = MutableLiveData<Event<Boolean>>()
    val completeEventData: LiveData<Event<Boolean>> = completeEvent

    private val saveEvent = MutableLiveData<Event<Boolean>>()
    val saveEventData: LiveData<Event<Boolean>> = saveEvent

    private val themeStateEvent = MutableLiveData<DiyThemeState>()
    val themeStateEventData: LiveData<DiyThemeState> = themeStateEvent

    /** 页面状态 */
    var pageState = 2

    /** 是否正在加载 */
    var loading = false

    /** 解锁项ID集合 */
    val selectedUnlockItemIds = HashSet<String>()

    // ==================== 状态判断方法 ====================

    /**
     * 判断是否已解锁所有项
     * @return true表示所有项均已解锁
     */
    fun isAllUnlocked(): Boolean {
        // A null list reports false, while an empty list reports true because 0 == 0.
        val items = unlockItems.value ?: return false
        return items.size == getUnlockedCount()
    }

    /**
     * 获取已解锁项的数量
     * @return 已解锁项的数量
     */
    fun getUnlockedCount(): Int {
        // A null list counts as 0.
        return unlockItems.value?.count { it.hasUnlocked } ?: 0
    }

    /**
     * 清除所有项的加载状态标志
     * 遍历列表重置hasLoading，更新到LiveData中触发UI刷新
     */
    fun clearLoadingFlags() {
        // Does nothing while the list is null. Otherwise the same mutated list is set again so
        // observers see the cleared flags.
        unlockItems.value?.let { list ->
            list.forEach { it.hasLoading = false }
            unlockItems.value = list
        }
    }
}
