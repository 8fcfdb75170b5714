/*
 * Renders one selectable showcase product tile: a fixed-height card holding a popularity badge,
 * the amount and its denomination, an optional struck-through old price and the current price,
 * with a caption below the card. Product picks colors from the selection state and restores the
 * old price from cost and profit. It passes both prices to ProductPrice, which shows either a coin
 * amount with an icon or readable money. ProfitMessage picks the caption: a trial-renewal text, a
 * profit-percentage line, or nothing. A click reports only the product's id to the caller.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.showcase.product

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import androidx.compose.ui.draw.clip
import ru.lorrevio.client.v3.ui.common.value.Quantitative

/**
 * The caller's modifier goes on the outer column only. The click target is the inner card, so the
 * caption below it does not react to taps.
 */
@Composable
fun Product(
    modifier: Modifier = Modifier,
    product: ProductVO,
    selected: Boolean,
    colors: ProductColors,
    shape: Shape,
    onClick: (productId: String) -> Unit = {},
) {
    // Selection swaps both the card background and the text color. The badge keeps
    // colors.popularityText in both states.
    val background = if (selected) colors.selectedBackground else colors.background
    val text = if (selected) colors.selectedText else colors.text
    // A trial product never shows the restored old price, even when profit is positive. This also
    // keeps the division below from ever running with a zero or negative divisor.
    val hasProfit = product.profit in 1..99 && !product.hasTrial
    // Price before the discount, restored from the cost and the profit percentage
    val profit = remember(hasProfit, product.cost, product.profit) {
        // The cost is what is left after the profit percentage is taken off, so the value is cost
        // times 100 divided by (100 - profit), rounded to a whole number. For example, a cost of
        // 300 with profit 60 gives 300 * 100 / 40 = 750. When hasProfit is false the value is 0.0,
        // which makes ProductPrice render an empty string instead of a struck-through price.
        Quantitative.Money(
            value = if (hasProfit) {
                (product.cost.value * 100 / (100 - product.profit)).roundToInt().toDouble()
            } else 0.0,
            currencyCode = product.cost.currencyCode,
        )
    }
    // A product that is not popular still gets the badge composed, with empty text on a
    // transparent background. Its padding and box are kept, so the amount lines start at the same
    // height on every tile.
    val profitMessage = if (product.isPopular) {
        stringResource(R.string.showcase_popular_product_header)
    } else ""
    val profitMessageBackground = if (product.isPopular) {
        colors.popularityBackground
    } else Color.Transparent

    // The interaction source is remembered so one instance survives recomposition. The same
    // instance feeds both the clickable and its ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The background is drawn in the shape first and the content is clipped to that shape
        // before clickable, so the ripple stays inside the rounded corners. The card height is
        // fixed at ProductSizes.extraLargeSize whatever the content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(ProductSizes.extraLargeSize)
                .background(
                    color = background,
                    shape = shape,
                )
                .clip(shape = shape)
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(),
                    onClickLabel = null,
                    role = Role.Button,
                    onClick = { onClick(product.productId) },
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ProductPopularity(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 8.dp,
                        start = 8.dp,
                        end = 8.dp,
                        bottom = 12.dp,
                    ),
                text = profitMessage,
                background = profitMessageBackground,
                color = colors.popularityText,
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 12.dp,
                    )
                    .padding(
                        bottom = 24.dp,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = product.effectiveAmount.valueToString(),
                    color = text,
                    style = Typography.heading,
                    textAlign = TextAlign.Center,
                )
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = product.effectiveAmount.denominationValue,
                    color = text,
                    style = Typography.bodyMedium,
                    textAlign = TextAlign.Center,
                )
                // The weighted spacer takes the height left in the inner column, pushing the price
                // rows toward the bottom of the card.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                )
                // Only trial products drop the old-price row and its 2dp gap. A non-trial product
                // without profit still composes this ProductPrice, but with a value of 0.0, so its
                // text is empty.
                if (!product.hasTrial) {
                    ProductPrice(
                        modifier = Modifier.fillMaxWidth(),
                        cost = profit,
                        productIsInternalCurrency = product.isInternalCurrency,
                        color = text,
                        style = Typography.textMedium,
                        decoration = TextDecoration.LineThrough,
                    )
                    Spacer(
                        modifier = Modifier.size(2.dp)
                    )
                }
                // The main price shows effectiveCost. product.cost is used here only to restore
                // the old price and in the trial caption.
                ProductPrice(
                    modifier = Modifier.fillMaxWidth(),
                    cost = product.effectiveCost,
                    productIsInternalCurrency = product.isInternalCurrency,
                    color = text,
                    style = Typography.titleLarge
                )
            }
        }
        Spacer(
            modifier = Modifier.size(8.dp)
        )
        // The caption sits outside the clickable card, 8dp below it.
        ProfitMessage(product = product)
    }
}

