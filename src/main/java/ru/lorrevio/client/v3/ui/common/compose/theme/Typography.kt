/*
 * Defines the app's two bundled font families and a fixed scale of text styles built from them,
 * then packs fifteen of those styles into a Material 3 Typography. Sizes from 20sp up use the text
 * family and smaller ones use the micro family. Most sizes come in Bold, Medium and Normal
 * weights.
 */
package ru.lorrevio.client.v3.ui.common.compose.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import ru.lorrevio.client.R

object Typography {
    private val fontWeights = FontWeight.Companion

    /**
     * Each family maps exactly the three weights the styles below ask for, Bold, Medium and
     * Normal, to its own font resource, so every style resolves to one of the bundled files.
     */
    val cyrillicMicroFamily = FontFamily(
        listOf(
            Font(R.font.cyrillic_micro_bold, fontWeights.Bold),
            Font(R.font.cyrillic_micro_medium, fontWeights.Medium),
            Font(R.font.cyrillic_micro_regular, fontWeights.Normal)
        )
    )

    val cyrillicTextFamily = FontFamily(
        listOf(
            Font(R.font.cyrillic_text_bold, fontWeights.Bold),
            Font(R.font.cyrillic_text_medium, fontWeights.Medium),
            Font(R.font.cyrillic_text_regular, fontWeights.Normal)
        )
    )

    /**
     * Line heights run about 1.2 to 1.3 times the font size across the scale. For example, 40sp
     * text sits on a 48sp line, 32sp on 38sp, and 14sp on 18sp.
     */
    val largeHeading = TextStyle(
        fontSize = 40.sp,
        fontWeight = fontWeights.Bold,
        fontFamily = cyrillicTextFamily,
        lineHeight = 48.sp,
    )

    val heading = TextStyle(
        fontSize = 32.sp,
        fontWeight = fontWeights.Bold,
        fontFamily = cyrillicTextFamily,
        lineHeight = 38.sp,
    )

    val headingMedium = TextStyle(
        fontSize = 32.sp,
        fontWeight = fontWeights.Medium,
        fontFamily = cyrillicTextFamily,
        lineHeight = 38.sp,
    )

    val headingLight = TextStyle(
        fontSize = 32.sp,
        fontWeight = fontWeights.Normal,
        fontFamily = cyrillicTextFamily,
        lineHeight = 38.sp,
    )

    val subheading = TextStyle(
        fontSize = 24.sp,
        fontWeight = fontWeights.Bold,
        fontFamily = cyrillicTextFamily,
        lineHeight = 28.sp,
    )

    val subheadingMedium = TextStyle(
        fontSize = 24.sp,
        fontWeight = fontWeights.Medium,
        fontFamily = cyrillicTextFamily,
        lineHeight = 28.sp,
    )

    val subheadingLight = TextStyle(
        fontSize = 24.sp,
        fontWeight = fontWeights.Normal,
        fontFamily = cyrillicTextFamily,
        lineHeight = 28.sp,
    )

    val titleLarge = TextStyle(
        fontSize = 20.sp,
        fontWeight = fontWeights.Bold,
        fontFamily = cyrillicTextFamily,
        lineHeight = 24.sp
    )

    val titleMedium = TextStyle(
        fontSize = 20.sp,
        fontWeight = fontWeights.Medium,
        fontFamily = cyrillicTextFamily,
        lineHeight = 24.sp
    )

    val titleSmall = TextStyle(
        fontSize = 20.sp,
        fontWeight = fontWeights.Normal,
        fontFamily = cyrillicTextFamily,
        lineHeight = 24.sp
    )

    /**
     * From here down the styles switch to the micro family. The body tier is 16sp and sits above
     * the 14sp text tier, although the Material mapping below swaps their roles.
     */
    val bodyLarge = TextStyle(
        fontSize = 16.sp,
        fontWeight = fontWeights.Bold,
        fontFamily = cyrillicMicroFamily,
        lineHeight = 20.sp
    )

    val bodyMedium = TextStyle(
        fontSize = 16.sp,
        fontWeight = fontWeights.Medium,
        fontFamily = cyrillicMicroFamily,
        lineHeight = 20.sp
    )

    val bodySmall = TextStyle(
        fontSize = 16.sp,
        fontWeight = fontWeights.Normal,
        fontFamily = cyrillicMicroFamily,
        lineHeight = 20.sp
    )

    val textLarge = TextStyle(
        fontSize = 14.sp,
        fontWeight = fontWeights.Bold,
        fontFamily = cyrillicMicroFamily,
        lineHeight = 18.sp
    )

    val textMedium = TextStyle(
        fontSize = 14.sp,
        fontWeight = fontWeights.Medium,
        fontFamily = cyrillicMicroFamily,
        lineHeight = 18.sp
    )

    val textSmall = TextStyle(
        fontSize = 14.sp,
        fontWeight = fontWeights.Normal,
        fontFamily = cyrillicMicroFamily,
        lineHeight = 18.sp
    )

    val caption = TextStyle(
        fontSize = 11.sp,
        fontWeight = fontWeights.Bold,
        fontFamily = cyrillicMicroFamily,
        lineHeight = 14.sp
    )

    val captionSmall = TextStyle(
        fontSize = 11.sp,
        fontWeight = fontWeights.Normal,
        fontFamily = cyrillicMicroFamily,
        lineHeight = 14.sp
    )

    val micro = TextStyle(
        fontSize = 10.sp,
        fontWeight = fontWeights.Normal,
        fontFamily = cyrillicMicroFamily,
        lineHeight = 12.sp
    )

    /**
     * hero, largeHeading, caption, captionSmall and micro are not passed to material3Typography,
     * so they can only be reached through this object.
     */
    val hero = TextStyle(
        fontSize = 74.sp,
        fontWeight = fontWeights.Bold,
        fontFamily = cyrillicTextFamily,
        lineHeight = 88.sp,
    )

    /**
     * Arguments are positional and follow the Material 3 constructor order from displayLarge to
     * labelSmall. So heading becomes displayLarge, subheading becomes headlineLarge, textLarge
     * becomes bodyLarge, and bodyLarge becomes labelLarge. Reordering this list silently reassigns
     * those roles.
     */
    val material3Typography = androidx.compose.material3.Typography(
        heading,
        headingMedium,
        headingLight,
        subheading,
        subheadingMedium,
        subheadingLight,
        titleLarge,
        titleMedium,
        titleSmall,
        textLarge,
        textMedium,
        textSmall,
        bodyLarge,
        bodyMedium,
        bodySmall
    )
}
