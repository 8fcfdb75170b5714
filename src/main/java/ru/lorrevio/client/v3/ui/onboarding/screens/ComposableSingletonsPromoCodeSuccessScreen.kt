/*
 * Holds one composable lambda that renders PromoCodeSuccessScreen from a remembered state for a
 * VIP promo code with 5 VIP days and 5 coins, and an onGoNextClick callback that does nothing.
 */
package ru.lorrevio.client.v3.ui.onboarding.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.PromoCodeType

object ComposableSingletonsPromoCodeSuccessScreenKt {

    @JvmField
    val lambda1: @Composable () -> Unit = {
        val state = remember {
            // Remembered, so the same state object is kept across recompositions.
            mutableStateOf(
                value = PromoCodeSuccessScreenUiState(
                    type = PromoCodeType.VIP_PROMO_CODE,
                    vipDaysAmount = 5,
                    coinsAmount = 5
                )
            )
        }
        PromoCodeSuccessScreen(
            uiState = state,
            onGoNextClick = { }
        )
    }
}
