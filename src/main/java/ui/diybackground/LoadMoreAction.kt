/*
 * Appends the next page of backgrounds to the published list, and loadingMore keeps a second
 * request from starting while one runs. It drops the LoadingItem row from the current list and
 * finds the last section title. If the new page starts with a title that has the same non-empty
 * key, that title is skipped so the section goes on without a repeated header.
 */
package ui.diybackground

import androidx.lifecycle.viewModelScope
import com.quaberia.diy.theme.res.bg.model.BackgroundTitle
import com.bralerix.data.model.LoadingItem
import kotlinx.coroutines.launch

fun BackgroundViewModel.loadMore() {
    if (loadingMore) {
        return
    }
    viewModelScope.launch {
        loadingMore = true
        var list = fetchBackgroundList()
        itemsLive.value?.let {
            if (it.isNotEmpty() == true) {
                val copy = (it - LoadingItem).toMutableList()
                if (list.isNotEmpty()) {
                    try {
                        val iterator = copy.listIterator(copy.size)
                        var lastTitle: BackgroundTitle? = null
                        while (iterator.hasPrevious()) {
                            val next = iterator.previous()
                            if (next is BackgroundTitle) {
                                lastTitle = next
                                break
                            }
                        }
                        // A null last title or an empty key appends the whole page, and any
                        // exception during the merge does the same.
                        if (lastTitle?.key.isNullOrEmpty()) {
                            copy.addAll(list)
                        } else {
                            // A new page that continues the last section skips its repeated title
                            val firstTitle = list.first() as? BackgroundTitle
                            if (lastTitle?.key == firstTitle?.key) {
                                copy.addAll(list.subList(1, list.size))
                            } else {
                                copy.addAll(list)
                            }
                        }
                    } catch (e: Exception) {
                        copy.addAll(list)
                    }
                }
                // With nothing published yet, only the new page is published; an empty new page
                // republishes the current items without the loading row.
                list = copy
            }
        }
        itemsState.value = list

        loadingMore = false
    }
}
