/*
 * Collects shared corner shapes as object-level values. Most radii come from Spacing, so corners
 * follow the same dp scale as spacing, and callers reuse one instance of each shape.
 */
package ru.lorrevio.client.v3.ui.common.compose.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.component.SmoothRoundedCornerShape

object Shapes {
    val shape8 = RoundedCornerShape(Spacing.spacing8Compact)
    val shape16 = RoundedCornerShape(Spacing.spacing16Compact)
    val shape20 = RoundedCornerShape(Spacing.spacing20Compact)
    val shape28 = RoundedCornerShape(Spacing.spacing28)
    val shape32 = RoundedCornerShape(Spacing.spacing32Compact)
    /**
     * This radius is a literal 24 dp rather than Spacing.spacing24, so a change to Spacing leaves
     * it as it is.
     */
    val shape24 = RoundedCornerShape(24.dp)
    /**
     * Rounds only the two bottom corners by 32 dp; topRounded32 is its mirror image.
     */
    val bottomRounded32 = RoundedCornerShape(
        topStart = 0.dp,
        topEnd = 0.dp,
        bottomStart = Spacing.spacing32Compact,
        bottomEnd = Spacing.spacing32Compact
    )
    val topRounded32 = RoundedCornerShape(
        topStart = Spacing.spacing32Compact,
        topEnd = Spacing.spacing32Compact,
        bottomStart = 0.dp,
        bottomEnd = 0.dp
    )
    /**
     * A 100 dp radius is at least half the height of any element up to 200 dp tall, which gives
     * the pill its round ends.
     */
    val pill100 = RoundedCornerShape(Spacing.spacing100)

    /**
     * This has the same corners as topRounded32 but is a separate value under its own name.
     */
    val topRoundedCard = RoundedCornerShape(
        topStart = Spacing.spacing32Compact,
        topEnd = Spacing.spacing32Compact,
        bottomStart = 0.dp,
        bottomEnd = 0.dp
    )

    val shape2Point5 = RoundedCornerShape(Spacing.spacing2Point5)
    /**
     * This is a SmoothRoundedCornerShape rather than a RoundedCornerShape, and it takes a literal
     * 20 dp radius instead of a Spacing value.
     */
    val smooth20 = SmoothRoundedCornerShape(radius = 20.dp)
}
