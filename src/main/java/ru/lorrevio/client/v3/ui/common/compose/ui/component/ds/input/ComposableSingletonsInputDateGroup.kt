/*
 * Shows four InputDateGroup variants in a 350 dp wide preview, padded by 16 dp and spaced 16 dp
 * apart. Each gets its own remembered InputDateState, so input in one never reaches another. The
 * variants cover a set date, an empty date with a hint, an error carrying a message and an error
 * carrying none.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

@Composable
@Preview(
    showBackground = true,
    widthDp = 350,
)
internal fun InputDateGroupPreview() {
    Column(
        modifier = Modifier
            .background(MambaTheme.colors.background.page)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        InputDateGroup(
            modifier = Modifier,
            state = remember {
                // The initial date (2 Feb 2001) and the hint date (3 Mar 2002) differ, so this
                // group holds both a value and a separate hint.
                InputDateState(
                    initialDate = LocalDate.of(2001, 2, 2),
                    hintDate = LocalDate.of(2002, 3, 3),
                )
            },
            error = null,
            onDoneClick = {},
        )

        InputDateGroup(
            modifier = Modifier,
            state = remember {
                InputDateState(
                    initialDate = null,
                    hintDate = LocalDate.of(2002, 3, 3),
                )
            },
            error = null,
            onDoneClick = {},
        )

        // This is the same empty state as the second group, but with a different hint year and an
        // InputError whose message is the text Ошибка.
        InputDateGroup(
            modifier = Modifier,
            state = remember {
                InputDateState(
                    initialDate = null,
                    hintDate = LocalDate.of(2004, 3, 3),
                )
            },
            error = InputError("Ошибка"),
            onDoneClick = {},
        )

        // The initial date and the hint date are equal, and the error is InputError(null): an
        // error that has no message text.
        InputDateGroup(
            modifier = Modifier,
            state = remember {
                InputDateState(
                    initialDate = LocalDate.of(2004, 3, 3),
                    hintDate = LocalDate.of(2004, 3, 3),
                )
            },
            error = InputError(null),
            onDoneClick = {},
        )
    }
}
