/*
 * Renders the sign-in form from a LoginScreenUiState read through State and passes every user
 * action to the supplied callbacks instead of changing state itself. Typed login and password go
 * out through onLoginInput and onPasswordInput. The fields show only what later states carry back.
 * While the form is in composition it asks for saved credentials once, and it cancels that request
 * when it leaves. An error message is shown as text only on the password field, while the login
 * field is given an error object holding null.
 */
package ru.lorrevio.client.v3.ui.onboarding.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.SecondaryButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.primaryAccentButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.InputError
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.InputField
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.PasswordInputField
import ru.lorrevio.client.v3.ui.common.compose.utils.withSemanticsTag

@Composable
internal fun LoginScreen(
    uiState: State<LoginScreenUiState>,
    onLoginInput: (String) -> Unit,
    onPasswordInput: (String) -> Unit,
    onLoginClick: () -> Unit,
    requestSavedCredentials: () -> Unit,
    cancelCredentialsRequest: () -> Unit,
    navigateToRestorePassword: () -> Unit,
) {
    // Reading value here subscribes this composable to the state, so each new LoginScreenUiState
    // recomposes the form.
    val currentUiState = uiState.value
    val scrollState = rememberScrollState()
    // Scrolling keeps the fields and buttons reachable on short screens. imePadding adds space for
    // the on-screen keyboard so content is not left hidden behind it.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .verticalScroll(scrollState)
            .imePadding()
            .padding(horizontal = Spacing.spacing16Compact),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(Spacing.spacing32Compact))
        Text(
            modifier = Modifier
                .padding(horizontal = Spacing.spacing6Compact),
            text = stringResource(R.string.sign_in),
            style = Typography.heading,
            color = MambaTheme.colors.text.primary,
        )
        Spacer(modifier = Modifier.height(Spacing.spacing24Compact))
        // The effect is keyed on Unit, so requestSavedCredentials runs once when it enters
        // composition and cancelCredentialsRequest runs once when it leaves. Recompositions do not
        // repeat the request.
        DisposableEffect(Unit) {
            requestSavedCredentials()
            onDispose {
                cancelCredentialsRequest()
            }
        }
        // This is recomputed only when errorMessage changes. A null or empty message means no
        // error for either field. Otherwise the message "x" yields InputError(null) for the login
        // field and InputError("x") for the password field.
        val (loginError, passwordError) = remember(currentUiState.errorMessage) {
            if (currentUiState.errorMessage.isNullOrEmpty()) {
                null to null
            } else {
                InputError(null) to InputError(currentUiState.errorMessage)
            }
        }

        // The field shows only loginInput. Typed text appears only after onLoginInput leads to a
        // new state with the updated input.
        InputField(
            modifier = Modifier
                .fillMaxWidth()
                .withSemanticsTag("login_email_input_field"),
            value = currentUiState.loginInput,
            onValueChanged = onLoginInput,
            hint = stringResource(R.string.support_form_email),
            error = loginError,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
            ),
        )

        Spacer(modifier = Modifier.height(Spacing.spacing16Compact))

        // Like the login field, this shows passwordInput from the state and reports each edit
        // through onPasswordInput.
        PasswordInputField(
            passwordText = currentUiState.passwordInput,
            onPasswordInput = onPasswordInput,
            modifier = Modifier
                .fillMaxWidth()
                .withSemanticsTag("login_password_input_field"),
            error = passwordError,
        )

        Spacer(modifier = Modifier.height(Spacing.spacing24Compact))

        // Enablement comes straight from loginBtnEnabled and the loading indicator from
        // loginInProgress. This screen holds no extra logic for them.
        primaryAccentButton(
            onClick = onLoginClick,
            modifier = Modifier
                .fillMaxWidth()
                .withSemanticsTag("login_sign_in_button"),
            size = ComponentSize.LARGE,
            text = stringResource(id = R.string.sign_in),
            enabled = currentUiState.loginBtnEnabled,
            isLoading = currentUiState.loginInProgress,
        )

        Spacer(modifier = Modifier.height(Spacing.spacing26))

        SecondaryButton(
            onClick = { navigateToRestorePassword() },
            text = stringResource(id = R.string.i_dont_remember_password),
            size = ComponentSize.LARGE,
            modifier = Modifier
                .fillMaxWidth()
                .withSemanticsTag("login_forgot_password_button"),
        )
    }
}
