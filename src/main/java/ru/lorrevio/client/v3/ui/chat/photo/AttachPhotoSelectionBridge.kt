/*
 * Tracks photo selection over a live photo list: every id is selectable, and getSelectedPhotos
 * keeps the photos whose ids appear in checkedIds().
 */
package ru.lorrevio.client.v3.ui.chat.photo

import androidx.lifecycle.LiveData

import ru.lorrevio.client.model.api.IPhoto

import unnamed.BaseSelectionBridge

class AttachPhotoSelectionBridge(
    public val photos: LiveData<List<IPhoto>>
) : BaseSelectionBridge() {

    override fun isSelectable(id: Long): Boolean = true


    /**
     * Yields every current photo id, since isSelectable is always true, or an empty list while
     * photos has no value.
     */
    override val selectedIds: List<Long>
        get() = photos.value
            ?.map { photo ->
                photo.id
            }?.filter { id ->
                isSelectable(id)
            } ?: listOf()

    fun canSelectMore(): Boolean = checkedIds().count() < limit

    fun getSelectedPhotos(): List<IPhoto> = checkedIds().let {
        photos.value?.filter { photo -> it.contains(photo.id) } ?: listOf()
    }

    /**
     * Zero until setLimit runs, so canSelectMore returns false before then.
     */
    private var limit = 0

    fun setLimit(L: Int) {
        limit = L
    }

    init {
        selectable().addSource(photos) {

        }
    }
}
