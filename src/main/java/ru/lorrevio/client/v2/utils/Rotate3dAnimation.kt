package ru.lorrevio.client.v2.utils

import android.graphics.Camera
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Turns a view about its vertical axis through ([centerX], [centerY]) from [fromDegrees] to
 * [toDegrees], pushing it back along z by up to [depthZ] pixels: with [reverse] the depth grows as
 * the turn goes on, otherwise it shrinks from [depthZ] to none.
 */
class Rotate3dAnimation(
    private val fromDegrees: Float,
    private val toDegrees: Float,
    private val centerX: Float,
    private val centerY: Float,
    private val depthZ: Float,
    private val reverse: Boolean
) : Animation() {

    private var camera: Camera? = null

    override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
        super.initialize(width, height, parentWidth, parentHeight)
        camera = Camera()
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        val camera = camera ?: return
        val degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime
        val matrix = t.matrix
        camera.save()
        camera.translate(0f, 0f, if (reverse) depthZ * interpolatedTime else depthZ * (1f - interpolatedTime))
        camera.rotateY(degrees)
        camera.getMatrix(matrix)
        camera.restore()
        // The turn is about the given centre rather than the view's top-left corner
        matrix.preTranslate(-centerX, -centerY)
        matrix.postTranslate(centerX, centerY)
    }
}
