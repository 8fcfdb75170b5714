package ru.lorrevio.client.v3.ui.common.compose.component.contextual

/**
 * One row of a contextual menu: a divider, a header, or an item whose payload comes back to the
 * menu's click callback.
 */
sealed class ContextualMenuListItem {

    object Divider : ContextualMenuListItem()

    data class Header(
        val text: String,
        val icon: ContextualMenuIconParams? = null,
    ) : ContextualMenuListItem()

    data class Item(
        val style: ContextualMenuItemStyle,
        val title: String,
        val trailingIcon: ContextualMenuIconParams? = null,
        val leadingIcon: ContextualMenuIconParams? = null,
        val payload: Any? = null,
    ) : ContextualMenuListItem()
}

/**
 * How an item's text and icons are coloured: normal, greyed out, or as a destructive action.
 */
enum class ContextualMenuItemStyle {
    DEFAULT,
    DISABLE,
    DESTRUCTIVE,
}
