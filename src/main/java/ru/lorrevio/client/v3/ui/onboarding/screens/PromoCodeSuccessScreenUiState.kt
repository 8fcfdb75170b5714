/*
 * Holds the promo type and both amounts; the screen shows only the amount matching type.
 */
package ru.lorrevio.client.v3.ui.onboarding.screens

import androidx.compose.runtime.Immutable
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.PromoCodeType

@Immutable
data class PromoCodeSuccessScreenUiState(
    val type: PromoCodeType,
    val vipDaysAmount: Int,
    val coinsAmount: Int,
)
