/*
 * Builds promo banners in Compose. The typed PromoBanner looks up a background color and artwork
 * for a PromoType, then hands off to the internal vertical layout. PromoBannerVipRelocate fills
 * the horizontal layout from fixed resources and a formatted count. PromoBannerContactsLegacy
 * inflates view-binding layouts, binds them through RecyclerView view holders and hosts the result
 * in AndroidView. Each banner routes every tap to the one onButtonClick it receives.
 */
package ru.lorrevio.client.v3.ui.common.compose.component

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.RecyclerView

import ru.lorrevio.client.R
import ru.lorrevio.client.databinding.FeaturedX3PromoMediumBinding
import ru.lorrevio.client.databinding.RvItemUniversalPromoBinding
import ru.lorrevio.client.v2.domain.social.advertising.promo.FeaturedPhotoX3PromoAd
import ru.lorrevio.client.v2.domain.social.advertising.promo.PromoAd
import ru.lorrevio.client.v2.domain.social.advertising.promo.PromoType
import ru.lorrevio.client.v2.view.adapters.contacts.holder.PromoContactsDetailViewHolder
import ru.lorrevio.client.v2.view.adapters.promo.FeaturedPhotoX3PromoListViewHolder
import ru.lorrevio.client.v3.ui.common.compose.component.anketa.shape.shapeForUrl
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Shapes
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.primaryAccentButton

/**
 * Only three types get their own color. Any other PromoType falls back to splash, so it looks the
 * same as PROMO_TYPE_GET_UP. The function only reads theme values, which is why it can be marked
 * ReadOnlyComposable.
 */
@Composable
@ReadOnlyComposable
private fun getPromoBackgroundColor(type: PromoType) =
    when (type) {
        PromoType.PROMO_TYPE_GET_UP -> MambaTheme.colors.splash.default
        PromoType.PROMO_TYPE_BUY_VIP_STATUS -> MambaTheme.colors.sunshine.default
        PromoType.PROMO_TYPE_FEATURE_PHOTO -> MambaTheme.colors.purpur.default
        else -> MambaTheme.colors.splash.default
    }

/**
 * Uses the same three-way split as the color lookup. Any unlisted type also gets the get-up art,
 * so an unknown type shows exactly like PROMO_TYPE_GET_UP.
 */
@Composable
@ReadOnlyComposable
@DrawableRes
private fun getPromoIconRes(type: PromoType) =
    when (type) {
        PromoType.PROMO_TYPE_GET_UP -> R.drawable.art_promo_get_up
        PromoType.PROMO_TYPE_BUY_VIP_STATUS -> R.drawable.art_promo_vip
        PromoType.PROMO_TYPE_FEATURE_PHOTO -> R.drawable.art_promo_guarantee_views
        else -> R.drawable.art_promo_get_up
    }

/**
 * Callers supply only the type, the texts and the callback. The color and drawable come from the
 * two lookups above, and layout is left to the internal overload.
 */
@Composable
fun PromoBanner(
    modifier: Modifier = Modifier,
    promoType: PromoType,
    text: String,
    buttonText: String,
    onButtonClick: () -> Unit,
) {
    PromoBanner(
        modifier = modifier,
        backgroundColor = getPromoBackgroundColor(promoType),
        iconRes = getPromoIconRes(promoType),
        text = text,
        buttonText = buttonText,
        onButtonClick = onButtonClick,
    )
}


/**
 * Stacks the artwork at the top and the button at the bottom. The text is centered between two
 * equal weighted spacers, so the card's height is set by the caller's modifier.
 */
