/*
 * Path extensions that trace bubble tails from fixed dp design coordinates, scaled by density.
 * Both begin at a start point offset from the anchor passed in by MessageBubbleShape. Coordinates
 * then run back toward that anchor, with a sign flip mirroring the same shape for either side.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.Density

internal fun Path.drawSmallTip(tipType: SmallTipType, positionX: Float, positionY: Float, density: Density) {
    // Mirror is true for START tails, so local x grows leftwards from the start point.
    val mirror = tipType == SmallTipType.START
    // The tip starts 13dp inside the bubble edge and points outwards
    val startX = positionX + (if (mirror) 1 else -1) * density.density * 13f

    // For a START tail at density 2, startX is 26px and getX(12.763) is about 0.47px, so the
    // outermost point nearly touches the left edge.
    fun getX(offset: Float): Float = startX + ((if (mirror) -1 else 1) * density.density * offset)
    fun getY(y: Float): Float = positionY + (y * density.density)

    moveTo(getX(0.375f), getY(16.833f))
    cubicTo(getX(4.987f), getY(16.310f), getX(9.764f), getY(14.545f), getX(12.763f), getY(11.219f))
    cubicTo(getX(13.289f), getY(10.635f), getX(12.882f), getY(9.748f), getX(12.110f), getY(9.645f))
    cubicTo(getX(3.451f), getY(8.494f), getX(2.137f), getY(6.845f), getX(0.969f), getY(0.128f))
    cubicTo(getX(0.99f), getY(0.416f), getX(1f), getY(0.707f), getX(1f), getY(1.000f))
    lineTo(getX(1f), getY(13.000f))
    cubicTo(getX(1f), getY(14.340f), getX(0.780f), getY(15.629f), getX(0.375f), getY(16.833f))
}

internal fun Path.drawBigTip(tipType: BigTipType, positionX: Float, positionY: Float, density: Density) {
    // The tip is drawn from a point shifted 22dp x 17dp against its direction
    val startX = positionX + (if (tipType.directionX > 0) -22f else 22f) * density.density
    val startY = positionY + (if (tipType.directionY > 0) -17f else 17f) * density.density

    fun getX(offset: Float): Float {
        // directionX and directionY multiply every offset, so their signs flip the design
        // horizontally and vertically for each corner.
        return startX + offset * density.density * tipType.directionX
    }

    fun getY(y: Float): Float {
        return startY + y * density.density * tipType.directionY
    }

    // The contour starts and ends at (-1, 16.127), so the final cubic closes the tail shape.
    moveTo(getX(-1f), getY(16.127f))
    cubicTo(
        getX(6.116f), getY(18.052f),
        getX(16.587f), getY(16.959f),
        getX(21.764f), getY(11.219f)
    )
    cubicTo(
        getX(22.290f), getY(10.635f),
        getX(21.883f), getY(9.748f),
        getX(21.111f), getY(9.645f)
    )
    cubicTo(
        getX(12.413f), getY(8.489f),
        getX(11.147f), getY(6.817f),
        getX(9.975f), getY(0.025f)
    )
    cubicTo(
        getX(9.631f), getY(6.860f),
        getX(5.855f), getY(12.790f),
        getX(-1f), getY(16.127f)
    )
}
