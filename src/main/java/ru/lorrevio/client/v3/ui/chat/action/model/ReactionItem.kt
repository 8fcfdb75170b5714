package ru.lorrevio.client.v3.ui.chat.action.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.lorrevio.client.core_module.entities.chat.Reaction

/**
 *  Реакция эмоция
 */
@Parcelize
data class ReactionItem(
    override val id: Int,
    override val value: String,
    override val type: Reaction.ReactionType
) : Reaction, Parcelable
