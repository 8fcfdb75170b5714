/*
 * Renders a header with sample text and a heart icon inside a full device frame for the Compose
 * preview.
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
fun HeaderPreview() {
    ContextualMenuHeader(
        header = ContextualMenuListItem.Header(
            text = "Header",
            icon = ContextualMenuIconParams(R.drawable.ic_heart)
        )
    )
}
