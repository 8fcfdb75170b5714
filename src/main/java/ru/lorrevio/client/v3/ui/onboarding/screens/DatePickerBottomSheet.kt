/*
 * Shows a bottom sheet with a date picker in calendar mode only, which allows dates from the
 * moment the sheet first composes onward, plus Close and Save buttons. The picker state starts
 * from initialDateTimeInMillis. A LaunchedEffect keyed on the selection turns each new selection
 * into a Calendar, passes it to onDateChoosen and hides sheetState. A remembered flag lets the
 * effect ignore the first run that only echoes the initial date, so opening the sheet neither
 * reports nor closes on its own. Close hides the sheet through a coroutine scope tied to this
 * composable.
 */
package ru.lorrevio.client.v3.ui.onboarding.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import java.util.Calendar
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.ui.component.MambaBottomSheetDefaults
import ru.lorrevio.client.v3.ui.common.compose.ui.component.MambaBottomSheetState
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.PrimaryAccentButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.SecondaryButton

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DatePickerBottomSheet(
    contentDescription: String,
    initialDateTimeInMillis: Long?,
    sheetState: MambaBottomSheetState,
    onDateChoosen: (Calendar) -> Unit,
) {
    // Click handlers cannot suspend, so Close needs this composition-bound scope to call
    // sheetState.hide(). Its jobs are cancelled when the sheet leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // A plain mutable holder, not Compose state, so writing it from the effect does not trigger
    // recomposition. Because it is remembered, the same instance survives recompositions, and the
    // skip-once decision survives with it.
    val initialTimeChangeProcessed = remember {
        Ref.BooleanRef()
    }

    // The surface takes half of the available height and the full width. The content description
    // applies to the whole surface.
    Surface(
        color = MambaBottomSheetDefaults.containerColor,
        modifier = Modifier
            .fillMaxHeight(0.5f)
            .fillMaxWidth()
            .semantics {
                this.contentDescription = contentDescription
            }
            .navigationBarsPadding(),
    ) {
        // Dates and years before minDate can't be picked
        val selectableDates = remember {
            // This is captured once, when remember first runs. The lower bound is the current date
            // and time at that moment and does not move while the sheet stays composed.
            val minDate = Calendar.getInstance()
            object : SelectableDates {
                // The comparison uses minDate's full timestamp, including its time of day.
                override fun isSelectableDate(utcTimeMillis: Long): Boolean = utcTimeMillis >= minDate.timeInMillis

                // Years are compared by number only, so the current year stays listed even though
                // its earlier dates are blocked.
                override fun isSelectableYear(year: Int): Boolean {
                    return year >= minDate.get(Calendar.YEAR)
                }
            }
        }

        // The initial values are used only on first composition. A later change of
        // initialDateTimeInMillis does not reset the selection.
        val state = rememberDatePickerState(
            initialSelectedDateMillis = initialDateTimeInMillis,
            selectableDates = selectableDates,
        )

        Column(
            modifier = Modifier.padding(top = Spacing.spacing12, bottom = Spacing.spacing32),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.spacing12),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                SecondaryButton(
                    text = stringResource(id = R.string.close),
                    onClick = { coroutineScope.launch { sheetState.hide() } },
                    modifier = Modifier
                        .testTag("date_picker_cancel_button.date_picker_cancel_button")
                        .weight(1f),
                    size = ComponentSize.SMALL,
                )

                // Each button and this spacer carry weight 1, so the row splits into three equal
                // slots and the middle third stays empty.
                Spacer(modifier = Modifier.weight(1f))

                // The button is enabled and clickable only while a date is selected.
                PrimaryAccentButton(
                    text = stringResource(id = R.string.save),
                    onClick = {},
                    modifier = Modifier
                        .testTag("date_picker_save_button")
                        .weight(1f),
                    size = ComponentSize.SMALL,
                    isEnabled = state.selectedDateMillis != null,
                    isClickable = state.selectedDateMillis != null,
                )
            }

            // Providing null turns off ripple feedback for everything inside the picker.
            CompositionLocalProvider(LocalRippleConfiguration provides null) {
                // The empty title and headline slots remove the header text. showModeToggle =
                // false keeps the picker in calendar mode, with no switch to text input.
                DatePicker(
                    state = state,
                    showModeToggle = false,
                    title = {},
                    headline = {},
                    colors = DatePickerDefaults.colors(
                        selectedDayContainerColor = MambaTheme.colors.text.primary,
                        selectedDayContentColor = MambaTheme.colors.text.inverse,
                        todayContentColor = MambaTheme.colors.accent.primary,
                        todayDateBorderColor = Color.Transparent,
                    ),
                )
            }
        }

        // The initial selection is skipped once; any other selection is reported and closes the sheet
        LaunchedEffect(state.selectedDateMillis) {
            // A null selection ends this run without reporting anything. This happens, for
            // example, when there is no initial date and nothing has been picked yet.
            val dateInMillis = state.selectedDateMillis ?: return@LaunchedEffect
            // With an initial value of 1000, the first run sees 1000, fails both tests and only
            // sets the flag; a later pick of 2000 passes and is reported. With a null initial
            // date, the first non-null pick differs from null and is reported at once.
            if (initialTimeChangeProcessed.element || dateInMillis != initialDateTimeInMillis) {
                val myCalendar: Calendar = Calendar.getInstance()
                myCalendar.timeInMillis = dateInMillis

                onDateChoosen.invoke(myCalendar)
                // This runs in the effect's scope, so the hide is cancelled if the selection
                // changes again or the sheet leaves composition.
                launch { sheetState.hide() }
            } else {
                initialTimeChangeProcessed.element = true
            }
        }
    }
}
