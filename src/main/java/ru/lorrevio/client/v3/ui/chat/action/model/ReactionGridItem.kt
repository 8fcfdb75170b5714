/*
 * Sealed parcelable cell type for a reaction grid: either an Empty placeholder or a Reaction
 * wrapping a ReactionItem.
 */
package ru.lorrevio.client.v3.ui.chat.action.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 *  Элементы таблицы выбранной реакции
 */
@Parcelize
sealed class ReactionGridItem : Parcelable {

    @Parcelize
    object Empty : ReactionGridItem()

    @Parcelize
    data class Reaction(
        val reaction: ReactionItem
    ) : ReactionGridItem()
}
