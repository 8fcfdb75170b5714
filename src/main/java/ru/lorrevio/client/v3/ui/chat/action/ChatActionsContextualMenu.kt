/*
 * Shows chat actions in a dropdown menu: each action becomes a menu item with its localized title
 * and icon, and a tap reports the matching action back by its position.
 */
package ru.lorrevio.client.v3.ui.chat.action

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import ru.lorrevio.client.v3.ui.common.compose.component.contextual.ContextualMenuIconParams
import ru.lorrevio.client.v3.ui.common.compose.component.contextual.ContextualMenuListItem
import ru.lorrevio.client.v3.ui.common.compose.component.contextual.DropdownContextualMenu

@Composable
fun ChatActionsContextualMenu(
    actions: List<ChatActionVo>,
    expanded: Boolean,
    onActionClick: (ChatActionVo) -> Unit,
    onDismissRequest: () -> Unit
) {
    val context = LocalContext.current
    // Items are rebuilt only when the actions list changes; map keeps the list order, which the
    // click handler relies on when it indexes actions by item position.
    val menuItems = remember(actions) {
        actions.map { action ->
            ContextualMenuListItem.Item(
                style = action.style,
                title = context.getString(action.textResId),
                null,
                leadingIcon = ContextualMenuIconParams(
                    iconRes = action.iconResId,
                ),
            )
        }
    }
    DropdownContextualMenu(
        list = menuItems,
        expanded = expanded,
        focusable = false,
        onDismissRequest = onDismissRequest,
    ) { index, _ -> onActionClick(actions[index]) }
}
