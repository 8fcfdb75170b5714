/*
 * Renders the VIP purchase showcase, switching between an "already bought" screen and a product
 * selection screen according to VipShowcaseState.isVipBought. The product screen stacks a
 * scrollable area above a button panel pinned to the bottom. The scrollable area holds the promo
 * carousel, the product list and, for the selected product, a legal or price description that
 * depends on its payment type. User actions all leave through the single onEvent callback as
 * VipShowcaseEvent values. Link taps travel as string tags: PaymentDescription attaches them and
 * VipShowcaseProducts maps them back to events. The caller owns the state, and the only state kept
 * here is the remembered scroll position.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.showcase.vip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.products.showcase.IInstantPayment
import ru.lorrevio.client.v3.ui.common.compose.component.showcase.product.ProductList
import ru.lorrevio.client.v3.ui.common.compose.component.showcase.product.ProductVO
import ru.lorrevio.client.v3.ui.common.compose.component.showcase.promo.CarouselItem
import ru.lorrevio.client.v3.ui.common.compose.component.showcase.promo.PromoCarouselInfinite
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.SecondaryButton
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.SecondaryButtonColors
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.primaryAccentButton
import ru.lorrevio.client.v3.ui.common.compose.utils.addClickableLink

/**
 * Bottom panel with the buy button and an optional secondary button. Buy is enabled only when both
 * flags are true, so with isEnabled true but no products the button stays disabled.
 */
@Composable
private fun PaymentButtons(
    secondaryActionTitle: String?,
    isEnabled: Boolean,
    onEvent: (VipShowcaseEvent) -> Unit,
    isBuyEnabled: Boolean
) {
    // Captured here so the draw lambda below only uses a plain value during drawing.
    val dividerColor = MambaTheme.colors.border.muted
    // Modifier order matters: background is applied first, so the divider from drawBehind paints
    // over it. Padding comes after both, so the line spans the full outer width instead of the
    // padded inner width.
    Column(
        modifier = Modifier
            .background(MambaTheme.colors.background.surface2.copy(alpha = 0.95f))
            .drawBehind {
                // Divider line along the top edge
                drawLine(
                    color = dividerColor,
                    start = Offset(0f, 0f),
                    end = Offset(size.width, 0f),
                    strokeWidth = 2f,
                    cap = StrokeCap.Round
                )
            }
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // One size shared by both buttons so they render at the same height.
        val componentSize = ComponentSize.LARGE
        primaryAccentButton(
            { onEvent(VipShowcaseEvent.BuyClicked) },
            Modifier.fillMaxWidth(),
            componentSize,
            stringResource(R.string.button_buy),
            enabled = isBuyEnabled && isEnabled
        )
        // A null or empty title hides the secondary button, and this check is what makes the
        // following !! hold.
        if (secondaryActionTitle.isNullOrEmpty().not()) {
            SecondaryButton(
                secondaryActionTitle!!,
                componentSize,
                Modifier.fillMaxWidth(),
                SecondaryButtonColors.accent(),
                onClick = { onEvent(VipShowcaseEvent.SecondaryActionClicked) }
            )
        }
    }
}

/**
 * Builds the caption under the product list from the product's payment type. Agreement and
 * offer-rule substrings are marked with tags, so a tap on them reaches onLinkClicked with that
 * tag.
 */
@Composable
private fun PaymentDescription(
    modifier: Modifier = Modifier,
    vo: ProductVO,
    onLinkClicked: (tag: String) -> Unit
) {
    // The strings are read through Context because the buildAnnotatedString builder lambdas are
    // not composable, so stringResource cannot be called inside them.
    val context = LocalContext.current
    val linkSpanStyle = SpanStyle(color = MambaTheme.colors.info.colorDefault)
    val description = when (val paymentType = vo.paymentType) {
        // The link texts are resolved first and substituted into the template, so addClickableLink
        // can find exactly those substrings in the appended text. A trial product only switches to
        // a different template.
        IInstantPayment.PaymentType.GooglePlay -> buildAnnotatedString {
            val userLocaleAgreement = context.getString(R.string.vip_showcase_description_user_agreement)
            val offerRules = context.getString(R.string.vip_showcase_description_offer_rules)
            append(
                if (vo.hasTrial) {
                    context.getString(R.string.vip_showcase_trial_description_text, userLocaleAgreement, offerRules)
                } else {
                    context.getString(R.string.vip_showcase_description_text, userLocaleAgreement, offerRules)
                }
            )
            addClickableLink(userLocaleAgreement, "TAG_USER_AGREEMENT", linkSpanStyle, onLinkClicked)
            addClickableLink(offerRules, "TAG_OFFER_RULES", linkSpanStyle, onLinkClicked)
        }

        // Appends ".\n%s" to the localized description before formatting, which puts the link
        // title on its own line. For a description "X" the result is "X." followed by a newline
        // and the title.
        IInstantPayment.PaymentType.AppGallery -> buildAnnotatedString {
            val offerRules = context.getString(R.string.user_agreement_vip_title)
            append(
                String.format(
                    context.getString(R.string.payment_type_app_gallery_description) + ".\n%s",
                    offerRules
                )
            )
            addClickableLink(offerRules, "TAG_OFFER_RULES", linkSpanStyle, onLinkClicked)
        }

        // With a trial, the text lists trial cost and amount, then regular amount and cost, and
        // carries no link. Without a trial, it embeds the offer-rules title as the only link.
        IInstantPayment.PaymentType.BankCard,
        IInstantPayment.PaymentType.Sbp,
        is IInstantPayment.PaymentType.Other -> buildAnnotatedString {
            if (vo.hasTrial) {
                append(
                    context.getString(
                        R.string.vip_showcase_trial_price_description_text,
                        vo.trialCost?.readableValue,
                        vo.trialAmount?.readableValue,
                        vo.amount.readableValue,
                        vo.cost.readableValue,
                    )
                )
            } else {
                val offerRules = context.getString(R.string.user_agreement_vip_title)
                append(context.getString(R.string.vip_showcase_bank_card_description_text, offerRules))
                addClickableLink(offerRules, "TAG_OFFER_RULES", linkSpanStyle, onLinkClicked)
            }
        }

        else -> null
    }
    // For payment types outside the branches above, description is null and no Text is emitted at
    // all.
    description?.let {
        Text(
            modifier = modifier,
            text = it,
            color = MambaTheme.colors.foreground.soft,
            textAlign = TextAlign.Center,
            style = Typography.captionSmall
        )
    }
}

