/*
 * Shows a pair of tappable "from" and "to" time fields that share one time picker dialog. Tapping
 * a field records which side was tapped and opens the dialog. Saving closes the dialog and passes
 * the picked time to the callback for that side. The group does not store times itself, so the
 * shown values change only when the caller passes new fromValue and toValue.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.Shapes
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.ui.component.TimePickerDialog

@Composable
fun InputTimeClickableGroup(
    fromValue: String?,
    toValue: String?,
    modifier: Modifier = Modifier,
    fromValueChanged: (String) -> Unit,
    toValueChanged: (String) -> Unit
) {
    Column(
        modifier = modifier
            .clip(Shapes.shape32)
            .padding(Spacing.spacing16Compact)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // Controls whether the picker is composed; remember keeps the flag across recompositions
        // of the group.
        var showTimePickerDialog by remember { mutableStateOf(false) }
        // Tells the save handler which callback gets the picked time; each tap sets it before the
        // dialog opens, so the initial true value is always overwritten.
        var isFromSelected by remember { mutableStateOf(true) }

        Row(
            horizontalArrangement = Arrangement.spacedBy(Spacing.spacing12Compact),
            verticalAlignment = Alignment.Bottom
        ) {
            // fillMaxWidth(0.5f) gives the "from" field half of the row's maximum width.
            InputTimeClickable(
                time = fromValue,
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .clickable(
                        onClick = {
                            isFromSelected = true
                            showTimePickerDialog = true
                        }
                    ),
                labelText = stringResource(id = R.string.from_text_label)
            )
            // Plain fillMaxWidth here fills only the width left after the first field and the
            // 12-step spacing, so the two fields end up close to equal width.
            InputTimeClickable(
                time = toValue,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        onClick = {
                            isFromSelected = false
                            showTimePickerDialog = true
                        }
                    ),
                labelText = stringResource(id = R.string.to_text_label)
            )
        }

        // The dialog leaves the composition as soon as either handler clears the flag.
        if (showTimePickerDialog) {
            // Cancel only hides the dialog and calls neither callback, so the previous values stay
            // in place.
            TimePickerDialog(
                onSaveClick = { time ->
                    showTimePickerDialog = false
                    if (isFromSelected) {
                        fromValueChanged(time)
                    } else {
                        toValueChanged(time)
                    }
                },
                onCancel = {
                    showTimePickerDialog = false
                }
            )
        }
    }
}
