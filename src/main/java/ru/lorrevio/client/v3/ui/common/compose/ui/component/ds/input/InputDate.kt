/*
 * Renders one labelled numeric input of a day, month or year date entry, with its value and focus
 * shared through an InputDateState. The field reads its text from the state and passes edits, Next
 * key presses and focus gains back to it, so several InputDate calls for different DateField
 * values can share one state. Focus also flows the other way: when the state names this field as
 * pending, an effect requests focus here and then clears the mark.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input

import android.annotation.SuppressLint
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import kotlinx.coroutines.android.awaitFrame
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography

@SuppressLint("ModifierParameter")
@Composable
internal fun InputDate(
    modifier: Modifier = Modifier,
    state: InputDateState,
    field: DateField,
    error: InputError?,
    labelText: String,
    onDoneClick: () -> Unit
) {
    // Kept across recompositions so the requester attached to InputField is the same one the
    // pending-field effect below calls.
    val focusRequester = remember { FocusRequester() }

    val labelTextStyle = Typography.textSmall
    val labelTextColor = MambaTheme.colors.foreground.soft
    val labelModifier = Modifier.padding(start = Spacing.spacing6Compact)
    val spacerModifier = Modifier.size(Spacing.spacing8Compact)

    // Day and month show Next to move on; year comes last, so its key shows Done and calls
    // onDoneClick.
    val imeAction = remember {
        when (field) {
            DateField.DAY, DateField.MONTH -> ImeAction.Next
            DateField.YEAR -> ImeAction.Done
        }
    }

    // Computed once when this field enters composition; later recompositions reuse the same hint.
    val hint = remember { state.getHintText(field) }

    val interactionSource = remember { MutableInteractionSource() }
    // Focus events from the text field come through this shared source, and the result recomposes
    // when focus changes.
    val isFocused by interactionSource.collectIsFocusedAsState()

    // Keyed on focus, so it restarts on each change, but only gaining focus is reported; losing it
    // is not.
    LaunchedEffect(isFocused) {
        if (isFocused) {
            state.focusField(field)
        }
    }

    Column(modifier = modifier) {
        Text(
            text = labelText,
            modifier = labelModifier,
            color = labelTextColor,
            style = labelTextStyle
        )
        Spacer(spacerModifier)

        val value = state.getInputForField(field)

        // Day and month are always editable; year is enabled once it is reached (pending or active).
        val isEnabled = field != DateField.YEAR || state.isPendingField(field) || state.getActiveField() == field

        InputField(
            modifier = Modifier,
            value = value.value,
            onValueChanged = { newValue ->
                state.onFieldInput(field, newValue)
            },
            size = InputFieldSize.DATE,
            hint = hint,
            error = error,
            enabled = isEnabled,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = imeAction
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    onDoneClick()
                },
                onNext = {
                    state.moveToNextField(field)
                }
            ),
            interactionSource = interactionSource,
            focusRequester = focusRequester
        )
    }

    // Keyed on the pending field, so it reruns whenever the state names another field; every
    // InputDate sharing the state runs it, but only the matching one acts.
    LaunchedEffect(state.getPendingField()) {
        if (state.getPendingField() == field) {
            if (!isFocused) {
                // Wait a frame so the field is laid out before requesting focus
                awaitFrame()
                focusRequester.requestFocus()
            }
            // Cleared whether or not focus was requested, so a field that already had focus still
            // uses up the request.
            state.clearPendingField(field)
        }
    }
}
