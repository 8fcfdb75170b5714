/*
 * Builds a fixed-width contextual menu from a list of dividers, headers and items, and optionally
 * shows it in a popup. ContextualMenu draws each entry in list order and sends item clicks to its
 * caller with the entry's position and payload. DropdownContextualMenu wraps that menu in a Popup
 * while expanded and requests dismissal before it forwards each click.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.contextual

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Shapes
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing

/**
 * Only Item entries are clickable; dividers and headers just render, so onItemClick never receives
 * their positions.
 */
@Composable
fun ContextualMenu(
    modifier: Modifier = Modifier,
    list: List<ContextualMenuListItem>,
    onItemClick: (Int, Any?) -> Unit,
) {
    Column(
        modifier = modifier
            .width(250.dp)
            .shadow(
                elevation = Spacing.spacing8Compact,
                shape = Shapes.shape20,
            )
            .clip(Shapes.shape20)
            .background(MambaTheme.colors.background.page),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The index is the position in the whole list, counting dividers and headers, so the
        // second item in [Header, Item, Item] reports index 2.
        list.forEachIndexed { index, item ->
            when (item) {
                // Divider is matched by equality rather than a type check, so it is a single
                // object instance.
                ContextualMenuListItem.Divider -> {
                    ContextualMenuDivider()
                }

                is ContextualMenuListItem.Header -> {
                    ContextualMenuHeader(header = item)
                }

                is ContextualMenuListItem.Item -> {
                    ContextualMenuItem(
                        item = item,
                        onClick = { onItemClick(index, item.payload) }
                    )
                }
            }
        }
    }
}

@Composable
fun DropdownContextualMenu(
    list: List<ContextualMenuListItem>,
    expanded: Boolean,
    focusable: Boolean = true,
    onDismissRequest: () -> Unit,
    onItemClick: (Int, Any?) -> Unit,
) {
    // While expanded is false, no Popup is composed, so the menu holds no state between openings.
    if (expanded) {
        Popup(
            onDismissRequest = onDismissRequest,
            properties = PopupProperties(
                focusable = focusable,
            ),
        ) {
            ContextualMenu(
                modifier = Modifier,
                list = list,
                onItemClick = { index, value ->
                    onDismissRequest()
                    onItemClick(index, value)
                }
            )
        }
    }
}