/**
 * Draws a pill-shaped badge; the 42dp corner radius rounds the ends fully at this height. Text is
 * centred across the full width given by the caller.
 */
@Composable
fun ProductPopularity(
    modifier: Modifier = Modifier,
    text: String,
    background: Color,
    color: Color,
) {
    Box(
        modifier = modifier
            .background(
                color = background,
                shape = RoundedCornerShape(42.dp),
            )
            .padding(
                horizontal = 12.dp,
                vertical = 4.dp,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = text,
            color = color,
            style = Typography.caption,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Chooses the price text in a fixed order: isFree wins, then a value of zero or less gives an
 * empty string, then an internal-currency price uses valueToString, and any other price uses
 * readableValue. For example, the 0.0 old price from Product renders as empty text with no coin.
 * Product never passes isFree, so there it stays false.
 */
@Composable
fun ProductPrice(
    modifier: Modifier = Modifier,
    cost: Quantitative.Money,
    productIsInternalCurrency: Boolean = false,
    isFree: Boolean = false,
    color: Color,
    style: TextStyle,
    decoration: TextDecoration? = null,
) {
    val hasCost = cost.value > 0.0
    val text = if (isFree) {
        stringResource(R.string.free_price)
    } else if (!hasCost) {
        ""
    } else if (productIsInternalCurrency) {
        cost.valueToString()
    } else {
        cost.readableValue
    }
    // Prices are always laid out left to right
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = text,
                color = color,
                textDecoration = decoration,
                textAlign = TextAlign.Center,
                style = style,
            )
            // These conditions mirror the text branches, so the coin icon appears only beside a
            // non-empty internal-currency amount, never beside the free label or an empty price.
            if (productIsInternalCurrency && !isFree && hasCost) {
                Spacer(
                    modifier = Modifier.size(2.dp)
                )
                // The icon is decorative, so it has no content description. Its tint comes from
                // the theme rather than from color, so it does not follow the selected text color.
                Icon(
                    painter = painterResource(R.drawable.ic_coin),
                    contentDescription = null,
                    tint = MambaTheme.colors.mamba.colorDefault,
                )
            }
        }
    }
}

/**
 * Chooses the caption under a tile. A trial product always gets the trial text, taking the amount
 * and cost readable values in that order. Otherwise the profit line needs a positive profit and no
 * discount.
 */
@Composable
fun ProfitMessage(
    product: ProductVO,
    modifier: Modifier = Modifier,
) {
    // A null discount, or a discount of 0, counts as no discount. In that
    // case the profit percentage line is allowed to show.
    val hasDiscount = (product.discount?.value ?: 0) > 0
    val message = if (product.hasTrial) {
        stringResource(
            R.string.vip_days_next_trial,
            product.amount.readableValue,
            product.cost.readableValue,
        )
    } else if (product.profit > 0 && !hasDiscount) {
        // The check here is profit > 0, not the 1..99 range used in Product. A profit of 150 with
        // no discount therefore shows this caption while the card shows no struck-through price.
        stringResource(R.string.showcase_profit_format, product.profit.toString())
    } else {
        null
    }
    // When the message is null nothing is composed, so the tile ends with only the 8dp spacer
    // below the card.
    if (message != null) {
        Text(
            modifier = modifier.fillMaxWidth(),
            text = message,
            color = MambaTheme.colors.foreground.soft,
            style = Typography.caption,
            textAlign = TextAlign.Center,
        )
    }
}
