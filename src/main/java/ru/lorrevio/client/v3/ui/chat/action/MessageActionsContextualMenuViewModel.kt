/*
 * Holds the state of a message actions contextual menu in a StateFlow and fills it from a fragment
 * arguments Bundle. restoreArguments reads reactions, actions, message, direction and the optional
 * reaction id through the fragment's Arguments extensions. It pads the reaction list into full
 * grid rows via padReactionGrid, then publishes everything in one state update. Until
 * restoreArguments succeeds, observers see the default State.
 */
package ru.lorrevio.client.v3.ui.chat.action

import android.os.Bundle
import androidx.compose.runtime.Immutable
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.ui.chat.action.model.ChatMessageActionVo
import ru.lorrevio.client.v3.ui.chat.action.model.ReactionGridItem
import ru.lorrevio.client.v3.ui.chat.model.BubbleConfiguration
import ru.lorrevio.client.v3.ui.chat.model.MessageVO

class MessageActionsContextualMenuViewModel @Inject constructor() : BaseViewModel() {

    //region State

    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * Tells Compose that a State instance does not change, so recomposition can rely on equality.
     */
    @Immutable
    data class State(
        val allReactions: List<ReactionGridItem> = listOf(),
        val actions: List<ChatMessageActionVo> = listOf(),
        val message: MessageVO = MessageVO.TextBubble(
            text = "",
            bubbleConfiguration = BubbleConfiguration.createDefault()
        ),
        val isIncomingMessage: Boolean = false,
        val messageReactionId: Int? = null,
    )

    //endregion State

    //region Restorable state

    fun restoreArguments(arguments: Bundle?) {
        // A null bundle or missing reactions gives an empty grid rather than aborting the restore.
        val allReactions = arguments
            ?.let { with(MessageActionsContextualMenuFragment.Arguments) { it.bndlReactions } }
            ?.toList()
            ?.run(::padReactionGrid)
            ?: listOf()

        // If actions, message or the incoming flag is missing, the method returns before the
        // update, so the state keeps its previous values.
        val actions = arguments
            ?.let { with(MessageActionsContextualMenuFragment.Arguments) { it.bndlActions } }
            ?.toList()
            ?: return

        val message = arguments
            ?.let { with(MessageActionsContextualMenuFragment.Arguments) { it.bndlMessage } }
            ?: return

        val isIncoming = arguments
            ?.let { with(MessageActionsContextualMenuFragment.Arguments) { it.bndlIsIncoming } }
            ?: return

        // Optional: with no stored reaction id, messageReactionId becomes null.
        val messageReaction = arguments
            ?.let { with(MessageActionsContextualMenuFragment.Arguments) { it.bndlReactionId } }

        // Only a TextBubble is switched to useTextOverflow; every other message type passes
        // through as is.
        val transformedMessage =
            if (message is MessageVO.TextBubble) {
                message.copy(
                    useTextOverflow = true
                )
            } else {
                message
            }

        _state.update {
            it.copy(
                allReactions = allReactions,
                actions = actions,
                message = transformedMessage,
                isIncomingMessage = isIncoming,
                messageReactionId = messageReaction,
            )
        }
    }

    /**
     * Centres the last partial row by adding Empty cells on both sides. With 10 reactions:
     * gridRest 3, cells 4, leftCells 2 and rightCells 2. Two Empty items go in at index 7 and two
     * at the end, giving 14 items, with a last row of E E r r r E E.
     */
    fun padReactionGrid(reactions: List<ReactionGridItem>): List<ReactionGridItem> {
        val gridRest = reactions.size % REACTIONS_IN_ROW

        // A size that is a multiple of 7, including an empty list, is returned unchanged as the
        // same list.
        return if (gridRest > 0) {
            val cells = REACTIONS_IN_ROW - gridRest

            val leftCells = cells / 2
            // With 9 reactions: gridRest 2 and cells 5, so 2 Empty cells go on the left and 3 on
            // the right.
            val rightCells = cells - leftCells // Never less but may be `1` more

            val insertIndex = reactions.size - gridRest

            reactions
                .toMutableList()
                .also { list ->
                    repeat(leftCells) {
                        // Each insert uses the same index and shifts the earlier Empty cells
                        // right. All of them are Empty, so the result is the same.
                        list.add(insertIndex, ReactionGridItem.Empty)
                    }

                    repeat(rightCells) {
                        list.add(ReactionGridItem.Empty)
                    }
                }
        } else {
            reactions
        }
    }

    //endregion Restorable state

    companion object {
        // Number of reaction cells in one grid row
        private const val REACTIONS_IN_ROW = 7
    }
}
