/*
 * Declares two private previews that differ only in their preview names; both render PreviewAreas,
 * so they show the same content.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview(
    name = "field with text",
    showBackground = true
)
private fun TextAreaFirstPreview() {
    PreviewAreas()
}

@Composable
@Preview(
    name = "empty field",
    showBackground = true
)
private fun TextAreaSecondPreview() {
    PreviewAreas()
}
