/*
 * Renders the promo-code onboarding step as one column: logo, heading, promo input, apply button,
 * skip button and an agreement footer. What it shows comes only from the
 * PromoCodeOnboardingUiState read out of the passed State. Every user action goes back through the
 * lambda parameters, so the caller owns the input text, the validation and the navigation. The
 * input's trailing icon opens an info bottom sheet. The sheet state and a coroutine scope are
 * remembered here and shared by the icon click and the sheet composable.
 */
package ru.lorrevio.client.v3.ui.onboarding.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.MambaBottomSheetState
import ru.lorrevio.client.v3.ui.common.compose.ui.component.rememberMambaBottomSheetState
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.primaryAccentButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.SecondaryButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.IconController
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.InputError
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.InputField
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.InputFieldSize

@Composable
internal fun PromoCodeOnboardingScreen(
    uiState: State<PromoCodeOnboardingUiState>,
    onPromoInput: (String) -> Unit,
    onApplyPromoCodeClick: () -> Unit,
    navigateToSupport: () -> Unit,
    navigateToRoot: () -> Unit
) {
    // Reading value here subscribes this composable to the State, so any new ui state recomposes
    // the whole screen.
    val state = uiState.value
    // Kept across recompositions so the icon click and PromoCodeInfoBottomSheet act on the same
    // sheet instance.
    val infoBottomSheetState = rememberMambaBottomSheetState()
    // Tied to the composition and cancelled when the screen leaves it, which also cancels any
    // pending sheet show.
    val scope = rememberCoroutineScope()

    Column(
        modifier = Modifier
            .padding(
                horizontal = Spacing.spacing16Compact,
                vertical = 0.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(Spacing.spacing64Compact))
        BrandWideLogo(
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        Spacer(modifier = Modifier.height(Spacing.spacing32Compact))
        Text(
            modifier = Modifier
                .padding(
                    horizontal = Spacing.spacing24Compact,
                    vertical = 0.dp
                )
                .align(Alignment.CenterHorizontally),
            style = Typography.heading,
            color = MambaTheme.colors.text.primary,
            text = stringResource(R.string.your_new_encounters),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(Spacing.spacing40Compact))

        val context = LocalContext.current
        // Keyed on both codeWrong and promoInput, so the error object is rebuilt whenever the user
        // edits the code. It uses context.getString because a remember calculation cannot call
        // composables such as stringResource.
        val error = remember(state.codeWrong, state.promoInput) {
            if (state.codeWrong) {
                InputError(context.getString(R.string.verification_code_alert_title))
            } else {
                null
            }
        }
        val inputHint = stringResource(R.string.enter_promocode)
        // Recreated on every recomposition. Its click only launches the sheet show and does not
        // touch the input.
        val iconController = IconController(
            iconRes = R.drawable.ic_question_in_bllack_circle,
            onClick = {
                showInfoBottomSheet(scope, infoBottomSheetState)
            }
        )
        // The field displays state.promoInput and only forwards edits. The text changes once the
        // caller pushes a new state.
        InputField(
            value = state.promoInput,
            onValueChanged = { forwardPromoInput(onPromoInput, it) },
            size = InputFieldSize.L,
            hint = inputHint,
            error = error,
            trailingIcon = iconController
        )
        Spacer(modifier = Modifier.height(Spacing.spacing16Compact))
        val promoButtonText = stringResource(R.string.vip_cards_promo_button)
        // Enabled and loading flags come straight from state, so the caller must clear
        // applyBtnEnabled to block repeated taps while applying.
        primaryAccentButton(
            size = ComponentSize.LARGE,
            modifier = Modifier.fillMaxWidth(),
            text = promoButtonText,
            enabled = state.applyBtnEnabled,
            isLoading = state.codeApplyingInProgress,
            onClick = { invokeApplyPromoCodeClick(onApplyPromoCodeClick) }
        )
        Spacer(modifier = Modifier.height(Spacing.spacing12Compact))
        val skipText = stringResource(R.string.skip)
        // Skipping bypasses the promo entirely and goes to the root destination, whatever has been
        // typed.
        SecondaryButton(
            modifier = Modifier.fillMaxWidth(),
            size = ComponentSize.LARGE,
            text = skipText,
            onClick = { invokeNavigateToRoot(navigateToRoot) }
        )
        Spacer(modifier = Modifier.height(Spacing.spacing16Compact))
        // Takes the leftover column height, pushing the agreement block down toward the bottom.
        Spacer(modifier = Modifier.weight(1f))
        Box(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            contentAlignment = Alignment.BottomCenter
        ) {
            OnboardingAgreement(navigateToSupport)
        }
        Spacer(modifier = Modifier.height(Spacing.spacing16Compact))
        // Reserves the navigation bar inset height so the agreement is not drawn under system
        // navigation.
        Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))

        // Driven by the shared sheet state, so it appears only after the icon click has called
        // show().
        PromoCodeInfoBottomSheet(infoBottomSheetState)
    }
}

private fun showInfoBottomSheet(
    scope: CoroutineScope,
    infoBottomSheetState: MambaBottomSheetState
) {
    // The click handler cannot suspend, so the show is started as a coroutine in the composition
    // scope.
    scope.launch { infoBottomSheetState.show() }
}

private fun forwardPromoInput(onPromoInput: (String) -> Unit, value: String) {
    onPromoInput(value)
}

private fun invokeApplyPromoCodeClick(onApplyPromoCodeClick: () -> Unit) {
    onApplyPromoCodeClick()
}

private fun invokeNavigateToRoot(navigateToRoot: () -> Unit) {
    navigateToRoot()
}
