/*
 * Fills a three-column LazyVerticalGrid with promo components that use fixed colors, drawables and
 * texts. The three single-span items share the first row, while the horizontal banner and the
 * close button each span all three columns and take a full row. Each banner builder is an
 * extension on LazyGridItemScope, so it can only be called inside an item block.
 */
package ru.lorrevio.client.v3.ui.common.compose.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

@Composable
private fun LazyGridItemScope.GetUpBanner() {
    PromoBanner(
        backgroundColor = MambaTheme.colors.splash.onSplash,
        iconRes = R.drawable.art_promo_get_up,
        text = "Получи вип и стань самым крутым на работе!",
        buttonText = "Активировать",
        onButtonClick = {},
    )
}

@Composable
private fun LazyGridItemScope.VipBanner() {
    PromoBanner(
        backgroundColor = MambaTheme.colors.sunshine.onSunshine,
        iconRes = R.drawable.art_promo_vip,
        text = "Получи вип и стань самым крутым на работе!!!",
        buttonText = "Активировать",
        onButtonClick = {},
    )
}

@Composable
private fun LazyGridItemScope.GuaranteeBanner() {
    // PromoBannerHorizontal takes an extra buttonIconRes, which is passed as null here.
    PromoBannerHorizontal(
        backgroundColor = MambaTheme.colors.grass.colorDefault,
        iconRes = R.drawable.art_promo_guarantee_views,
        text = "Получи вип и стань самым крутым на работе!!",
        buttonText = "Активировать",
        buttonIconRes = null,
        onButtonClick = {},
    )
}

@Composable
private fun LazyGridItemScope.ViewsBanner() {
    // Uses the same color, drawable and text as GuaranteeBanner, but in the vertical PromoBanner,
    // so the two layouts can be compared.
    PromoBanner(
        backgroundColor = MambaTheme.colors.grass.colorDefault,
        iconRes = R.drawable.art_promo_guarantee_views,
        text = "Получи вип и стань самым крутым на работе!!",
        buttonText = "Активировать",
        onButtonClick = {},
    )
}

@Composable
private fun LazyGridItemScope.CloseButtonItem() {
    PromoBannerCloseButton(
        modifier = Modifier,
        size = 40,
        onClick = {},
    )
}

@Composable
internal fun PromoGrid() {
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // GridCells.Fixed(3) gives exactly three equal columns regardless of the available width.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
        ) {
            item {
                GetUpBanner()
            }
            item {
                VipBanner()
            }

            item {
                ViewsBanner()
            }

            // GridItemSpan(3) matches the column count; a smaller span would let the next item
            // share this row.
            item(
                span = { GridItemSpan(3) },
            ) {
                GuaranteeBanner()
            }
            item(
                span = { GridItemSpan(3) },
            ) {
                CloseButtonItem()
            }
        }
    }
}
