/*
 * Renders the email registration step of onboarding as a top-aligned column with a heading, a
 * subtitle, an email input, a register button and a row of alternative sign-in methods. The screen
 * keeps no state of its own. Every value it shows comes from the RegEmailUiState snapshot in
 * uiState, and every user action goes back through the callback parameters. The caller therefore
 * owns validation, submission and navigation between methods.
 */
package ru.lorrevio.client.v3.ui.onboarding.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.primaryAccentButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.InputField
import ru.lorrevio.client.v3.ui.onboarding.SignInMethod

/**
 * Reading uiState.value inside with subscribes this composition to that state, so each new
 * RegEmailUiState recomposes the column. Inside the block, emailInput, emailError, regBtnEnabled
 * and registrationInProgress resolve to that snapshot's properties.
 */
@Composable
fun RegEmailScreen(
    uiState: State<RegEmailUiState>,
    regSignInMethods: State<List<SignInMethod>>,
    onEmailInput: (String) -> Unit,
    onRegisterClick: () -> Unit,
    navigateToSignInMethod: (SignInMethod) -> Unit,
) = with(uiState.value) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(Spacing.spacing32Compact))
        Text(
            text = stringResource(id = R.string.we_almost_here_choose_singin_method),
            modifier = Modifier.padding(horizontal = Spacing.spacing22),
            color = MambaTheme.colors.text.primary,
            style = Typography.heading
        )
        Spacer(modifier = Modifier.height(Spacing.spacing16Compact))
        Text(
            text = stringResource(id = R.string.we_will_send_password_for_signin),
            modifier = Modifier.padding(horizontal = Spacing.spacing22),
            color = MambaTheme.colors.text.primary,
            style = Typography.titleSmall
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The field is controlled: value is the state's emailInput, so a typed character shows
        // only after the caller handles onEmailInput and publishes a new state. KeyboardType.Email
        // asks the soft keyboard for its email layout.
        InputField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.spacing16Compact),
            value = emailInput,
            onValueChanged = onEmailInput,
            hint = stringResource(id = R.string.support_form_email),
            error = emailError,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email)
        )
        Spacer(modifier = Modifier.height(40.dp))
        // Both enabled and isLoading come straight from the state, so the caller decides when the
        // button can be pressed and when a submission counts as running. onRegisterClick takes no
        // arguments, so the email to register must be taken from the caller's own state.
        primaryAccentButton(
            onClick = onRegisterClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.spacing16Compact),
            size = ComponentSize.LARGE,
            text = stringResource(id = R.string.link_email),
            enabled = regBtnEnabled,
            isLoading = registrationInProgress
        )
        Spacer(modifier = Modifier.height(Spacing.spacing24Compact))
        Text(
            text = stringResource(id = R.string.choose_another_method),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = 22.dp),
            color = MambaTheme.colors.text.primary,
            style = Typography.textSmall,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(Spacing.spacing16Compact))
        // regSignInMethods is handed on as a State without being read here, so this function does
        // not subscribe to changes in the list itself.
        CircleAuthMethods(
            navigateToSignInMethod = navigateToSignInMethod,
            signInMethods = regSignInMethods,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = Spacing.spacing16Compact),
        )
    }
}
