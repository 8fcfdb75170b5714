package ru.lorrevio.client.v3.ui.common.compose.component.text

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography

/**
 * Sizes of [IconText]: the gap between icon and text and the text style shrink together.
 */
enum class IconTextSize(val spacing: Dp, val textStyle: TextStyle) {
    M(Spacing.spacing8, Typography.bodySmall),
    S(Spacing.spacing6, Typography.textSmall),
    XS(Spacing.spacing4, Typography.captionSmall),
}
