package unnamed

import androidx.lifecycle.LiveData

/**
 * Selection of picker items: which items are chosen, which ones may be, and whether the picker is
 * in selection mode.
 */
interface ContentSelector {

    fun getSelectedItems(): List<ContentItem>

    fun select(contentItem: ContentItem): Boolean

    fun deselect(contentItem: ContentItem): Boolean

    fun getSelectableItems(): List<Long>

    fun selectable(id: Long): Boolean

    fun selectionMode(): LiveData<Boolean>
}