/**
 * Entry point that chooses the screen; isEnabled is only forwarded to the product screen's
 * buttons.
 */
@Composable
fun VipShowcase(
    state: VipShowcaseState,
    isEnabled: Boolean,
    onEvent: (VipShowcaseEvent) -> Unit
) {
    if (state.isVipBought) {
        VipShowcaseAlreadyBought(state.promos, state.isPromosAutoScrollEnabled)
    } else {
        VipShowcaseProducts(state, isEnabled, onEvent)
    }
}

/**
 * Layout for users who already have VIP. The carousel box takes all leftover height through
 * weight(1f) and centers the carousel, while the crown icon and caption keep their natural size at
 * the bottom.
 */
@Composable
private fun VipShowcaseAlreadyBought(
    promos: List<CarouselItem>,
    isPromosAutoScrollEnabled: Boolean
) = Column(
    modifier = Modifier
        .fillMaxSize()
        .background(MambaTheme.colors.background.surface2)
        .padding(horizontal = 16.dp, vertical = 24.dp),
    verticalArrangement = Arrangement.Top
) {
    Box(
        modifier = Modifier.weight(1f),
        contentAlignment = Alignment.Center
    ) {
        PromoCarouselInfinite(
            modifier = Modifier,
            items = promos,
            autoScroll = isPromosAutoScrollEnabled,
        )
    }

    Column(
        modifier = Modifier.padding(
            start = 16.dp,
            top = 8.dp,
            end = 16.dp,
            bottom = 16.dp
        ),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Icon(
            modifier = Modifier
                .size(Spacing.spacing24Compact)
                .align(Alignment.CenterHorizontally),
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_vip_crown),
            tint = MambaTheme.colors.foreground.colorDefault,
            contentDescription = "vip_icon"
        )
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.already_vip_user),
            color = MambaTheme.colors.accentPrimary.default,
            textAlign = TextAlign.Center,
            style = Typography.textSmall
        )
    }
}

/**
 * Product screen. The scrolling column gets weight(1f), so it takes the space left after the
 * button panel, which stays at the bottom instead of scrolling away.
 */
@Composable
fun VipShowcaseProducts(
    state: VipShowcaseState,
    isEnabled: Boolean,
    onEvent: (VipShowcaseEvent) -> Unit
) = Column(
    modifier = Modifier
        .fillMaxSize()
        .background(MambaTheme.colors.background.surface2),
    verticalArrangement = Arrangement.Top
) {
    // Padding is placed before verticalScroll, so it stays outside the scrolling viewport rather
    // than scrolling with the content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .padding(horizontal = 16.dp, vertical = 24.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(32.dp)
    ) {
        PromoCarouselInfinite(
            modifier = Modifier,
            items = state.promos,
            autoScroll = state.isPromosAutoScrollEnabled,
        )

        ProductList(
            modifier = Modifier.fillMaxWidth(),
            products = state.products,
            loading = state.areProductsLoading,
            selectedProductId = state.selectedProductId,
            onProductClick = { onEvent(VipShowcaseEvent.ProductClicked(it)) }
        )

        // The description follows the product whose productId equals selectedProductId. If no
        // product matches, for example while the list is empty, nothing is shown.
        val selectedProduct = state.products.firstOrNull {
            it.productId == state.selectedProductId
        }
        if (selectedProduct != null) {
            // The tag strings matched here must equal the ones PaymentDescription passes to
            // addClickableLink. Any other tag falls through the when and sends no event.
            PaymentDescription(
                modifier = Modifier.fillMaxWidth(),
                vo = selectedProduct,
                onLinkClicked = { tag ->
                    when (tag) {
                        "TAG_USER_AGREEMENT" -> onEvent(VipShowcaseEvent.UserAgreementClicked)
                        "TAG_OFFER_RULES" -> onEvent(VipShowcaseEvent.OfferRulesClicked)
                    }
                }
            )
        }
    }
    // Buttons are hidden while products load. Once loading ends, Buy is enabled only when at least
    // one product exists.
    if (!state.areProductsLoading) {
        PaymentButtons(
            secondaryActionTitle = state.secondaryActionTitle,
            isEnabled = isEnabled,
            onEvent = onEvent,
            isBuyEnabled = state.products.isNotEmpty()
        )
    }
}
