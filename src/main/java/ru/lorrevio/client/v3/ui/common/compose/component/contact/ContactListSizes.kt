/*
 * Holds the fixed dp values that space the contact list and its placeholder.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.contact

import androidx.compose.ui.unit.dp

internal object ContactListSizes {
    val spacingTiny = 12.dp
    val spacingSmall = 16.dp
    val spacingMedium = 24.dp
    val heightShort = 40.dp
    val heightTall = 80.dp
    /**
     * Derived values read properties declared above them because object initializers run top to
     * bottom; here 24 + 16 + 4 = 44.dp.
     */
    val rowPaddingTop = spacingMedium + spacingSmall + 4.dp
    val shimmerHeightDelta = heightTall - heightShort
    val spacingLarge = 20.dp
    val spacingTight = 12.dp
    val spacingDelta = spacingLarge - spacingTight

    /**
     * 12 + 24 + 16 + 80 + 20 gives 152.dp.
     */
    val totalHeight = spacingTiny + spacingMedium + spacingSmall + heightTall + spacingLarge
}
