/*
 * Draws a rounded, padded information banner whose text can be a plain String or an
 * AnnotatedString. Both public InfoBanner overloads pass their arguments unchanged to one private
 * InfoBannerInternal. InfoBannerInternal applies the background and padding, then places an
 * optional simple badge, an optional progress badge and the text in a Row or a Column, depending
 * on the layout. Only the vertical layout can add an action button. The banner color sets the
 * background and the text color, and toBadgeColor maps it to the color of the badges.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.info

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.badges.Badge
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.badges.BadgeColor
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.badges.BadgeProgress
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.badges.BadgeSaturation
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.PrimaryAccentButton

/**
 * Takes the text as Any so that one call site can serve both overloads. A String or an
 * AnnotatedString is drawn centered in bodySmall style. Any other type draws nothing, because the
 * when has no else branch.
 */
@Composable
private fun BadgeText(
    modifier: Modifier = Modifier,
    text: Any,
    color: Color
) {
    val style = Typography.bodySmall
    // Two branches are needed because Text has separate String and AnnotatedString overloads. The
    // smart cast in each branch picks the matching one.
    when (text) {
        is String -> {
            Text(
                text = text,
                modifier = modifier,
                color = color,
                textAlign = TextAlign.Center,
                style = style
            )
        }

        is AnnotatedString -> {
            Text(
                text = text,
                modifier = modifier,
                color = color,
                textAlign = TextAlign.Center,
                style = style
            )
        }
    }
}

/**
 * Info Banner with rich text [AnnotatedString] content.
 *
 * For full variant selection docs see [InfoBanner].
 */
@Composable
fun InfoBanner(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    color: InfoBannerColor,
    layout: InfoBannerLayout,
    simple: InfoBannerBadge.Simple? = null,
    progress: InfoBannerBadge.Progress? = null,
    buttonText: String? = null,
    onButtonClick: (() -> Unit)? = null
) {
    // The AnnotatedString reaches BadgeText typed as Any and is drawn through its AnnotatedString
    // branch.
    InfoBannerInternal(
        modifier = modifier,
        text = text,
        color = color,
        layout = layout,
        simple = simple,
        progress = progress,
        buttonText = buttonText,
        onButtonClick = onButtonClick
    )
}

/**
 * Info Banner is a compact, badge-style information block.
 *
 * Shows an optional simple badge [InfoBannerBadge.Simple] and an optional
 * [InfoBannerBadge.Progress] badge before the text. In the vertical layout an action
 * button is added when both [buttonText] and [onButtonClick] are set.
 */
@Composable
fun InfoBanner(
    modifier: Modifier = Modifier,
    text: String,
    color: InfoBannerColor,
    layout: InfoBannerLayout,

    simple: InfoBannerBadge.Simple? = null,
    progress: InfoBannerBadge.Progress? = null,
    buttonText: String? = null,
    onButtonClick: (() -> Unit)? = null
) {
    // The String reaches BadgeText typed as Any and is drawn through its String branch.
    InfoBannerInternal(
        modifier = modifier,
        text = text,
        color = color,
        layout = layout,
        simple = simple,
        progress = progress,
        buttonText = buttonText,
        onButtonClick = onButtonClick
    )
}

/**
 * Only the two public overloads limit text to String or AnnotatedString. Direct callers must keep
 * to those types or nothing is drawn.
 */
@Composable
private fun InfoBannerInternal(
    modifier: Modifier = Modifier,
    text: Any,
    color: InfoBannerColor,
    layout: InfoBannerLayout,

    simple: InfoBannerBadge.Simple? = null,
    progress: InfoBannerBadge.Progress? = null,
    buttonText: String? = null,
    onButtonClick: (() -> Unit)? = null
) {
    // The background comes before the padding, so the 24.dp rounded fill also covers the 16.dp
    // inset. Swapping the two calls would shrink the fill inside the padding. The caller's
    // modifier is extended here, not replaced.
    val modifier = modifier
        .background(
            color = color.background,
            shape = RoundedCornerShape(24.dp)
        )
        .padding(all = 16.dp)

    // The when is used as a statement, so a layout value that matches neither branch draws
    // nothing.
    when (layout) {
        is InfoBannerLayout.Horizontal -> {
            Row(
                modifier = modifier,
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The child modifier starts from a fresh Modifier so that the children do not
                // repeat the outer background and padding.
                val modifier = Modifier
                    .align(Alignment.CenterVertically)
                // A 6.dp spacer follows a badge only when that badge is shown. Example: with only
                // progress set, the row is progress badge, 6.dp, then text.
                if (simple != null) {
                    Badge(
                        modifier = modifier,
                        text = simple.text,
                        icon = simple.iconRes,
                        color = color.toBadgeColor(),
                        saturation = BadgeSaturation.HARD
                    )
                    Spacer(modifier = Modifier.size(6.dp))
                }
                if (progress != null) {
                    BadgeProgress(
                        modifier = modifier,
                        progress = progress.progress,
                        text = progress.text,
                        icon = progress.iconRes,
                        color = color.toBadgeColor()
                    )
                    Spacer(modifier = Modifier.size(6.dp))
                }
                // The text follows the badges in the same row. In this layout buttonText and
                // onButtonClick are ignored.
                BadgeText(
                    modifier = modifier,
                    text = text,
                    color = color.text
                )
            }
        }

        is InfoBannerLayout.Vertical -> {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A fresh Modifier again, with each child aligned to the column's start edge.
                val modifier = Modifier
                    .align(Alignment.Start)
                if (simple != null) {
                    Badge(
                        modifier = modifier,
                        text = simple.text,
                        icon = simple.iconRes,
                        color = color.toBadgeColor(),
                        saturation = BadgeSaturation.HARD
                    )
                    // Vertical gaps are 12.dp, twice the horizontal 6.dp.
                    Spacer(modifier = Modifier.size(12.dp))
                }
                if (progress != null) {
                    BadgeProgress(
                        modifier = modifier,
                        progress = progress.progress,
                        text = progress.text,
                        icon = progress.iconRes,
                        color = color.toBadgeColor()
                    )
                    Spacer(modifier = Modifier.size(12.dp))
                }
                BadgeText(
                    modifier = modifier,
                    text = text,
                    color = color.text
                )
                // Both values must be non-null. If either is null, neither the button nor its
                // spacers are added.
                if (buttonText != null && onButtonClick != null) {
                    // With a button, 24.dp separates the text from the button. The trailing 12.dp
                    // spacer plus the 16.dp padding leaves 28.dp below the button.
                    Spacer(modifier = Modifier.size(24.dp))
                    // fillMaxWidth stretches the button across the column, so the start alignment
                    // has no visible effect on it. isLoading is fixed to false.
                    PrimaryAccentButton(
                        text = buttonText,
                        modifier = modifier
                            .fillMaxWidth(),
                        size = ComponentSize.SMALL,
                        isLoading = false,
                        onClick = { onButtonClick() }
                    )
                    Spacer(modifier = Modifier.size(12.dp))
                }
            }
        }
    }
}

/**
 * Maps each banner color to the badge color of the same name. The when is an expression with no
 * else branch, so any new InfoBannerColor value needs its own branch here.
 */
private fun InfoBannerColor.toBadgeColor(): BadgeColor = when (this) {
    InfoBannerColor.Pearl -> BadgeColor.Pearl
    InfoBannerColor.Purpur -> BadgeColor.Purpur
    InfoBannerColor.Rose -> BadgeColor.Rose
}
