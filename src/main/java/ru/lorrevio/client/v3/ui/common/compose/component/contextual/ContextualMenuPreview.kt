/*
 * Builds a sample list that mixes a header, dividers and items, and passes it to ContextualMenu to
 * preview the whole menu in a device frame.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.contextual

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.lorrevio.client.R

@Preview(
    showBackground = true,
    showSystemUi = true
)
@Composable
fun MenuPreview() {
    // Covers every entry kind: a header, then two dividers that split the items into a group of
    // two and a group of one.
    val list = listOf(
        ContextualMenuListItem.Header(
            text = "Header",
            icon = ContextualMenuIconParams(R.drawable.ic_heart)
        ),
        ContextualMenuListItem.Divider,
        ContextualMenuListItem.Item(
            style = ContextualMenuItemStyle.DEFAULT,
            title = "Item 1",
            leadingIcon = ContextualMenuIconParams(R.drawable.ic_heart)
        ),
        ContextualMenuListItem.Item(
            style = ContextualMenuItemStyle.DEFAULT,
            title = "Item 2",
            leadingIcon = ContextualMenuIconParams(R.drawable.ic_heart)
        ),
        ContextualMenuListItem.Divider,
        ContextualMenuListItem.Item(
            style = ContextualMenuItemStyle.DEFAULT,
            title = "Item 3",
            leadingIcon = ContextualMenuIconParams(R.drawable.ic_heart)
        )
    )

    // The click callback takes two arguments and ignores both, so tapping an entry here has no
    // effect.
    ContextualMenu(
        list = list,
        onItemClick = { _, _ -> }
    )
}
