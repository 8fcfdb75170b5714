/*
 * Stacks three menu items in a column to preview different icon combinations and both item styles
 * side by side. Each item fills the width and has a click handler that does nothing.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.contextual

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.lorrevio.client.R

@Preview(
    showBackground = true,
    showSystemUi = true
)
@Composable
fun ItemPreview() {
    Column(
        modifier = Modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Default style with only a trailing heart icon and no leading icon params.
        ContextualMenuItem(
            modifier = Modifier.fillMaxWidth(),
            item = ContextualMenuListItem.Item(
                style = ContextualMenuItemStyle.DEFAULT,
                title = "Hello how are you 1",
                trailingIcon = ContextualMenuIconParams(R.drawable.ic_heart),
                leadingIcon = null,
            ),
            onClick = {}
        )

        // Disabled style: the leading params exist but carry a null resource id, and there is no
        // trailing icon.
        ContextualMenuItem(
            modifier = Modifier.fillMaxWidth(),
            item = ContextualMenuListItem.Item(
                style = ContextualMenuItemStyle.DISABLE,
                title = "Hello how are you 2",
                trailingIcon = null,
                leadingIcon = ContextualMenuIconParams(null),
            ),
            onClick = {}
        )

        // Default style with a leading heart and trailing params holding a null resource id, the
        // mirror of the second item.
        ContextualMenuItem(
            modifier = Modifier.fillMaxWidth(),
            item = ContextualMenuListItem.Item(
                style = ContextualMenuItemStyle.DEFAULT,
                title = "Hello how are you 3",
                trailingIcon = ContextualMenuIconParams(null),
                leadingIcon = ContextualMenuIconParams(R.drawable.ic_heart),
            ),
            onClick = {}
        )
    }
}
