/*
 * Draws the onboarding step where the user types an email and taps a button to link it. The caller
 * owns the text, the error and whether the button is enabled. Edits and the click go straight back
 * through the two callbacks, so the screen itself keeps no state beyond the remembered toolbar
 * state.
 */
package ru.lorrevio.client.v3.ui.onboarding.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.primaryAccentButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.InputError
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.InputField

@Composable
internal fun OnboardingEmailFillScreen(
    email: String,
    error: InputError?,
    isButtonEnabled: Boolean,
    onEmailChanged: (String) -> Unit,
    onEmailLinkClick: (email: String) -> Unit,
) {
    // Toolbar is the Box's first child, so the Column is drawn over it, and both start at the
    // top-left corner.
    Box(
        modifier = Modifier
            .background(MambaTheme.colors.background.primary),
        contentAlignment = Alignment.TopStart
    ) {
        Toolbar(
            state = rememberToolbarState(
                visible = true,
                showAsClose = false
            )
        )

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Pushes the content below the status bar, and the 115dp spacer after it sets how far
            // the heading sits from it.
            Spacer(modifier = Modifier.windowInsetsTopHeight(WindowInsets.statusBars))

            Spacer(modifier = Modifier.height(115.dp))

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 22.dp),
                text = stringResource(id = R.string.enter_email),
                color = MambaTheme.colors.text.primary,
                style = Typography.heading,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Shows only the email the caller passes in, so typing changes nothing on screen until
            // the caller feeds the new text back as email.
            InputField(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                hint = stringResource(id = R.string.setting_email),
                value = email,
                onValueChanged = { emitEmailChanged(onEmailChanged, it) },
                error = error
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Takes whatever height the Column has left after its fixed children, which pushes the
            // button toward the bottom.
            Spacer(modifier = Modifier.weight(1F))

            // The screen does no email checks of its own and enables the button only by the
            // caller's flag. A click sends the email value from the latest composition.
            primaryAccentButton(
                modifier = Modifier.padding(16.dp).fillMaxWidth(),
                onClick = { emitEmailLinkClick(onEmailLinkClick, email) },
                text = stringResource(id = R.string.link_email),
                enabled = isButtonEnabled,
                size = ComponentSize.LARGE
            )

            // Mirrors the top spacer, leaving a gap the height of the status bar below the button.
            Spacer(modifier = Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
        }
    }
}

/**
 * Forwards the email unchanged to the click callback, with nothing checked or trimmed here.
 */
private fun emitEmailLinkClick(
    onEmailLinkClick: (String) -> Unit,
    email: String
) {
    onEmailLinkClick(email)
}

/**
 * Passes each edit from InputField unchanged to the caller's callback.
 */
private fun emitEmailChanged(
    onEmailChanged: (String) -> Unit,
    email: String,
) {
    onEmailChanged(email)
}
