package ru.lorrevio.client.util.glide.transformations

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import ru.lorrevio.client.v3.ui.common.compose.component.anketa.PhotoWithCenterVO
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.security.MessageDigest

/**
 * Scales and crops the photo so that the face centre of [vo], given in percent of the photo's
 * width and height, stays as close to the middle of the result as the image allows. Like
 * [FaceCenterTransformation], STANDART first cuts the size to the largest 4:3 portrait area.
 */
class RelativeFaceCenterTransformation(
    private val vo: PhotoWithCenterVO,
    private val fitMode: FitMode = FitMode.NONE,
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        var resultWidth = outWidth
        var resultHeight = outHeight
        if (fitMode == FitMode.STANDART) {
            val sourceRatio = toTransform.height.toFloat() / toTransform.width
            if (sourceRatio < RATIO) {
                resultHeight = toTransform.height
                resultWidth = (resultHeight / RATIO).toInt()
            } else {
                resultWidth = toTransform.width
                resultHeight = (resultWidth * RATIO).toInt()
            }
        }
        if (toTransform.width == resultWidth && toTransform.height == resultHeight) return toTransform

        val focusX = (vo.faceXPercent ?: 0) / 100f
        val focusY = (vo.faceYPercent ?: 0) / 100f
        var deltaX = 0.5f
        var deltaY = 0.5f
        val scale: Float
        var translateX = 0f
        var translateY = 0f
        // The image is scaled to cover the result and shifted along the overflowing axis so the
        // face ends up centred, or clamped to the edge it is closest to.
        if (toTransform.width * resultHeight > toTransform.height * resultWidth) {
            scale = resultHeight.toFloat() / toTransform.height
            val scaledWidth = toTransform.width * scale
            if (focusX != 0f && focusY != 0f) {
                deltaX = delta(focusX * scaledWidth, scaledWidth, resultWidth)
            }
            translateX = (resultWidth - scaledWidth) * deltaX
        } else {
            scale = resultWidth.toFloat() / toTransform.width
            val scaledHeight = toTransform.height * scale
            if (focusX != 0f && focusY != 0f) {
                deltaY = delta(focusY * scaledHeight, scaledHeight, resultHeight)
            }
            translateY = (resultHeight - scaledHeight) * deltaY
        }

        val matrix = Matrix()
        matrix.setScale(scale, scale)
        matrix.postTranslate((translateX + 0.5f).toInt().toFloat(), (translateY + 0.5f).toInt().toFloat())
        val config = toTransform.config ?: Bitmap.Config.ARGB_8888
        val result = pool.get(resultWidth, resultHeight, config)
        result.setHasAlpha(toTransform.hasAlpha())
        Canvas(result).drawBitmap(toTransform, matrix, Paint(Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG))
        return result
    }

    /**
     * The share (0..1) of the overflow to shift by, for a focus at [moved] on a scaled side of
     * [scaled] shown in [result] pixels.
     */
    private fun delta(moved: Float, scaled: Float, result: Int): Float {
        val half = result / 2f
        val maxSafeDelta = scaled - half
        return when {
            half > maxSafeDelta || half < 0f -> 0.5f
            moved <= half -> 0f
            moved >= maxSafeDelta -> 1f
            else -> (moved - half) / (scaled - result)
        }
    }

    override fun equals(other: Any?): Boolean =
        other is RelativeFaceCenterTransformation && other.vo == vo && other.fitMode == fitMode

    override fun hashCode(): Int = 31 * vo.hashCode() + fitMode.ordinal

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(CACHE_KEY_BYTES)
        messageDigest.update(ByteBuffer.allocate(Int.SIZE_BYTES).putInt(vo.faceXPercent ?: 0).array())
        messageDigest.update(ByteBuffer.allocate(Int.SIZE_BYTES).putInt(vo.faceYPercent ?: 0).array())
        messageDigest.update(ByteBuffer.allocate(Int.SIZE_BYTES).putInt(fitMode.ordinal).array())
    }

    enum class FitMode {
        NONE,
        STANDART
    }

    private companion object {
        /** Target height-to-width ratio in STANDART mode: 4 high to 3 wide. */
        const val RATIO = 4f / 3
        val CACHE_KEY_BYTES: ByteArray =
            "ru.lorrevio.client.util.glide.transformations.RelativeFaceCenterTransformation"
                .toByteArray(StandardCharsets.UTF_8)
    }
}