@Composable
internal fun PromoBanner(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    @DrawableRes iconRes: Int,
    text: String,
    buttonText: String,
    onButtonClick: () -> Unit,
) {
    // The shape is cached and is recomputed only when text changes, not on every recomposition.
    val shape = remember(text) { shapeForUrl(text) }
    // clip comes before background and clickable, so both the fill and the click ripple follow the
    // shape. Because the whole card and the button both call onButtonClick, a tap anywhere on the
    // card does the same thing as pressing the button.
    Column(
        modifier = modifier
            .clip(shape)
            .background(backgroundColor)
            .clickable { onButtonClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Per-child align overrides the Column's Alignment.Start, which keeps the 96dp art
        // centered.
        Image(
            painter = painterResource(iconRes),
            contentDescription = "",
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .align(Alignment.CenterHorizontally)
                .size(96.dp),
        )
        // This spacer and the one below have equal weight, so they split the leftover height
        // evenly and the text sits halfway between the image and the button.
        Spacer(modifier = Modifier.weight(1f))
        BasicText(
            text = text,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = 12.dp),
            style = Typography.textSmall.copy(
                color = MambaTheme.colors.foreground.colorDefault,
                textAlign = TextAlign.Center
            )
        )
        Spacer(modifier = Modifier.weight(1f))
        // fillMaxWidth is applied before the horizontal padding, so the button spans the column
        // width minus 24dp. Its bottom gap of 16dp is larger than the 8dp above it.
        primaryAccentButton(
            onClick = { onButtonClick() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
                .padding(top = 8.dp, bottom = 16.dp),
            size = ComponentSize.SMALL,
            text = buttonText,
            icon = null,
            false,
        )
    }
}


@Composable
fun PromoBannerContactsLegacy(
    modifier: Modifier = Modifier,
    promoAd: PromoAd,
    onButtonClick: () -> Unit,
) {
    // factory runs once when the view is created, and update does nothing. The inflated view
    // therefore keeps the promoAd and callback it was built with, even if later recompositions
    // pass different ones.
    AndroidView(
        factory = {
            createPromoView(promoAd, onButtonClick, it)
        },
        modifier = modifier,
        update = {

        },
    )
}

private fun createPromoView(
    promoAd: PromoAd,
    onButtonClick: () -> Unit,
    context: Context,
): View {
    // The layout and holder are chosen by the ad's runtime type. A FeaturedPhotoX3PromoAd gets the
    // X3 layout; every other PromoAd goes through the universal promo layout.
    val vh: RecyclerView.ViewHolder = if (promoAd is FeaturedPhotoX3PromoAd) {
        // The view is inflated with no parent and without attaching, because AndroidView adds the
        // returned view to its own hierarchy.
        val binding = FeaturedX3PromoMediumBinding.inflate(
            LayoutInflater.from(context),
            null,
            false,
        )
        // Any elevation the layout sets is cleared, so no shadow is drawn inside the Compose
        // container.
        binding.root.elevation = 0f
        // The holder is only used to bind the ad and wire the click to onButtonClick, right after
        // construction.
        FeaturedPhotoX3PromoListViewHolder(binding) { onButtonClick() }.apply {
            bind(promoAd)
        }
    } else {
        val binding = RvItemUniversalPromoBinding.inflate(
            LayoutInflater.from(context),
            null,
            false,
        )
        binding.root.elevation = 0f
        PromoContactsDetailViewHolder(binding) { onButtonClick() }.apply {
            bind(promoAd)
        }
    }
    // Only the root view leaves this function.
    return vh.itemView
}

/**
 * Places the icon and text side by side, with a full-width button underneath. The background is
 * drawn in shape24 without clipping, and the card itself is not clickable, so only the button
 * fires onButtonClick.
 */
@Composable
internal fun PromoBannerHorizontal(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    @DrawableRes iconRes: Int,
    text: String,
    buttonText: String,
    @DrawableRes buttonIconRes: Int?,
    onButtonClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .background(backgroundColor, Shapes.shape24),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This row's 12dp horizontal padding adds to the image's own 12dp, so the icon starts 24dp
        // from the card edge.
        Row(
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .padding(top = 16.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = "",
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .align(Alignment.CenterVertically)
                    .size(64.dp),
            )
            // fillMaxWidth lets the text take the rest of the row after the 64dp icon and its
            // padding.
            BasicText(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterVertically)
                    .padding(start = 8.dp),
                style = Typography.textSmall.copy(
                    color = MambaTheme.colors.foreground.colorDefault,
                )
            )
        }
        // Unlike the vertical banner's small button, this one is MEDIUM. buttonIconRes is passed
        // straight through, and null means no icon.
        primaryAccentButton(
            onClick = { onButtonClick() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
                .padding(bottom = 16.dp),
            size = ComponentSize.MEDIUM,
            text = buttonText,
            icon = buttonIconRes,
            false,
        )
    }
}

@Composable
fun PromoBannerVipRelocate(
    modifier: Modifier = Modifier,
    count: Int,
    onButtonClick: () -> Unit,
) {
    // count is formatted into the relocation string. The purple background, location art, button
    // label and crown icon are fixed.
    PromoBannerHorizontal(
        modifier = modifier,
        backgroundColor = MambaTheme.colors.purpur.default,
        iconRes = R.drawable.art_promo_location_radius,
        text = stringResource(R.string.with_vip_you_can_relocate_any_place, count),
        buttonText = stringResource(R.string.buy_vip_status),
        buttonIconRes = R.drawable.ic_crown,
        onButtonClick = onButtonClick
    )
}

/**
 * Close button shown beside the promo banners; size is its side in dp.
 */
@Composable
internal fun PromoBannerCloseButton(
    modifier: Modifier = Modifier,
    size: Int,
    onClick: () -> Unit,
) {
    // The caller's modifier comes first and the size is chained after it. contentDescription is
    // null, so the cross icon carries no spoken label of its own.
    IconButton(onClick = onClick, modifier = modifier.size(size.dp)) {
        Icon(
            painter = painterResource(R.drawable.ic_cross_black),
            contentDescription = null,
            tint = MambaTheme.colors.text.primary,
        )
    }
}
