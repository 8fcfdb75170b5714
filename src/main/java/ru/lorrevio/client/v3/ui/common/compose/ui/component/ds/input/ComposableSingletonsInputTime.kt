/*
 * Previews one InputTime on the MambaTheme page background, with the fixed value 01 and the label
 * День. onValueChanged is empty, so the value shown never changes.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

@Preview(showBackground = true)
@Composable
internal fun InputTimePreview() {
    Column(
        modifier = Modifier
            .background(MambaTheme.colors.background.page),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The value here is a plain string rather than a remembered state object like those the
        // date previews use.
        InputTime(
            value = "01",
            labelText = "День",
            onValueChanged = {}
        )
    }
}
