/*
 * Renders a two-step password change screen from ChangePasswordViewModel.State: first the current
 * password is entered, then a new password twice, and afterwards a success panel is shown.
 * ChangePasswordScreen picks the form or the success panel by state type. Content picks the step
 * from currentPasswordEntered, and canSubmitCurrent and canSubmitNew decide whether the submit
 * button is enabled. The composables keep no password text of their own; every keystroke goes out
 * through a callback and only appears once the caller passes back a new state.
 */
package ru.lorrevio.client.v3.ui.settings.password

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.primaryAccentButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.SecondaryButtonColors
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.SecondaryButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.InputError
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.PasswordInputField
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.listinfo.ListInfo
import ru.lorrevio.client.v3.ui.common.compose.utils.styledTextResource
import ru.lorrevio.client.v3.ui.onboarding.screens.Toolbar
import ru.lorrevio.client.v3.ui.onboarding.screens.ToolbarState

/**
 * Stateless entry point. Every user action is forwarded to one of the callbacks, and onComplete
 * can only fire from the success panel.
 */
@Composable
fun ChangePasswordScreen(
    state: ChangePasswordViewModel.State,
    onCurrentPasswordChanged: (String) -> Unit,
    onNewPasswordChanged: (String, String) -> Unit,
    onNextClick: () -> Unit,
    onForgotPasswordClick: () -> Unit,
    onConfirmClick: () -> Unit,
    onComplete: () -> Unit,
) {
    // The toolbar turns into a close button only in the Success state.
    Scaffold(
        topBar = {
            Toolbar(
                state = ToolbarState(
                    visible = true,
                    showAsClose = state is ChangePasswordViewModel.State.Success,
                ),
            )
        },
        containerColor = MambaTheme.colors.background.page,
        content = { paddingValues ->
            Box(modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)) {

                // Any Data instance matches with an `is` check, while Success is compared as a
                // single value.
                when (state) {
                    is ChangePasswordViewModel.State.Data -> {
                        // onComplete is not passed on, because the form has no way to finish the
                        // flow itself.
                        Content(
                            data = state,
                            onCurrentPasswordChanged = onCurrentPasswordChanged,
                            onNewPasswordChanged = onNewPasswordChanged,
                            onNextClick = onNextClick,
                            onConfirmClick = onConfirmClick,
                            onForgotPasswordClick = onForgotPasswordClick,
                        )
                    }

                    ChangePasswordViewModel.State.Success -> {
                        // Shown once the change has succeeded; its only action is the primary
                        // button, which calls onComplete.
                        ListInfo(
                            icon = R.drawable.ic_gull_mail_200dp,
                            isCompact = true,
                            title = stringResource(R.string.change_password_success_title),
                            description = stringResource(R.string.change_password_success_desc),
                            primaryText = stringResource(R.string.button_rate_good),
                            isPrimaryEnabled = true,
                            onPrimaryClick = onComplete,
                        )
                    }
                }
            }
        },
    )
}

