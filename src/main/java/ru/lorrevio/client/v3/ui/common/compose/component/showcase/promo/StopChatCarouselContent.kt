/*
 * Shows one StopChatCarouselItem, with a fixed title and message, inside PromoCarouselInfinite.
 * The carousel sits in a full-size, page-coloured box padded by 16 dp. The private composable is
 * exposed only through the internal lambda.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.showcase.promo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

@Composable
private fun StopChatCarouselContent() {
    // Background comes before padding, so the page colour also fills the 16 dp margin around the
    // carousel.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MambaTheme.colors.background.page)
            .padding(16.dp)
    ) {
        // A single-item list still goes through the infinite carousel.
        PromoCarouselInfinite(
            modifier = Modifier,
            items = listOf(
                StopChatCarouselItem(
                    stopChatTitle = "Лимит исчерпан",
                    stopChatText = "Милена общается только при\u00A0мэтче в знакомствах. Ты сможешь начать общение после отправки комплимента."
                )
            )
        )
    }
}

/**
 * Wraps the private composable as a lambda value that can be used outside this file.
 */
internal val stopChatCarouselLambda: @Composable () -> Unit = { StopChatCarouselContent() }
