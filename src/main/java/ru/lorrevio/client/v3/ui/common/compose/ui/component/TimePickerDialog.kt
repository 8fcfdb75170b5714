/*
 * Shows a modal dialog where the user picks a time and receives it as a string when they press
 * save. TimePickerDialog opens a Dialog that calls onCancel on dismissal. Its content is a Surface
 * sized to the picker, and the body inside holds the picker state and the save button. That state
 * is created when the body first composes and is read only on save, when getFormattedTime builds
 * the string passed to onSaveClick. Saving never calls onCancel, so removing the dialog after a
 * save is left to the caller.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerDefaults
import androidx.compose.material3.TimePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import ru.lorrevio.client.R
import ru.lorrevio.client.util.padWithLeadingZero
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.primaryAccentButton

@Composable
fun TimePickerDialog(
    onSaveClick: (String) -> Unit,
    onCancel: () -> Unit
) {
    // Turning off usePlatformDefaultWidth lets the dialog take its width from the content instead
    // of the platform default. A back press or an outside tap reaches onCancel through
    // onDismissRequest.
    Dialog(
        onDismissRequest = onCancel,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        TimePickerDialogContent(onSaveClick)
    }
}

@Composable
private fun TimePickerDialogContent(
    onSaveClick: (String) -> Unit
) {
    // IntrinsicSize.Min on both axes shrinks the surface to the smallest size its picker and
    // button can take.
    Surface(
        modifier = Modifier
            .width(IntrinsicSize.Min)
            .height(IntrinsicSize.Min),
        shape = MaterialTheme.shapes.large,
        color = MambaTheme.colors.background.page
    ) {
        TimePickerDialogBody(onSaveClick)
    }
}

@Composable
private fun TimePickerDialogBody(
    onSaveClick: (String) -> Unit
) {
    Column(
        modifier = Modifier.padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The state is remembered here, so it survives recomposition but starts again from the
        // library defaults each time the dialog enters composition.
        val timePickerState = rememberTimePickerState()
        val colors = TimePickerDefaults.colors(containerColor = MambaTheme.colors.background.page,
            periodSelectorSelectedContainerColor = MambaTheme.colors.mamba.colorDefault,
            timeSelectorSelectedContainerColor = MambaTheme.colors.mamba.opacitySoft,
            timeSelectorUnselectedContainerColor = MambaTheme.colors.background.surface3,
            timeSelectorSelectedContentColor = MambaTheme.colors.foreground.colorDefault,
            timeSelectorUnselectedContentColor = MambaTheme.colors.foreground.soft)
        TimePicker(
            state = timePickerState,
            colors = colors
        )
        // The lambda reads timePickerState only when clicked, so it reports whatever hour and
        // minute are selected at that moment.
        primaryAccentButton(
            size = ComponentSize.MEDIUM,
            text = stringResource(id = R.string.button_save),
            onClick = { onSaveClick(getFormattedTime(timePickerState)) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.spacing16Compact)
        )
    }
}

/**
 * Each part is turned to a string, passed through padWithLeadingZero, and joined with
 * TimeDelimiter. For example, hour 9 and minute 5 give padWithLeadingZero("9") + ":" +
 * padWithLeadingZero("5").
 */
private fun getFormattedTime(timePickerState: TimePickerState): String {
    val hours = timePickerState.hour.toString()
    val minutes = timePickerState.minute.toString()
    val formattedTime: String = hours.padWithLeadingZero() +
            TimeDelimiter + minutes.padWithLeadingZero()
    return formattedTime
}

/**
 * Changing this separator changes the string every onSaveClick receiver gets.
 */
private const val TimeDelimiter = ":"
