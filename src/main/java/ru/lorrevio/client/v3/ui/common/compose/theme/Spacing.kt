/*
 * Defines a dp spacing scale as object-level constants, which Shapes reads for its corner radii.
 * Many sizes appear under more than one name: each Compact variant and spacing48Second hold the
 * same dp as a plain name. For example, spacing16 and spacing16Compact are both 16 dp, so editing
 * one does not change the other.
 */
package ru.lorrevio.client.v3.ui.common.compose.theme

import androidx.compose.ui.unit.dp

object Spacing {
    val spacing1 = 1.dp
    val spacing2 = 2.dp
    val spacing4 = 4.dp
    val spacing6 = 6.dp
    val spacing8 = 8.dp
    val spacing12 = 12.dp
    val spacing14 = 14.dp
    val spacing16 = 16.dp
    val spacing18 = 18.dp
    val spacing20 = 20.dp
    val spacing24 = 24.dp
    val spacing32 = 32.dp
    val spacing40 = 40.dp
    val spacing48 = 48.dp
    val spacing64 = 64.dp
    val spacing80 = 80.dp
    val spacing96 = 96.dp
    val spacing128 = 128.dp
    val spacing192 = 192.dp

    /**
     * This block mixes Compact copies of the first block with sizes found only here, such as 2.5,
     * 10 and 22 dp. Shapes takes most of its radii from this block.
     */
    val spacing2Compact = 2.dp
    val spacing2Point5 = 2.5.dp
    val spacing4Compact = 4.dp
    val spacing6Compact = 6.dp
    val spacing8Compact = 8.dp
    val spacing10 = 10.dp
    val spacing12Compact = 12.dp
    val spacing16Compact = 16.dp
    val spacing20Compact = 20.dp
    val spacing22 = 22.dp
    val spacing24Compact = 24.dp
    val spacing26 = 26.dp
    val spacing28 = 28.dp
    val spacing30 = 30.dp
    val spacing32Compact = 32.dp
    val spacing34 = 34.dp
    val spacing36 = 36.dp
    val spacing40Compact = 40.dp
    val spacing44 = 44.dp
    val spacing48Compact = 48.dp
    val spacing52 = 52.dp
    val spacing64Compact = 64.dp
    val spacing100 = 100.dp

    /**
     * This is a third 48 dp value, alongside spacing48 and spacing48Compact.
     */
    val spacing48Second = 48.dp
}
