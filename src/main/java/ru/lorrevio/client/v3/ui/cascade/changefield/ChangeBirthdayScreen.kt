/*
 * Renders the screen for changing the user's birthday from a ChangeBirthdayFragment.UiState. It
 * shows a full-size loader while in Init, and in Normal it shows a hint text, a date input and a
 * save button. Each value typed into the date input is sent back up through onBirthdayInput. Both
 * the input's done action and the save button only call onAskToConfirm, so the fragment that owns
 * uiState decides what happens next.
 */
package ru.lorrevio.client.v3.ui.cascade.changefield

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.text.DateFormat
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.FullsizeBirdLoader
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.primaryAccentButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.InputDateGroup
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.InputDateState
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.InputDateValue
import ru.lorrevio.client.v3.ui.onboarding.screens.ToolbarWithTitle
import ru.lorrevio.client.v3.ui.onboarding.screens.rememberToolbarState

@Composable
fun ChangeBirthdayScreen(
    uiState: ChangeBirthdayFragment.UiState,
    onAskToConfirm: () -> Unit,
    onBirthdayInput: (value: InputDateValue) -> Unit
) {

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MambaTheme.colors.background.primary)
    ) {

        ToolbarWithTitle(
            rememberToolbarState(),
            stringResource(R.string.app_menu_birth_date)
        )

        // The toolbar above and the navigation-bar spacer below sit outside this when, so they
        // show in both states.
        when (uiState) {
            ChangeBirthdayFragment.UiState.Init -> {
                FullsizeBirdLoader()
            }

            is ChangeBirthdayFragment.UiState.Normal -> {

                val currentBirthdayState = uiState.currentBirthday
                // The remember has no key, so the input state is created once from the first
                // currentBirthday. Later values from uiState reach it only through the effect
                // below.
                val birthdayInputState = remember { InputDateState(currentBirthdayState, null) }

                // This reruns whenever uiState carries a different currentBirthday and passes that
                // value to the existing input state instead of making a new one.
                LaunchedEffect(key1 = currentBirthdayState) {
                    birthdayInputState.updateIfNotEqual(currentBirthdayState)
                }

                val defErrorHint =
                    stringResource(R.string.change_birth_description_not_allowed)
                val defHint = stringResource(R.string.date_can_be_changed_once_in_10_days)
                // The text is rebuilt only when changeAllowedDate changes. A non-null date means a
                // change is not yet allowed, so the not-allowed hint is joined with that date,
                // formatted as a long date with a short time. Null falls back to the
                // once-in-10-days hint.
                val description = remember(uiState.changeAllowedDate) {
                    if (uiState.changeAllowedDate != null) {
                        val formatter = DateFormat.getDateTimeInstance(
                            DateFormat.LONG,
                            DateFormat.SHORT
                        )

                        "$defErrorHint ${formatter.format(uiState.changeAllowedDate)}"
                    } else {
                        defHint
                    }
                }

                BasicText(
                    description,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp, bottom = 24.dp, start = 22.dp, end = 22.dp),
                    style = Typography.titleSmall.copy(
                        color = MambaTheme.colors.text.primary
                    )
                )

                InputDateGroup(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 16.dp),
                    state = birthdayInputState,
                    null,
                    onDoneClick = {
                        onAskToConfirm()
                    }
                )

                // The weighted spacer takes up the leftover height, which pins the save button to
                // the bottom of the column.
                Spacer(modifier = Modifier.weight(1f))

                primaryAccentButton(
                    onClick = onAskToConfirm,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    size = ComponentSize.LARGE,
                    text = stringResource(R.string.action_save),
                    enabled = uiState.saveBtnEnabled,
                    isLoading = uiState.saving,
                )

                // Keyed on the input's current value, so the effect fires on first composition
                // with the starting value and again after every edit.
                LaunchedEffect(key1 = birthdayInputState.value) {
                    onBirthdayInput(birthdayInputState.value)
                }
            }
        }

        // Its height equals the navigation bar inset, which keeps the content above the system
        // bar.
        Spacer(
            modifier = Modifier
                .windowInsetsBottomHeight(WindowInsets.navigationBars)
        )
    }
}
