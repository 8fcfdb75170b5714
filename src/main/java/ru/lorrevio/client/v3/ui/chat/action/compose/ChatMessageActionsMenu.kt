/*
 * Renders a list of chat message actions as a ContextualMenu and reports clicks as actions. Each
 * action becomes one menu item with its style, localised title and leading icon, in the same order
 * as the list. A click index is mapped back to the action at that position.
 */
package ru.lorrevio.client.v3.ui.chat.action.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import ru.lorrevio.client.v3.ui.chat.action.model.ChatMessageActionVo
import ru.lorrevio.client.v3.ui.common.compose.component.contextual.ContextualMenu
import ru.lorrevio.client.v3.ui.common.compose.component.contextual.ContextualMenuIconParams
import ru.lorrevio.client.v3.ui.common.compose.component.contextual.ContextualMenuItemStyle
import ru.lorrevio.client.v3.ui.common.compose.component.contextual.ContextualMenuListItem

@Composable
fun ChatMessageActionsMenu(
    actions: List<ChatMessageActionVo>,
    modifier: Modifier = Modifier,
    onActionClick: (ChatMessageActionVo) -> Unit,
) {
    val context = LocalContext.current

    // Rebuilt when actions or context change, so the titles follow the same actions
    // as the click mapping.
    val menuListItems = remember(actions, context) {
        // One item per action with no separators, so menu index i always corresponds to
        // actions[i].
        buildList {
            actions.forEach { action ->
                add(
                    ContextualMenuListItem.Item(
                        style = action.style,
                        title = context.getString(action.textResId),
                        leadingIcon = ContextualMenuIconParams(
                            iconRes = action.iconResId,
                        )
                    )
                )
            }
        }
    }

    ContextualMenu(
        modifier = modifier,
        list = menuListItems,
        onItemClick = remember(actions, onActionClick) {
            {
                // Relies on the index lining up with the actions list. The second click argument
                // is ignored.
                index: Int, _ -> onActionClick(actions[index])
            }
        },
    )
}
