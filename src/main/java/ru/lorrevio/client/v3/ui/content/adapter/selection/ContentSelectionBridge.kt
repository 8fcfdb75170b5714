package ru.lorrevio.client.v3.ui.content.adapter.selection

import androidx.lifecycle.LiveData
import ru.lorrevio.client.v3.domain.utils.SelectionBridge

import unnamed.ContentItem
import unnamed.ContentSelector

/**
 * Предоставляет функции для перехода из режима обычного просмотра в режим выбора элементов. А также
 * для получения выбранных элементов
 */
class ContentSelectionBridge(private val allItems: LiveData<List<ContentItem>>) : SelectionBridge(), ContentSelector {

    init {
        // Registers allItems as a source of hasSelectionState with a no-op handler.
        hasSelectionState.addSource(allItems) { items ->
            // Items are only observed; changes are not handled here
        }
    }

    private val selectionState: LiveData<Boolean> = selectionMode

    override fun getSelectedItems(): List<ContentItem> {
        // Empty when allItems has no value yet; order follows allItems, not the order of
        // selection.
        return allItems.value?.filter { selectedIds.contains(it.id) } ?: emptyList()
    }

    override fun select(contentItem: ContentItem): Boolean {
        return selectedIds.add(contentItem.id)
    }

    override fun deselect(contentItem: ContentItem): Boolean {
        return selectedIds.remove(contentItem.id)
    }

    override fun getSelectableItems(): List<Long> {
        // Every id passes, since selectable always returns true.
        return allItems.value?.map { it.id }?.filter { selectable(it) }
            ?: emptyList()
    }

    override fun selectable(id: Long): Boolean {
        return true
    }

    override fun selectionMode(): LiveData<Boolean> {
        return selectionState
    }

}
