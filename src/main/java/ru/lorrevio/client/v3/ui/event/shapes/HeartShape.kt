/*
 * Builds a fixed Compose outline from six cubic curves that start and end at the same left-edge
 * point, with each coordinate written in dp and scaled by density into pixels. Size and
 * layoutDirection are not read, so the outline keeps its roughly 113 dp square extent at any
 * bounds and is not mirrored for right-to-left layouts.
 */
package ru.lorrevio.client.v3.ui.event.shapes

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class HeartShape : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        // At density 3.0 the start point (0, 40.2977) dp becomes (0, 120.8931) px.
        val scale = density.density
        val path = Path().apply {
            moveTo(0f * scale, 40.2977f * scale)
            cubicTo(0f * scale, 78.1225f * scale, 20.9162f * scale, 102.178f * scale, 31.3743f * scale, 109.477f * scale)
            cubicTo(36.3656f * scale, 112.961f * scale, 41.4779f * scale, 113.117f * scale, 44.1367f * scale, 112.961f * scale)
            cubicTo(86.6781f * scale, 110.473f * scale, 120.179f * scale, 67.6709f * scale, 111.671f * scale, 37.3115f * scale)
            cubicTo(103.163f * scale, 6.9521f * scale, 78.1698f * scale, 10.9336f * scale, 71.7886f * scale, 11.4313f * scale)
            cubicTo(65.4074f * scale, 11.929f * scale, 60.6215f * scale, 14.4175f * scale, 49.9861f * scale, 5.459f * scale)
            // This last curve ends exactly on the starting point, and close() then seals the
            // figure so it can be filled.
            cubicTo(39.3508f * scale, -3.4995f * scale, 0f * scale, -6.9834f * scale, 0f * scale, 40.2977f * scale)
            close()
        }
        return Outline.Generic(path)
    }
}
