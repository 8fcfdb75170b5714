/*
 * Builds a fixed Compose outline from one closed path of cubic curves and straight edges, with
 * each coordinate written in dp and turned into pixels through density. The path starts at the
 * lower left, runs along the curved bottom to the right side, climbs it, crosses the top leftward
 * and drops back down the left side. Size and layoutDirection are not read, so the outline keeps
 * its roughly 200 by 251 dp extent at any bounds and is not mirrored for right-to-left layouts.
 */
package ru.lorrevio.client.v3.ui.event.shapes

import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class AnimationShape : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        // Multiplying by density converts dp to pixels: at density 2.0 the point (199.569,
        // 31.3519) becomes (399.138, 62.7038) px.
        val scale = density.density
        val shapePath = Path().apply {
            moveTo(0.0693956f * scale, 215f * scale)
            cubicTo(0.0694f * scale, 249.821f * scale, 34.6666f * scale, 252.411f * scale, 49.4999f * scale, 250.244f * scale)
            cubicTo(56f * scale, 249.782f * scale, 108.569f * scale, 239.352f * scale, 154.569f * scale, 245.852f * scale)
            cubicTo(191.369f * scale, 251.052f * scale, 199.903f * scale, 224f * scale, 199.569f * scale, 209.5f * scale)
            lineTo(199.569f * scale, 31.3519f * scale)
            cubicTo(200.069f * scale, 20.3519f * scale, 194.069f * scale, -3.1481f * scale, 159.069f * scale, 0.3519f * scale)
            lineTo(37.5694f * scale, 0.3519f * scale)
            cubicTo(5.5694f * scale, 0.7519f * scale, -0.7639f * scale, 24.8519f * scale, 0.0694f * scale, 36.8519f * scale)
            lineTo(0.0694f * scale, 215f * scale)
            close()
        }

        return Outline.Generic(shapePath)
    }
}
