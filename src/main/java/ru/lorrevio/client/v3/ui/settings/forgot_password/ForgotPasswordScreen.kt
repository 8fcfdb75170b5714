/*
 * Renders the forgot-password screen in Compose for a given email and ForgotPasswordViewModel
 * state, choosing between a restore form and a check-email confirmation. The public entry builds a
 * Scaffold whose toolbar and body both read the same state, so a switch from Restore to Success
 * changes the toolbar and the content together. The screen holds no state of its own: the email,
 * the state and the callbacks all come from the caller, and the defaults do nothing.
 */
package ru.lorrevio.client.v3.ui.settings.forgot_password

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.primaryAccentButton
import ru.lorrevio.client.v3.ui.onboarding.screens.Toolbar
import ru.lorrevio.client.v3.ui.onboarding.screens.ToolbarState
import ru.lorrevio.client.v3.ui.settings.email.CheckEmailScreenContent

/**
 * Entry point; with the default arguments, typing and the agree action have no effect, so callers
 * must pass real handlers to react.
 */
@Composable
fun forgotPasswordScreen(
    email: String,
    state: ForgotPasswordViewModel.State,
    onValueChange: (String) -> Unit = ::onEmailChanged,
    onAgreeClick: () -> Unit = ::noOpAction
) {
    // safeDrawing insets give the content padding that clears system bars and cutouts, and that
    // padding is passed on to the body as it.
    Scaffold(
        topBar = { forgotPasswordToolbar(state) },
        containerColor = MambaTheme.colors.background.primary,
        contentWindowInsets = WindowInsets.safeDrawing
    ) {
        forgotPasswordBody(
            state, email,
            onValueChange, onAgreeClick, it
        )
    }
}

/**
 * Default for onAgreeClick; intentionally empty.
 */
fun noOpAction() {
}

fun onEmailChanged(it: String) {
}

@Composable
private fun forgotPasswordToolbar(state: ForgotPasswordViewModel.State) {
    // The toolbar is always visible, but it shows as a close control only in the Success state; in
    // Restore it uses its other form.
    Toolbar(
        state = ToolbarState(
            visible = true,
            showAsClose = state is ForgotPasswordViewModel.State.Success
        )
    )
}

@Composable
private fun forgotPasswordBody(
    state: ForgotPasswordViewModel.State,
    email: String,
    onValueChange: (String) -> Unit,
    onAgreeClick: () -> Unit,
    paddingValues: PaddingValues
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues),
        contentAlignment = Alignment.Center
    ) {
        // Restore is matched by type because it carries data (loading), while Success is compared
        // as a single value.
        when (state) {
            is ForgotPasswordViewModel.State.Restore -> {
                forgotPasswordContent(
                    email = email,
                    restore = state,
                    onValueChange = onValueChange
                )
            }

            // The email is formatted into the success message resource, so the confirmation names
            // the address the reset was sent to.
            ForgotPasswordViewModel.State.Success -> CheckEmailScreenContent(
                checkEmailMessage = stringResource(R.string.forgot_password_success_desc, email),
                onAgreeClick = onAgreeClick
            )
        }
    }
}

@Composable
private fun forgotPasswordContent(
    email: String,
    restore: ForgotPasswordViewModel.State.Restore,
    onValueChange: (String) -> Unit = ::onInputChanged
) {
    // Keyed on email and onValueChange, so the same click lambda is reused across recompositions,
    // such as when restore.loading flips, and is rebuilt only when one of these keys changes.
    val onClick = remember(email, onValueChange) {
        {
            onRestoreClick(onValueChange, email)
        }
    }
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.restore_password),
            modifier = Modifier.padding(
                start = Spacing.spacing32Compact, top = 181.dp,
                end = Spacing.spacing32Compact, bottom = 0.dp
            ),
            color = MambaTheme.colors.text.primary,
            textAlign = TextAlign.Center,
            style = Typography.heading
        )
        Text(
            text = stringResource(R.string.forgot_password_desc),
            modifier = Modifier.padding(top = Spacing.spacing16Compact),
            color = MambaTheme.colors.text.primary,
            style = Typography.titleSmall
        )
        Text(
            text = email,
            modifier = Modifier.padding(top = Spacing.spacing16Compact),
            color = MambaTheme.colors.text.primary,
            style = Typography.titleMedium
        )
        // The weighted spacer takes the leftover height in the column, placing the button below
        // the texts with a fixed gap under it.
        Spacer(Modifier.weight(1f))
        // The button stays enabled; restore.loading only switches it to its loading look, so it
        // still responds to clicks while loading.
        primaryAccentButton(
            onClick,
            Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.spacing16Compact),
            ComponentSize.LARGE,
            stringResource(R.string.restore_profile_button),
            enabled = true,
            isLoading = restore.loading
        )
        Spacer(Modifier.height(Spacing.spacing16Compact))
    }
}

/**
 * Default for forgotPasswordContent's onValueChange; does nothing.
 */
private fun onInputChanged(it: String) {
}

/**
 * The restore click is reported by passing the current email to onValueChange, so the caller's
 * text-change handler also receives the restore action.
 */
private fun onRestoreClick(onValueChange: (String) -> Unit, email: String) {
    onValueChange.invoke(email)
}
