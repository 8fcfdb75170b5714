/*
 * Shows the promos from VipPromos.buildPromos(40) in a full-width, page-coloured
 * PromoCarouselInfinite, reachable only through the internal promoCarouselLambda.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.showcase.promo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.lorrevio.client.v3.ui.common.compose.component.showcase.vip.VipPromos
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

@Composable
private fun PromoCarouselContent() {
    PromoCarouselInfinite(
        Modifier
            .fillMaxWidth()
            .background(MambaTheme.colors.background.page),
        VipPromos.buildPromos(40)
    )
}

/**
 * Holds the private composable as a lambda value for callers outside this file.
 */
internal val promoCarouselLambda: @Composable () -> Unit = { PromoCarouselContent() }
