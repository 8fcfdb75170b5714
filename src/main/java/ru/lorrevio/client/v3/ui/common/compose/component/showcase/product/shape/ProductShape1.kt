/*
 * Builds a rounded, slightly wavy card outline as a Compose Shape. createOutline traces one path
 * drawn on a 112 by 185 reference grid and wraps it in a generic outline. Each x is scaled by
 * size.width / 112 and each y by size.height / 185. The companion's scaleX and scaleY extensions
 * do that multiplication, so the outline stretches to any size without keeping its aspect ratio.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.showcase.product.shape

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

public class ProductShape1 : Shape {
  public override fun createOutline(
    size: Size,
    layoutDirection: LayoutDirection,
    density: Density,
  ): Outline {
    // w and h are per-unit scale factors. For a 224 by 370 size both equal 2, so the point (112,
    // 155) lands at (224, 310). A zero size collapses every point to the origin.
    val result = Path().also {
      val w = size.width / 112f
      val h = size.height / 185f
      it.apply {
        // The path starts on the left edge and runs down to the rounded bottom-left corner. It
        // continues along a gently wavy bottom edge, up the right side, back along the top, and
        // down the left side.
        moveTo(0.0245895f.scaleX(w), 155f.scaleY(h))
        cubicTo(0.02495f.scaleX(w), 159.993f.scaleY(h), 0.0251465f.scaleX(w),
            164.723f.scaleY(h), 0.0251465f.scaleX(w), 169.097f.scaleY(h))
        cubicTo(0.0251465f.scaleX(w), 177.982f.scaleY(h), 5.99998f.scaleX(w),
            182.441f.scaleY(h), 13.5f.scaleX(w), 183.965f.scaleY(h))
        lineTo(13.5921f.scaleX(w), 183.983f.scaleY(h))
        cubicTo(16.4229f.scaleX(w), 184.558f.scaleY(h), 19.5495f.scaleX(w), 185.194f.scaleY(h),
            30f.scaleX(w), 184.944f.scaleY(h))
        cubicTo(36.9195f.scaleX(w), 184.801f.scaleY(h), 46.6176f.scaleX(w), 184.368f.scaleY(h),
            60.6222f.scaleX(w), 183.466f.scaleY(h))
        cubicTo(69.4638f.scaleX(w), 182.897f.scaleY(h), 76.396f.scaleX(w), 183.02f.scaleY(h),
            82f.scaleX(w), 183.358f.scaleY(h))
        cubicTo(90.4389f.scaleX(w), 183.947f.scaleY(h), 95.3973f.scaleX(w), 185.184f.scaleY(h),
            99.5251f.scaleX(w), 184.551f.scaleY(h))
        cubicTo(106.025f.scaleX(w), 183.554f.scaleY(h), 112f.scaleX(w), 179.478f.scaleY(h),
            112f.scaleX(w), 170.504f.scaleY(h))
        lineTo(112f.scaleX(w), 155f.scaleY(h))
        lineTo(112f.scaleX(w), 30f.scaleY(h))
        lineTo(112f.scaleX(w), 16.9621f.scaleY(h))
        cubicTo(112f.scaleX(w), 11.1357f.scaleY(h), 109.862f.scaleX(w), 0.695833f.scaleY(h),
            95.0253f.scaleX(w), 0.101299f.scaleY(h))
        cubicTo(90.7752f.scaleX(w), -0.0690115f.scaleY(h), 86.4738f.scaleX(w),
            -0.00838928f.scaleY(h), 82f.scaleX(w), 0.163155f.scaleY(h))
        cubicTo(67.3342f.scaleX(w), 0.649737f.scaleY(h), 51.0655f.scaleX(w), 2.02908f.scaleY(h),
            30f.scaleX(w), 1.56114f.scaleY(h))
        cubicTo(26.6462f.scaleX(w), 1.4753f.scaleY(h), 23.152f.scaleX(w), 1.32669f.scaleY(h),
            19.5f.scaleX(w), 1.0985f.scaleY(h))
        cubicTo(7.02447f.scaleX(w), 0.31897f.scaleY(h), -7.62939e-06f.scaleX(w), 6.99264f.scaleY(h),
            -7.62939e-06f.scaleX(w), 19.4556f.scaleY(h))
        cubicTo(-7.62939e-06f.scaleX(w), 20.441f.scaleY(h), 0.000776291f.scaleX(w), 24.2022f.scaleY(h),
            0.00206757f.scaleX(w), 30.0002f.scaleY(h))
        // This returns to the starting point, so the contour is closed before the outline is
        // built.
        lineTo(0.0245895f.scaleX(w), 155f.scaleY(h))
      }
    }
    return Outline.Generic(result)
  }

  public companion object {
    private fun Float.scaleX(w: Float): Float = this * w

    private fun Float.scaleY(h: Float): Float = this * h
  }
}
