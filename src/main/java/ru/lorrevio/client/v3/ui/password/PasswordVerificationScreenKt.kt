/*
 * Renders the password confirmation step of profile deletion as a stateless Compose screen. It
 * only reads PasswordVerificationViewModel.State and reports user actions through four callbacks,
 * so the caller owns every state change. PasswordVerificationScreen wraps the content in a
 * Scaffold with a top navigation bar. PasswordVerificationContent lays out the title, description,
 * password field and two buttons in one column inside the Scaffold's padding. Typed text goes out
 * through onPasswordChanged and returns as state.currentPassword, and the error text and delete
 * button enablement also come from State.
 */
package ru.lorrevio.client.v3.ui.password

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.statusBars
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
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.SecondaryButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.SecondaryButtonColors
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.primaryAccentButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.InputError
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.PasswordInputField

/**
 * Экран ввода пароля для подтверждения удаления профиля.
 */
@Composable
fun PasswordVerificationScreen(
    state: PasswordVerificationViewModel.State,
    onPasswordChanged: (String) -> Unit,
    onDeleteClick: () -> Unit,
    onForgotPasswordClick: () -> Unit,
) {
    // contentWindowInsets is safeDrawing, so the paddingValues given to the content lambda cover
    // the top bar plus system bars and cutouts. The top bar marks status bar insets as consumed,
    // so inset-aware children inside it do not pad for them again.
    Scaffold(
        topBar = {
            DsTopNavigation(
                modifier = Modifier.consumeWindowInsets(WindowInsets.statusBars),
                config = DsTopNavigationConfig(
                    centerContent = DsTopNavigationTitle.Center(
                        text = stringResource(id = R.string.title_activity_settings),
                    ),
                    backConfig = DsTopNavigationBack(
                        iconType = DsTopNavigationIcon.BACK,
                        isEnabled = true,
                        action = { }
                    ),
                ),
            )
        },
        containerColor = MambaTheme.colors.background.page,
        contentWindowInsets = WindowInsets.safeDrawing,
    ) { paddingValues ->
        PasswordVerificationContent(
            state = state,
            onPasswordChanged = onPasswordChanged,
            onDeleteClick = onDeleteClick,
            onForgotPasswordClick = onForgotPasswordClick,
            paddingValues = paddingValues,
        )
    }
}

/**
 * Applies paddingValues from the Scaffold directly. Passing zero padding here would let the title
 * slide under the top bar and the buttons under the navigation bar.
 */
@Composable
private fun PasswordVerificationContent(
    state: PasswordVerificationViewModel.State,
    onPasswordChanged: (String) -> Unit,
    onDeleteClick: () -> Unit,
    onForgotPasswordClick: () -> Unit,
    paddingValues: PaddingValues,
) {
    // fillMaxSize gives the column the full padded height, which the weighted spacer below needs
    // so it has free space to take.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A fixed gap that does not scale with screen height, so on short screens the buttons are
        // pushed down first.
        Spacer(Modifier.height(113.dp))
        Text(
            text = stringResource(R.string.settings_list_delete_profile_title),
            color = MambaTheme.colors.text.primary,
            style = Typography.subheading,
        )
        // Centred text with 16 padding on the sides and bottom and 12 on top separates the title
        // from the input field.
        Text(
            text = stringResource(R.string.delete_profile_description),
            modifier = Modifier.padding(
                start = Spacing.spacing16Compact,
                end = Spacing.spacing16Compact,
                top = Spacing.spacing12Compact,
                bottom = Spacing.spacing16Compact,
            ),
            textAlign = TextAlign.Center,
            color = MambaTheme.colors.text.primary,
            style = Typography.bodySmall
        )
        // Resolves the resource id only when one is set. A null id gives a null message, so no
        // error is shown.
        val errorMessage = state.errorMessageResId?.let { stringResource(id = it) }
        // Keyed on the resolved text, so a new InputError is built only when the message changes,
        // not on every recomposition caused by typing.
        val inputError = remember(errorMessage) {
            // An empty resolved string is treated the same as no error, so the field never shows
            // an empty error state.
            errorMessage
                ?.takeIf { it.isNotEmpty() }
                ?.let { InputError(it) }
        }
        // Controlled field: it shows only state.currentPassword, so new text appears only after
        // the caller updates State.
        PasswordInputField(
            modifier = Modifier
                .padding(horizontal = Spacing.spacing16Compact),
            passwordText = state.currentPassword,
            onPasswordInput = onPasswordChanged,
            error = inputError,
        )
        // Takes all the remaining height in the column, which pins both buttons to the bottom
        // whatever the text above them measures.
        Spacer(Modifier.weight(1f))
        // Enablement comes only from state.deleteEnabled. Any rule about when deletion is allowed
        // lives with whoever builds State.
        primaryAccentButton(
            text = stringResource(R.string.delete_text),
            onClick = onDeleteClick,
            modifier = Modifier
                .padding(horizontal = Spacing.spacing16Compact)
                .fillMaxWidth(),
            size = ComponentSize.LARGE,
            enabled = state.deleteEnabled,
        )
        // Gap between the two stacked buttons.
        Spacer(modifier = Modifier.height(Spacing.spacing12Compact))
        // No enabled value is passed here, so this button does not depend on the password state.
        SecondaryButton(
            text = stringResource(R.string.forgot_password_text),
            size = ComponentSize.LARGE,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = Spacing.spacing16Compact,
                ),
            colors = SecondaryButtonColors.accent(),
            onClick = onForgotPasswordClick,
        )
    }
}
