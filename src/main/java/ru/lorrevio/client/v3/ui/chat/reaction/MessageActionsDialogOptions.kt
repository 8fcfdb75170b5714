package ru.lorrevio.client.v3.ui.chat.reaction

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.lorrevio.client.v3.ui.chat.action.model.ReactionItem

/**
 * Arguments of the message actions dialog: the reactions offered for the message.
 */
@Parcelize
data class MessageActionsDialogOptions(
    val reactions: List<ReactionItem>
) : Parcelable
