/*
 * Renders the super-like purchase showcase in Compose. SuperLikeShowcaseScreen reads the current
 * ShowcaseViewState and maps its Showcase, Error and Loading cases onto one stateless
 * SuperLikeShowcase layout. Only the button text, the loading flag and the click handler differ
 * between cases. For a loaded showcase, the button text comes from the first product via
 * getCostLexeme, which picks either a coin plural or the product's own price string.
 */
package ru.lorrevio.client.v3.ui.superlike

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.ceil
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.mvp.showcase.view.adapter.ShowcaseProductPaymentViewModel
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.primaryAccentButton
import ru.lorrevio.client.v3.ui.sales.ShowcaseViewState

/**
 * Keeps no state of its own. All three inputs come from the caller, so the same image, texts and
 * button appear in every state and only the button's label, spinner and handler change.
 */
@Composable
fun SuperLikeShowcase(
    sendSuperLikeButtonText: String,
    isButtonLoading: Boolean,
    onSendSuperLikeClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(24.dp))

        Image(
            painter = painterResource(R.drawable.ic_superlike_big),
            contentDescription = ""
        )

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            modifier = Modifier.padding(horizontal = 24.dp),
            text = stringResource(R.string.superlike_showcase_title),
            color = MambaTheme.colors.text.primary,
            textAlign = TextAlign.Center,
            style = Typography.subheading
        )

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            modifier = Modifier.padding(horizontal = 24.dp),
            text = stringResource(R.string.superlike_showcase_description),
            color = MambaTheme.colors.text.primary,
            textAlign = TextAlign.Center,
            style = Typography.bodySmall,
        )

        Spacer(modifier = Modifier.height(32.dp))

        // enabled is fixed to true in every state. Error and Loading block purchases by passing a
        // no-op handler rather than by disabling the button.
        primaryAccentButton(
            onClick = onSendSuperLikeClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            size = ComponentSize.LARGE,
            text = sendSuperLikeButtonText,
            enabled = true,
            isLoading = isButtonLoading
        )

        Spacer(modifier = Modifier.height(12.dp))

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 22.dp),
            text = stringResource(R.string.superlike_showcase_small_text),
            color = MambaTheme.colors.text.secondary,
            fontSize = 11.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = Typography.cyrillicMicroFamily,
            textAlign = TextAlign.Center,
            lineHeight = 14.sp
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Sized to the navigation-bar inset, so the small print stays above the system navigation
        // bar when the showcase is drawn edge to edge.
        Spacer(
            modifier = Modifier.windowInsetsBottomHeight(
                WindowInsets.navigationBars
            )
        )
    }
}

@Composable
fun SuperLikeShowcaseScreen(
    viewState: State<ShowcaseViewState<SuperLikeViewState>>,
    onSendSuperLikeClick: () -> Unit
) {
    // Reading value during composition subscribes this function to the State, so it recomposes
    // whenever the view state changes. Binding it to state lets the Showcase branch use its
    // smart-cast fields.
    when (val state = viewState.value) {
        is ShowcaseViewState.Showcase -> {
            // Requires the showcase to hold at least one product; only the first is priced on the
            // button, and isPurchasing drives its spinner.
            SuperLikeShowcase(
                sendSuperLikeButtonText = state.showcase.products[0].getCostLexeme(),
                isButtonLoading = state.isPurchasing,
                onSendSuperLikeClick = onSendSuperLikeClick
            )
        }

        // On error, the button shows the generic send label with no spinner, and tapping it does
        // nothing.
        ShowcaseViewState.Error -> {
            SuperLikeShowcase(
                sendSuperLikeButtonText = stringResource(id = R.string.button_send),
                isButtonLoading = false,
                onSendSuperLikeClick = {}
            )
        }

        // While loading, the label is empty and the spinner flag is set, so the layout keeps its
        // final shape before data arrives.
        ShowcaseViewState.Loading -> {
            SuperLikeShowcase(
                sendSuperLikeButtonText = "",
                isButtonLoading = true,
                onSendSuperLikeClick = {}
            )
        }
    }
}

@Composable
fun ShowcaseProductPaymentViewModel.getCostLexeme(): String {
    return if (this.internalCurrency) {
        // Rounds a fractional coin cost up before choosing the plural form and formatting it. For
        // example, 4.2 becomes 5 and 5.0 stays 5, so the label never shows fewer coins than the
        // cost.
        val intCost = ceil(this.cost).toInt()
        pluralStringResource(
            R.plurals.plurals_get_up_coins,
            intCost,
            intCost
        )
    } else {
        // Products not priced in internal currency show their price string unchanged.
        this.price
    }
}
