package ru.lorrevio.client.v3.ui.content.adapter.selection

import androidx.lifecycle.LiveData

import unnamed.CompositeLiveData
import unnamed.ContentItem
import unnamed.ContentSelector
import unnamed.SelectionModel

/**
 * Предоставляет функции для перехода из режима обычного просмотра в режим выбора элементов. А также
 * для получения выбранных элементов
 */
class ContentSelectionBridge(private val allItems: LiveData<List<ContentItem>>) : SelectionModel(), ContentSelector {

    init {
        // Registers allItems as a source of a separate CompositeLiveData with a no-op handler.
        newLiveData().addSource(allItems) { items ->
            // Items are only observed; changes are not handled here
        }
    }

    private val selectionState: CompositeLiveData<Boolean> = newLiveData()

    override fun getSelectedItems(): List<ContentItem> {
        // Empty when allItems has no value yet; order follows allItems, not the order of
        // selection.
        return allItems.value?.filter { selectedIds().contains(it.id) } ?: emptyList()
    }

    override fun select(contentItem: ContentItem): Boolean {
        return selectId(contentItem.id)
    }

    override fun deselect(contentItem: ContentItem): Boolean {
        return deselectId(contentItem.id)
    }

    override fun getSelectableItems(): List<Long> {
        // Every id passes, since selectable always returns true.
        return allItems.value?.map { it.id }?.filter { selectable(it) }
            ?: emptyList()
    }

    override fun selectable(id: Long): Boolean {
        return true
    }

    override fun selectionMode(): CompositeLiveData<Boolean> {
        return selectionState
    }

}