/**
 * From top to bottom the layout is: the heading, a step-specific prompt, the input fields, the
 * submit button, and, in the first step only, the forgot-password button. The click callbacks
 * default to no-ops, so a caller can leave them out.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun Content(
    data: ChangePasswordViewModel.State.Data,
    onCurrentPasswordChanged: (String) -> Unit,
    onNewPasswordChanged: (String, String) -> Unit,
    onNextClick: () -> Unit = {},
    onConfirmClick: () -> Unit = {},
    onForgotPasswordClick: () -> Unit = {},
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(Modifier.height(Spacing.spacing64Compact))

        Text(
            text = stringResource(R.string.settings_list_change_password_title),
            modifier = Modifier.padding(horizontal = Spacing.spacing6Compact),
            style = Typography.heading,
            color = MambaTheme.colors.text.primary
        )

        Spacer(Modifier.height(Spacing.spacing16Compact))

        // The same Text switches its prompt between asking for the current password and asking for
        // the new one.
        Text(
            text = styledTextResource(
                if (data.currentPasswordEntered)
                    R.string.change_password_enter_new
                else
                    R.string.change_password_enter_current
            ),
            modifier = Modifier.padding(horizontal = Spacing.spacing32Compact),
            style = Typography.titleSmall,
            textAlign = TextAlign.Center,
            color = MambaTheme.colors.text.primary,
        )

        Spacer(Modifier.height(Spacing.spacing24Compact))

        // With weight(1f, fill = false) this column may take the height left over by the fixed
        // items around it, but it is not stretched to fill that height.
        Column(modifier = Modifier.fillMaxWidth().weight(1f, fill = false)) {
            // A single error id serves both steps. In the first step it is shown under the
            // current-password field, and in the second step only under the repeat field.
            val currentError = data.errorMessageResId?.let { stringResource(id = it) }
            // Keyed on the resolved text, so InputError is rebuilt only when the message changes.
            // Both a null message and an empty one mean no error.
            val error = remember(currentError) {
                if (currentError.isNullOrEmpty()) null
                else InputError(currentError)
            }

            // Second step: two fields whose values are kept together in the newPassword pair.
            if (data.currentPasswordEntered) {
                PasswordInputField(
                    passwordText = data.newPassword.first,
                    modifier = Modifier.padding(horizontal = Spacing.spacing16Compact),
                    hintRes = R.string.new_password,
                    onPasswordInput = { onNewPasswordChanged(it, data.newPassword.second) }
                )

                Spacer(Modifier.height(Spacing.spacing24Compact))

                PasswordInputField(
                    passwordText = data.newPassword.second,
                    modifier = Modifier.padding(horizontal = Spacing.spacing16Compact),
                    error = error,
                    hintRes = R.string.change_password_repeat_hint,
                    onPasswordInput = { onNewPasswordChanged(data.newPassword.first, it) }
                )
            } else {
                // First step: this field's input goes straight to onCurrentPasswordChanged.
                PasswordInputField(
                    passwordText = data.currentPassword,
                    modifier = Modifier.padding(horizontal = Spacing.spacing16Compact),
                    error = error,
                    onPasswordInput = onCurrentPasswordChanged
                )
            }

            Spacer(Modifier.height(Spacing.spacing52))

            // Fills the free space while the keyboard is hidden
            if (!WindowInsets.isImeVisible) {
                Spacer(Modifier.weight(1f).animateContentSize())
            }

        }

        // Keyed on data, so both values are recomputed whenever a new Data instance arrives.
        // derivedStateOf reads no snapshot state here, so it behaves like a plain calculation per
        // instance.
        val isCurrentSubmitEnabled = remember(data) { derivedStateOf { canSubmitCurrent(data) } }
        val isNewSubmitEnabled = remember(data) { derivedStateOf { canSubmitNew(data) } }

        // One button serves both steps. Its action and label change with currentPasswordEntered.
        val onSubmitClick = if (data.currentPasswordEntered) onConfirmClick else onNextClick
        val submitBtnText = if (data.currentPasswordEntered)
            R.string.verification_accept
        else
            R.string.password_verification_button

        // enabled uses the check that matches the current step, and btnLoading shows progress on
        // the button.
        primaryAccentButton(
            onClick = onSubmitClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.spacing16Compact),
            size = ComponentSize.LARGE,
            text = stringResource(submitBtnText),
            enabled = if (data.currentPasswordEntered)
                isNewSubmitEnabled.value
            else
                isCurrentSubmitEnabled.value,
            isLoading = data.btnLoading,
        )

        // The forgot-password button appears only while the current password is still being asked
        // for.
        if (!data.currentPasswordEntered) {
            Spacer(Modifier.height(Spacing.spacing12Compact))

            SecondaryButton(
                text = stringResource(R.string.i_dont_remember_password),
                size = ComponentSize.LARGE,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.spacing16Compact),
                colors = SecondaryButtonColors.accent(),
                onClick = onForgotPasswordClick
            )
        }

        Spacer(Modifier.height(Spacing.spacing12Compact))
    }
}

/**
 * Enabled only when something has been typed and no error is pending. For example, "" gives false,
 * and "abc" with errorMessageResId null gives true.
 */
private fun canSubmitCurrent(data: ChangePasswordViewModel.State.Data): Boolean {
    return data.currentPassword.isNotEmpty() && data.errorMessageResId == null
}

/**
 * Both entries must be non-empty and no error may be pending; the two values are not compared
 * here. For example, ("abc", "") gives false, and ("abc", "abd") with no error id gives true.
 */
private fun canSubmitNew(data: ChangePasswordViewModel.State.Data): Boolean {
    return data.newPassword.first.isNotEmpty()
            && data.newPassword.second.isNotEmpty()
            && data.errorMessageResId == null
}
