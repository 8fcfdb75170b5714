/*
 * Defines a fixed-size pin outline for use as a Compose Shape. createOutline multiplies hardcoded
 * dp coordinates by the density factor and returns them as one closed generic path. It never reads
 * the given size or layout direction, so the pin keeps its dp size whatever bounds it receives.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.anketa.shape

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Location pin outline, drawn in dp units scaled by the screen density.
 */
class AnketaLocationShape : Shape {
    /**
     * The outline is mirror-symmetric about x = 26 dp, so ignoring layoutDirection cannot flip it
     * visibly.
     */
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // density.density is pixels per dp. At 2.0 the start point (48.2919, 39.3665) becomes
        // (96.58, 78.73) px.
        val scale = density.density
        return Outline.Generic(
            path = Path().apply {
                // Starts on the right flank. The next two curves sweep over the top, peaking at
                // (26, 0) dp, to the left flank at almost the same height.
                moveTo(48.2919f * scale, 39.3665f * scale)
                cubicTo(
                    50.6460f * scale, 35.4578f * scale,
                    52.0000f * scale, 30.8794f * scale,
                    52.0000f * scale, 25.9849f * scale
                )
                cubicTo(
                    52.0000f * scale, 11.6338f * scale,
                    40.3594f * scale, 0.0000f * scale,
                    26.0000f * scale, 0.0000f * scale
                )
                cubicTo(
                    11.6406f * scale, 0.0f * scale,
                    0.0000f * scale, 11.6338f * scale,
                    0.0000f * scale, 25.9849f * scale
                )
                cubicTo(
                    0.0000f * scale, 30.8795f * scale,
                    1.3541f * scale, 35.4580f * scale,
                    3.7083f * scale, 39.3667f * scale
                )
                // A straight edge runs down to the tip. The next curve rounds it between x 23.43
                // and 28.57 dp.
                lineTo(23.4332f * scale, 73.5114f * scale)
                cubicTo(
                    24.5798f * scale, 75.4962f * scale,
                    27.4202f * scale, 75.4962f * scale,
                    28.5668f * scale, 73.5114f * scale
                )
                lineTo(48.2919f * scale, 39.3665f * scale)
                close()
            }
        )
    }
}
