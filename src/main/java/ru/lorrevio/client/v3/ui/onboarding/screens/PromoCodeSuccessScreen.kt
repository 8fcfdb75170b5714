/*
 * Shows the confirmation after a promo code is accepted: an image, a heading, a detail line whose
 * wording depends on the promo type, and a button that hands control back through onGoNextClick.
 * The state is read from a State holder, so a new PromoCodeSuccessScreenUiState recomposes the
 * screen. Two equal weighted spacers split the spare height, so the content sits mid-screen and
 * the button is pushed to the bottom.
 */
package ru.lorrevio.client.v3.ui.onboarding.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.PromoCodeType
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.primaryAccentButton

@Composable
fun PromoCodeSuccessScreen(
    uiState: State<PromoCodeSuccessScreenUiState>, onGoNextClick: () -> Unit,
) {
    // Reading value here subscribes this composable to the State, so any new state value triggers
    // recomposition.
    val state = uiState.value
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This spacer and the one above the button have equal weight, so each takes half of the
        // leftover height.
        Spacer(modifier = Modifier.weight(1f))
        Image(
            painter = painterResource(R.drawable.art_bottle),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .size(200.dp),
        )
        Spacer(Modifier.height(32.dp))
        Text(
            text = stringResource(id = R.string.promocode_accepted),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            style = Typography.subheading,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(16.dp))

        // stringResource is composable and cannot run inside remember's lambda, so both templates
        // are resolved here and captured.
        val vipDaysRes = stringResource(id = R.string.promocode_activating_vip_for_days)
        val coinsDaysRes = stringResource(id = R.string.promocode_activating_coins_for_days)
        // Recomputed only when one of the three keys changes. The when covers each PromoCodeType
        // case, and each case fills its template with one amount. For example, COINS_PROMO_CODE
        // with coinsAmount 50 formats the coins template with 50, and vipDaysAmount is ignored.
        val text = remember(state.type, state.vipDaysAmount, state.coinsAmount) {
            when (state.type) {
                PromoCodeType.VIP_PROMO_CODE -> String.format(vipDaysRes, state.vipDaysAmount)
                PromoCodeType.COINS_PROMO_CODE -> String.format(coinsDaysRes, state.coinsAmount)
            }
        }
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            style = Typography.bodySmall,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.weight(1f))
        primaryAccentButton(
            onClick = { onGoNextClick() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            size = ComponentSize.LARGE,
            text = stringResource(id = R.string.go_next),
            enabled = true,
        )
        Spacer(Modifier.height(16.dp))
        // A spacer as tall as the navigation bar inset keeps the button clear of the system bar.
        Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
    }
}
