/*
 * Maps a ComponentSize to button measurements using the Spacing, Shapes and Typography tokens.
 * Each function takes a size and returns one value for it: spacing, padding, icon size, icon gap
 * or text style. The when expressions have no else branch. A new ComponentSize value therefore
 * won't compile until every function handles it.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import ru.lorrevio.client.v3.ui.common.compose.theme.Shapes
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize

/**
 * Дефолтные параметры кнопок
 *
 * @property defaultSpacing значение отступа по умолчанию для кнопки
 * @property shape Дефолтная форма кнопки
 */
object BaseButtonDefaults {
    val defaultSpacing: Dp = Spacing.spacing6Compact

    /**
     * Пилюлевидная форма с максимальным радиусом.
     */
    val shape: RoundedCornerShape = Shapes.pill100

    /**
     * Returns spacing34, spacing44 or spacing52. Unlike the other lookups here, these are not the
     * Compact tokens.
     */
    fun spacingFor(size: ComponentSize) = when (size) {
        ComponentSize.SMALL -> Spacing.spacing34
        ComponentSize.MEDIUM -> Spacing.spacing44
        ComponentSize.LARGE -> Spacing.spacing52
    }

    /**
     * Only horizontal padding is given, so vertical padding defaults to zero.
     */
    fun paddingFor(size: ComponentSize): PaddingValues = when (size) {
        ComponentSize.SMALL -> PaddingValues(horizontal = Spacing.spacing24Compact)
        ComponentSize.MEDIUM -> PaddingValues(horizontal = Spacing.spacing32Compact)
        ComponentSize.LARGE -> PaddingValues(horizontal = Spacing.spacing40Compact)
    }

    @Composable
    fun iconSize(size: ComponentSize) = when (size) {
        ComponentSize.SMALL -> Spacing.spacing16Compact
        ComponentSize.MEDIUM -> Spacing.spacing20Compact
        ComponentSize.LARGE -> Spacing.spacing24Compact
    }

    @Composable
    fun iconSpacing(size: ComponentSize) = when (size) {
        ComponentSize.SMALL -> Spacing.spacing4Compact
        ComponentSize.MEDIUM -> Spacing.spacing6Compact
        ComponentSize.LARGE -> Spacing.spacing8Compact
    }

    /**
     * MEDIUM and LARGE share bodyMedium. The two larger sizes differ in spacing and padding but
     * not in text.
     */
    fun textStyleFor(size: ComponentSize): TextStyle = when (size) {
        ComponentSize.SMALL -> Typography.textMedium
        ComponentSize.MEDIUM -> Typography.bodyMedium
        ComponentSize.LARGE -> Typography.bodyMedium
    }

}
