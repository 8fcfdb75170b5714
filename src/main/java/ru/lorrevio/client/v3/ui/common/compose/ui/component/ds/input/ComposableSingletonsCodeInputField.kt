/*
 * Renders two CodeInputField instances in a Column, each centred through the Column's align
 * modifier. The codes are fixed literals and onValueChanged discards input, so the code passed in
 * never changes when typing.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
internal fun CodeInputFieldPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Two characters entered against a maxLength of 4, without the error flag; the second
        // field passes isError = true with maxLength 6.
        CodeInputField(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            code = "55",
            onValueChanged = {},
            maxLength = 4,
            isError = false,
        )

        CodeInputField(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            code = "codeState2",
            onValueChanged = {},
            maxLength = 6,
            isError = true,
        )
    }
}
