/*
 * Previews InputField variants in a Column inside a top-start Box. It covers wrap-content and
 * full-width sizing, disabled fields with and without helper text, icon combinations, an error
 * without a message, a bare fixed-width field, and two Rows of DATE-sized fields laid out as day,
 * month and year. Every onValueChanged is empty and every value is a literal, so none of the
 * fields changes on input.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R

@Composable
@Preview(showBackground = true)
internal fun InputFieldPreview() {
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // wrapContentWidth lets this field take only the width its content needs. The leading
            // icon is given a trailing lambda and the trailing icon is not, the reverse of the
            // next field.
            InputField(
                modifier = Modifier
                    .wrapContentWidth(),
                value = "123",
                onValueChanged = {},
                hint = "hint",
                leadingIcon = IconController(R.drawable.ic_password_eye) {},
                trailingIcon = IconController(R.drawable.ic_password_eye_crossed),
            )

            // fillMaxWidth stretches this field across the Column, in contrast to the wrap-content
            // field above it.
            InputField(
                modifier = Modifier
                    .fillMaxWidth(),
                value = "12",
                onValueChanged = {},
                hint = "hint",
                leadingIcon = IconController(R.drawable.ic_password_eye),
                trailingIcon = IconController(R.drawable.ic_password_eye_crossed) { },
            )


            // A disabled field that has a value and helper text, and no icons.
            InputField(
                value = "34",
                onValueChanged = {},
                hint = "hint",
                helperText = "hint underlying",
                enabled = false,
            )


            // A disabled, empty field with only a hint. The leading icon is passed resource 0 and
            // the trailing icon a drawable.
            InputField(
                value = "",
                onValueChanged = {},
                hint = "hint",
                enabled = false,
                leadingIcon = IconController(0),
                trailingIcon = IconController(
                    R.drawable.ic_ok_black
                )
            )

            // Adds helper text and an InputError with a null message to a disabled field. The
            // trailing icon sets keepOriginalColor = true, which no other icon in this preview
            // does.
            InputField(
                value = "",
                onValueChanged = {},
                hint = "hint",
                helperText = "HELLO HINT",
                error = InputError(null),
                enabled = false,
                leadingIcon = IconController(0),
                trailingIcon = IconController(
                    R.drawable.flag_ag,
                    keepOriginalColor = true
                )
            )

            // Passes only the required arguments plus a fixed 42 dp width, so every optional
            // parameter takes its default.
            InputField(
                modifier = Modifier.width(42.dp),
                value = "",
                onValueChanged = {},
            )

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The weights 2, 2 and 4 sum to 8, so day and month each get 2/8 of the Row width
                // and the year gets 4/8. In a 320 dp row that is 80, 80 and 160 dp.
                InputField(
                    modifier = Modifier.weight(2f),
                    value = "01",
                    onValueChanged = {},
                    size = InputFieldSize.DATE,
                )

                InputField(
                    modifier = Modifier.weight(2f),
                    value = "01",
                    onValueChanged = {},
                    size = InputFieldSize.DATE
                )

                InputField(
                    modifier = Modifier.weight(4f),
                    value = "1992",
                    onValueChanged = {},
                    size = InputFieldSize.DATE
                )
            }

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Uses the same 2:2:4 split with empty values. The hints of two, two and four
                // zeros match the digit counts of the filled row above (01, 01, 1992).
                InputField(
                    modifier = Modifier.weight(2f),
                    value = "",
                    onValueChanged = {},
                    size = InputFieldSize.DATE,
                    hint = "00"
                )

                InputField(
                    modifier = Modifier.weight(2f),
                    value = "",
                    onValueChanged = {},
                    size = InputFieldSize.DATE,
                    hint = "00"
                )

                InputField(
                    modifier = Modifier.weight(4f),
                    value = "",
                    onValueChanged = {},
                    size = InputFieldSize.DATE,
                    hint = "0000"
                )
            }
        }
    }
}
