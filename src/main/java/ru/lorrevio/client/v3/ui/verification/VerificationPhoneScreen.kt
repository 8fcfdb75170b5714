/*
 * Renders the phone verification step as a top-to-bottom layout: a toolbar, then a content column
 * wrapped in ContentOrBirdLoader holding a description, a phone input, an optional password input
 * and a start button. It keeps no state of its own: every flag and the password text come from
 * VerificationPhoneUiState, and each user action leaves through one of the three callbacks. The
 * caller must therefore pass updated state, for example a new passwordInput, before an edit shows
 * up. The phone field differs because no phone value from uiState is passed to it.
 */
package ru.lorrevio.client.v3.ui.verification

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ContentOrBirdLoader
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.primaryAccentButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.PhoneInputField
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.PhoneNum
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.PasswordInputField
import ru.lorrevio.client.v3.ui.onboarding.screens.Toolbar
import ru.lorrevio.client.v3.ui.onboarding.screens.rememberToolbarState

@Composable
fun ColumnScope.VerificationPhoneScreen(
    uiState: VerificationPhoneUiState,
    phoneNumberUtil: PhoneNumberUtil,
    onPhoneChanged: (PhoneNum) -> Unit,
    onPasswordInput: (String) -> Unit,
    onStartVerificationClick: () -> Unit,
) {
    // Sits outside the loader wrapper, so it is composed whatever isInitializing is.
    Toolbar(
        state = rememberToolbarState(
            true,
            false
        )
    )

    // The content column is passed to ContentOrBirdLoader together with isInitializing.
    ContentOrBirdLoader(visible = uiState.isInitializing) {
        Column {
            // Reserves the system bar height at the top so the text starts below it.
            Spacer(
                modifier = Modifier
                    .windowInsetsTopHeight(WindowInsets.systemBars)
            )

            Spacer(modifier = Modifier.height(115.dp))

            Text(
                text = stringResource(R.string.verification_phone_desc),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 22.dp),
                color = MambaTheme.colors.text.primary,
                textAlign = TextAlign.Center,
                style = Typography.titleSmall,
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Gets only phoneNumberUtil and a callback, so the number shown is not driven by
            // uiState and changes only flow out as PhoneNum values.
            PhoneInputField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                phoneNumberUtil = phoneNumberUtil,
                onValueChanged = onPhoneChanged
            )

            Spacer(modifier = Modifier.height(16.dp))

            // With the password field, its own 16dp bottom padding plus the next 16dp spacer leave
            // 32dp below it.
            if(uiState.isPasswordRequired){
                PasswordInputField(
                    passwordText = uiState.passwordInput,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
                        .padding(bottom = 16.dp),
                    hintRes = R.string.signin_password_hint,
                    onPasswordInput = onPasswordInput
                )

                Spacer(modifier = Modifier.height(16.dp))
            }

            // Takes all remaining height in the column, which pushes the button down to sit just
            // above the bottom inset.
            Spacer(modifier = Modifier.weight(1f))

            // Enabled and loading flags both come from uiState, so the caller decides when a click
            // is allowed.
            primaryAccentButton(
                onClick = onStartVerificationClick,
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                size = ComponentSize.LARGE,
                text = stringResource(R.string.password_verification_button),
                enabled = uiState.isStartVerificationBtnEnabled,
                isLoading = uiState.isStartVerificationInProgress,
            )

            // Mirrors the top spacer for the navigation bar area.
            Spacer(
                modifier = Modifier
                    .windowInsetsBottomHeight(WindowInsets.systemBars)
            )
        }
    }
}
