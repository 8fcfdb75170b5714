/*
 * Draws the password step of verification through a social vendor inside a column. While the
 * screen state is INIT or VERIFICATION it shows only the toolbar and a centred loader; any other
 * state shows a password field, a forgot-password button and a check button labelled with the
 * vendor. The typed text is not kept here. Each keystroke goes to onPasswordInput, and the field
 * shows whatever passwordInput the caller's state holds, so the caller must feed every change back
 * through state. Button clicks go to their callbacks unchanged.
 */
package ru.lorrevio.client.v3.ui.verification

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v2.domain.verificatoin.SocialVerificationVendor
import ru.lorrevio.client.v3.ui.common.compose.ui.component.FullsizeBirdLoader
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.SecondaryButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.primaryAccentButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.InputError
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.InputField
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.InputFieldSize
import ru.lorrevio.client.v3.ui.onboarding.screens.Toolbar
import ru.lorrevio.client.v3.ui.onboarding.screens.rememberToolbarState

@Composable
fun ColumnScope.VerificationBySocialScreen(
    state: State<VerificationBySocialUiState>,
    vendor: SocialVerificationVendor,
    onPasswordInput: (String) -> Unit,
    onPasswordCheckClick: () -> Unit,
    onForgetPasswordClick: () -> Unit,
) {
    // Reading state.value during composition subscribes this composable to the State, so each new
    // VerificationBySocialUiState recomposes it.
    val uiState = state.value

    Toolbar(state = rememberToolbarState())

    // Every screen state other than INIT and VERIFICATION falls to the form branch, so a new
    // ScreenState value shows the form unless it is added to the loader branch.
    when (uiState.state) {
        VerificationBySocialViewModel.ScreenState.INIT,
        VerificationBySocialViewModel.ScreenState.VERIFICATION,
        -> Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) { FullsizeBirdLoader() }

        else -> Column {
            // Keyed on passwordHasError, so a new InputError is built only when the flag flips.
            // True gives InputError(null) and false gives null, which the field takes as no error.
            val error =
                remember(uiState.passwordHasError) {
                    when {
                        uiState.passwordHasError -> InputError(null)
                        else -> null
                    }
                }

            Spacer(Modifier.height(32.dp))

            InputField(
                modifier =
                    Modifier
                        .then(Modifier.padding(horizontal = 16.dp))
                        .fillMaxWidth(),
                value = uiState.passwordInput,
                onValueChanged = { text -> onPasswordInput(text) },
                size = InputFieldSize.L,
                hint = stringResource(R.string.signin_password_hint),
                error = error,
            )

            SecondaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.forget_password),
                onClick = { onForgetPasswordClick() },
                size = ComponentSize.SMALL,
            )

            // Weight 1f gives this spacer the height the Column has left, which pushes the button
            // below it toward the bottom.
            Spacer(Modifier.weight(1f))

            val context = LocalContext.current
            // remember has no key, so the title is built once when the form branch enters
            // composition and is kept until the branch leaves it.
            val btnTitle =
                remember {
                    // With no else branch, this when compiles only while it covers every
                    // SocialVerificationVendor value, so a new vendor needs a title mapped here.
                    val vendorTitleId =
                        when (vendor) {
                            SocialVerificationVendor.VK_CONNECT -> R.string.vk_connect_method_title
                            SocialVerificationVendor.YANDEX -> R.string.yandex_method_title
                            SocialVerificationVendor.FACEBOOK -> R.string.facebook_method_title
                        }

                    // The vendor's own title is passed as the format argument of the shared button
                    // string.
                    context.getString(
                        R.string.verification_password_social_button,
                        context.getString(vendorTitleId),
                    )
                }

            Spacer(Modifier.height(16.dp))
            // The enabled flag comes from the state.
            primaryAccentButton(
                modifier =
                    Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                text = btnTitle,
                onClick = { onPasswordCheckClick() },
                size = ComponentSize.LARGE,
                enabled = uiState.passwordCheckBtnEnabled,
            )

            Spacer(Modifier.height(16.dp))

            // Adds space equal to the navigation bar height, so the button stays clear of the
            // system bar.
            Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
        }
    }
}
