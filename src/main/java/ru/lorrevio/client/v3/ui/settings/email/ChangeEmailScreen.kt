/*
 * Renders the change-email flow from a view-model state. ChangeEmailScreen chooses one of three
 * bodies: a full-size loader, the email and password form drawn by Content, or a confirmation that
 * shows the new email. The composables keep no form data of their own. Input values, error
 * messages and the checking flag arrive inside the state. Every edit and click goes back out
 * through the callback lambdas, so the caller must feed updated state back in for any typed text
 * to appear.
 */
package ru.lorrevio.client.v3.ui.settings.email

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.FullsizeBirdLoader
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.SecondaryButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.SecondaryButtonColors
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.primaryAccentButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.InputError
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.InputField
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.PasswordInputField
import ru.lorrevio.client.v3.ui.onboarding.screens.Toolbar
import ru.lorrevio.client.v3.ui.onboarding.screens.rememberToolbarState

/**
 * Only the email and password change callbacks are required; submit, forgot-password and agree
 * default to lambdas that do nothing.
 */
@Composable
fun ChangeEmailScreen(
    state: ChangeEmailViewModel.State,
    onEmailChanged: (String) -> Unit,
    onPasswordChanged: (String) -> Unit,
    onSubmitClick: () -> Unit = {},
    onForgotPasswordClick: () -> Unit = {},
    onAgreeClick: () -> Unit = {},
) {
    // The toolbar's visibility is recomputed from the state on each recomposition, so the toolbar
    // is shown only on the Success confirmation, never over the form or the loader.
    Scaffold(
        containerColor = MambaTheme.colors.background.page,
        topBar = {
            Toolbar(
                state = rememberToolbarState(
                    visible = state is ChangeEmailViewModel.State.Success,
                ),
            )
        },
        content = { paddingValues ->
            Box(
                modifier = Modifier.padding(paddingValues),
                contentAlignment = Alignment.Center,
            ) {
                // Loading is matched by equality, while Data and Success are matched by type;
                // Success supplies the new email that is formatted into the confirmation text.
                when (state) {
                    ChangeEmailViewModel.State.Loading -> FullsizeBirdLoader()
                    is ChangeEmailViewModel.State.Data -> Content(
                        data = state,
                        onEmailChanged = onEmailChanged,
                        onPasswordChanged = onPasswordChanged,
                        onSubmitClick = onSubmitClick,
                        onForgotPasswordClick = onForgotPasswordClick,
                    )

                    is ChangeEmailViewModel.State.Success -> CheckEmailScreenContent(
                        checkEmailMessage = stringResource(R.string.change_email_success_desc, state.newEmail),
                        onAgreeClick = onAgreeClick
                    )
                }
            }
        },
    )
}

/**
 * The opt-in is needed for WindowInsets.isImeVisible below. The form is laid out top to bottom as
 * a header, a weighted input area, the submit button and the forgot-password button.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun Content(
    data: ChangeEmailViewModel.State.Data,
    onEmailChanged: (String) -> Unit,
    onPasswordChanged: (String) -> Unit,
    onSubmitClick: () -> Unit = {},
    onForgotPasswordClick: () -> Unit = {},
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(Spacing.spacing64))
        Text(
            modifier = Modifier
                .padding(horizontal = Spacing.spacing6),
            text = stringResource(id = R.string.settings_list_email_title),
            style = Typography.heading,
            color = MambaTheme.colors.text.primary,
        )
        Spacer(modifier = Modifier.height(Spacing.spacing16))
        Text(
            modifier = Modifier
                .padding(horizontal = Spacing.spacing32),
            text = stringResource(id = R.string.change_email_title),
            style = Typography.titleSmall,
            color = MambaTheme.colors.text.primary,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(Spacing.spacing24))
        // Because weight uses fill = false, this column may take the height left after the header
        // and buttons but can also be shorter than that, so the buttons stay on screen below it.
        Column(
            modifier = Modifier.fillMaxWidth().weight(1f, false),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val emailErrorMessage = data.emailErrorMessage
            val passwordErrorMessage = data.passwordErrorMessage
            // Each InputError is rebuilt only when its message text changes. A null message yields
            // a null error, which is passed to the field as having no error.
            val error = remember(emailErrorMessage) { emailErrorMessage?.let { InputError(errorMessage = it) } }
            val errorPassword = remember(passwordErrorMessage) { passwordErrorMessage?.let { InputError(errorMessage = it) } }
            InputField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.spacing16),
                value = data.emailInput,
                onValueChanged = onEmailChanged,
                hint = stringResource(id = R.string.support_form_email),
                error = error,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            )
            Spacer(modifier = Modifier.height(Spacing.spacing16))
            PasswordInputField(
                modifier = Modifier.padding(horizontal = Spacing.spacing16),
                passwordText = data.passwordInput,
                onPasswordInput = onPasswordChanged,
                error = errorPassword
            )
            Spacer(modifier = Modifier.height(Spacing.spacing24))
            // Keeps the buttons at the bottom while the keyboard is hidden
            if (!WindowInsets.isImeVisible) {
                // The spacer is removed while the keyboard is shown, so the inputs and buttons are
                // not pushed apart in the smaller space; animateContentSize smooths its size
                // changes.
                Spacer(
                    modifier = Modifier
                        .weight(1f, false)
                        .animateContentSize(),
                )
            }
        }
        // Because data is a plain parameter, the remember key is what recreates the derived value
        // when a new Data instance arrives. Submit is enabled only when data.isFilled() and
        // data.hasNoErrors() both return true.
        val isSubmitEnabled by remember(data) {
            derivedStateOf {
                data.isFilled() && data.hasNoErrors()
            }
        }
        val componentSize = ComponentSize.LARGE
        // The enabled and loading flags are set independently: isLoading follows data.isChecking,
        // and enabled depends only on the filled and error checks.
        primaryAccentButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.spacing16),
            onClick = onSubmitClick,
            size = componentSize,
            text = stringResource(id = R.string.password_verification_button),
            enabled = isSubmitEnabled,
            isLoading = data.isChecking,
        )
        Spacer(modifier = Modifier.height(Spacing.spacing12))
        // Unlike submit, this button is never disabled and does not depend on the form data; it
        // uses the same LARGE size as the submit button.
        SecondaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.spacing16),
            size = componentSize,
            text = stringResource(id = R.string.i_dont_remember_password),
            colors = SecondaryButtonColors.accent(),
            onClick = onForgotPasswordClick,
        )
        // Trailing space below the last button at the bottom of the form.
        Spacer(modifier = Modifier.height(Spacing.spacing12))
    }
}
