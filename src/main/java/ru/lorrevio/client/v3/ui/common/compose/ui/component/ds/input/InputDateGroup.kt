/*
 * Renders a birthday input as three side-by-side date fields (day, month, year) that share one
 * InputDateState, with an optional error message below the row. All three fields get the same done
 * callback and the same text-less error marker built from the incoming error. They highlight
 * together, while the message text is drawn only once beneath them.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.utils.withSemanticsTag

@Composable
fun InputDateGroup(
    modifier: Modifier = Modifier,
    state: InputDateState,
    error: InputError?,
    onDoneClick: () -> Unit,
) {
    // The date fields only get an error marker without text; the message is shown below the row
    val inputError = remember(error) {
        // Any non-null error counts, even one whose errorMessage is null or empty, so the fields
        // can be marked red with no text shown below; the marker is rebuilt only when error
        // changes.
        val hasErrorText = error != null
        if (hasErrorText) InputError(null) else null
    }
    Column(
        modifier = modifier.withSemanticsTag("birthday_input_field")
    ) {
        // The day and month fields are fixed at 64.dp and the year field at 98.dp, with a
        // spacing12Compact gap between them.
        Row {
            InputDate(
                modifier = Modifier.width(64.dp),
                state = state,
                field = DateField.DAY,
                error = inputError,
                labelText = stringResource(ru.lorrevio.client.R.string.day),
                onDoneClick = onDoneClick
            )
            Spacer(modifier = Modifier.width(Spacing.spacing12Compact))
            InputDate(
                modifier = Modifier.width(64.dp),
                state = state,
                field = DateField.MONTH,
                error = inputError,
                labelText = stringResource(ru.lorrevio.client.R.string.month),
                onDoneClick = onDoneClick
            )
            Spacer(modifier = Modifier.width(Spacing.spacing12Compact))
            InputDate(
                modifier = Modifier.width(98.dp),
                state = state,
                field = DateField.YEAR,
                error = inputError,
                labelText = stringResource(ru.lorrevio.client.R.string.year),
                onDoneClick = onDoneClick
            )
        }

        // This is false for a null error or a null or empty message, so the forced unwraps in the
        // Text below run only when both error and its message are present.
        val isShowError = !error?.errorMessage.isNullOrEmpty()
        if (isShowError) {
            // The gap is added only together with the message, so the column gains no extra height
            // when there is no error text.
            Spacer(modifier = Modifier.height(Spacing.spacing8Compact))
            Text(
                text = error!!.errorMessage!!,
                modifier = Modifier.padding(start = Spacing.spacing6Compact),
                color = MambaTheme.colors.error.colorDefault,
                style = Typography.textSmall
            )
        }
    }
}
