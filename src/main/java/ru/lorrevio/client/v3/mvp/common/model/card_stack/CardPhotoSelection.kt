/*
 * Tracks the chosen photo for each card, keyed by its main photo ID, and falls back to the main
 * photo.
 */
package ru.lorrevio.client.v3.mvp.common.model.card_stack

import ru.lorrevio.client.v3.mvp.common.model.card_stack.card.PhotoCard

class CardPhotoSelection {

    private val selections = mutableMapOf<Long, Long>()

    fun getSelectedPhotoId(card: PhotoCard): Long {
        return selections[card.mainPhotoId] ?: card.mainPhotoId
    }

    fun selectPhoto(card: PhotoCard, selectedIndex: Int) {
        // An index without a photo keeps any earlier choice.
        val photoId = card.getPhotoIdAt(selectedIndex) ?: return
        selections[card.mainPhotoId] = photoId
    }

}
