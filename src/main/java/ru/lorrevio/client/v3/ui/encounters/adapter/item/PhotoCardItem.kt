/*
 * A photo card keyed by its photo id instead of a random UUID, so every instance for the same
 * photo shares one key; for example, photoId 42 gives photo_42.
 */
package ru.lorrevio.client.v3.ui.encounters.adapter.item

import ru.lorrevio.client.v3.mvp.common.model.profile.ProfileCardItem

/**
 * Карта, показывающая фото.
 */
data class PhotoCardItem(
    val photoId: Long,
    val profileItem: ProfileCardItem,
) : CardItem() {

    private val stableKey: Any = "photo_${photoId}"

    override val uuid: Any
        get() = stableKey

    override val isDraggable: Boolean
        get() = true
}
