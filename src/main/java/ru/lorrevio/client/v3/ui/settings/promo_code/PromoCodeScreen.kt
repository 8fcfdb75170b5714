/*
 * Stateless Compose layout for promo code entry: a heading, a description, an input field and an
 * activation button pinned to the bottom. It reads everything from PromoCodeViewModel.UiState and
 * reports edits and taps only through the two callbacks. The caller therefore owns all state, and
 * the screen redraws whenever a new UiState arrives.
 */
package ru.lorrevio.client.v3.ui.settings.promo_code

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.primaryAccentButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.InputError
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.InputField
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.InputFieldSize
import ru.lorrevio.client.v3.ui.common.compose.utils.withSemanticsTag
import ru.lorrevio.client.v3.ui.onboarding.screens.Toolbar
import ru.lorrevio.client.v3.ui.onboarding.screens.rememberToolbarState

@Composable
fun PromoCodeScreen(
    uiState: PromoCodeViewModel.UiState,
    onActivationClicked: () -> Unit,
    onPromoCodeChanged: (String) -> Unit
) {
    // With WindowInsets.systemBars as contentWindowInsets, paddingValues covers the toolbar plus
    // status and navigation bar space.
    Scaffold(
        topBar = {
            Toolbar(
                state = rememberToolbarState(),
            )
        },
        containerColor = MambaTheme.colors.background.primary,
        contentWindowInsets = WindowInsets.systemBars
    ) { paddingValues ->
        val incorrect = stringResource(R.string.setting_promo_code_incorrect)
        // Keyed on isIncorrect and promoCode, so the InputError is rebuilt only when one of them
        // changes. For example, isIncorrect=true shows the incorrect-code message under the field,
        // while false yields null and no error.
        val error = remember(uiState.isIncorrect, uiState.promoCode) {
            if (uiState.isIncorrect) InputError(incorrect) else null
        }
        // Horizontal padding is the fixed spacing16Compact. Only the top and bottom values from
        // the Scaffold are applied, so content starts below the toolbar and ends above the
        // navigation bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    horizontal = Spacing.spacing16Compact,
                )
                .padding(
                    top = paddingValues.calculateTopPadding(),
                    bottom = paddingValues.calculateBottomPadding()
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Fixed 90 dp gap above the heading.
            Spacer(modifier = Modifier.height(Dp(90f)))
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.setting_promo_code),
                color = MambaTheme.colors.text.primary,
                style = Typography.heading,
                textAlign = TextAlign.Center
            )
            Text(
                modifier = Modifier.fillMaxWidth()
                    .padding(top = Spacing.spacing16Compact),
                text = stringResource(R.string.setting_promo_code_description),
                color = MambaTheme.colors.text.primary,
                style = Typography.titleSmall,
                textAlign = TextAlign.Center
            )
            // Displays uiState.promoCode and reports each edit through onPromoCodeChanged; the
            // error computed above is shown with it.
            InputField(
                modifier = Modifier
                    .padding(top = Spacing.spacing24Compact),
                value = uiState.promoCode,
                onValueChanged = onPromoCodeChanged,
                size = InputFieldSize.L,
                hint = stringResource(R.string.enter_promocode),
                error = error
            )
            // Weight 1 takes all remaining height in the Column, pushing the button to the bottom
            // edge. With short content the gap is large, and it shrinks to zero when content fills
            // the screen.
            Spacer(modifier = Modifier.weight(1f))
            // Its look (isActive) follows couldBeActivated alone, while taps (enabled) need
            // couldBeActivated and no check in progress.
            primaryAccentButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = Spacing.spacing24Compact,
                        bottom = Spacing.spacing16Compact
                    )
                    .withSemanticsTag("activate_btn"),
                text = stringResource(R.string.use_promo_code),
                size = ComponentSize.LARGE,
                enabled = uiState.couldBeActivated && !uiState.isChecking,
                onClick = onActivationClicked
            )
        }
    }
}
