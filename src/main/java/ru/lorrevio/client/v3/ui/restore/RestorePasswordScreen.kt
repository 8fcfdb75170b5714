/*
 * Renders the password-restore step that asks for the account email, drawing everything from
 * RestorePasswordUiState. Text edits and the button press go straight to the caller's lambdas, and
 * checking and requests are left to whoever owns the state. Reading uiState.value during
 * composition makes the screen recompose whenever the state changes.
 */
package ru.lorrevio.client.v3.ui.restore

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.primaryAccentButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.InputError
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.InputField
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.InputFieldSize
import ru.lorrevio.client.v3.ui.onboarding.screens.Toolbar
import ru.lorrevio.client.v3.ui.onboarding.screens.rememberToolbarState

/**
 * The function is declared on ColumnScope so that its inner column can use weight. Because of
 * this, it can only be called inside a Column.
 */
@Composable
fun ColumnScope.RestorePasswordScreen(
    uiState: State<RestorePasswordUiState>,
    onLoginInput: (String) -> Unit,
    onNextClick: () -> Unit,
) {
    val state = uiState.value
    Toolbar(state = rememberToolbarState())
    val scrollState = rememberScrollState()
    // weight(1f) gives this column the height left under the toolbar. verticalScroll lets the
    // content scroll when it does not fit.
    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This spacer and the one after the field take weights 3 and 8, which puts the text block
        // nearer the top than the button.
        Spacer(modifier = Modifier.weight(3f))

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 22.dp),
            text = stringResource(R.string.where_send_new_password),
            textAlign = TextAlign.Center,
            style = Typography.heading,
            color = MambaTheme.colors.text.primary
        )
        Spacer(modifier = Modifier.height(16.dp))

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 22.dp),
            text = stringResource(R.string.input_email_linked_to_your_account),
            textAlign = TextAlign.Center,
            style = Typography.titleSmall,
            color = MambaTheme.colors.text.primary
        )
        Spacer(modifier = Modifier.height(24.dp))

        // The error object is rebuilt only when loginHasError flips. While the flag is set, the
        // field gets InputError(null), and otherwise it gets null.
        val inputError = remember(state.loginHasError) {
            if (state.loginHasError) {
                InputError(null)
            } else {
                null
            }
        }
        // The email keyboard type only changes the soft keyboard layout. Every edit goes unchanged
        // to onLoginInput.
        InputField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            value = state.loginInput,
            onValueChanged = { onLoginInput(it) },
            size = InputFieldSize.L,
            hint = stringResource(R.string.setting_email),
            error = inputError,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
        )

        Spacer(modifier = Modifier.weight(8f))

        // The enabled and loading flags come only from the state, so the caller decides when a
        // press counts.
        primaryAccentButton(
            onClick = { onNextClick() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            size = ComponentSize.LARGE,
            text = stringResource(R.string.password_verification_button),
            enabled = state.nextBtnEnabled,
            isLoading = state.nextClickProcessing,
        )

        // This spacer grows to the height of the soft keyboard, so the button can still be
        // scrolled into view above the keyboard.
        Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.ime))
    }
}
