/*
 * Clips a bitmap to a centered squircle-shaped path for Glide and can outline it with a stroke.
 * The path is built from half the shorter side and the curvature, moved to the bitmap center and
 * used as the canvas clip. When a border paint exists, the path is then scaled inward and stroked.
 * The three settings feed the disk cache key, equals and hashCode alike, so equal settings share
 * cached results.
 */
package com.vk.superapp.bridges.image

import android.graphics.Bitmap
import android.graphics.Bitmap.Config.ARGB_8888
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Objects
import kotlin.math.min
import unnamed.buildPath

/**
 * Трансформация для [Glide] для сглаживания краев изображения.
 *
 * @param squircleCurvature кривизна
 * @param borderWidth ширина границы в пикселях, 0 - границы не будет
 * @param borderColor цвет границы, игнорируется если ширина границы = 0
 */
public class GlideSquircleTransformation(
    private val squircleCurvature: Double,
    private val borderWidth: Float = 0f,
    private val borderColor: Int = 0
) : BitmapTransformation() {

    /**
     * Built on first use and reused; null means no border is drawn.
     */
    private val strokePaint by lazy { createStrokePaint() }

    private fun createStrokePaint(): Paint? =
        if (borderWidth == 0f || borderColor == 0) null
        else {
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                color = borderColor
                strokeWidth = borderWidth
            }
        }

    @Suppress("DEPRECATION")
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(idBytes)
        // Eight, four and four bytes hold the three settings after the id bytes, so any change to
        // a setting yields a different cache key.
        val bytes = ByteBuffer.allocate(Double.SIZE_BYTES + Float.SIZE_BYTES + Int.SIZE_BYTES)
            .putDouble(squircleCurvature)
            .putFloat(borderWidth)
            .putInt(borderColor)
            .array()
        messageDigest.update(bytes)
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // The output uses the source size, since drawing below uses source coordinates.
        val result = Bitmap.createBitmap(toTransform.width, toTransform.height, toTransform.config ?: ARGB_8888)
        val path = Path()
        val matrix = Matrix()
        val canvas = Canvas(result)
        // Integer division: a 200x101 bitmap gives radius 50.
        val radius = min(toTransform.width, toTransform.height) / 2

        path.buildPath(radius, squircleCurvature)

        // For a 200x100 bitmap, radius 50 gives dx 50 and dy 0.
        val dx = toTransform.width / 2f - radius
        val dy = toTransform.height / 2f - radius
        matrix.postTranslate(dx, dy)
        path.transform(matrix)
        // Pixels outside the path keep the new bitmap's initial empty pixels, and the later stroke
        // is clipped too.
        canvas.clipPath(path)
        canvas.drawBitmap(toTransform, 0f, 0f, null)

        strokePaint?.let {
            // With radius 50 and border 4, the scale is 96/100 = 0.96, pulling the path inward so
            // a stroke straddling it ends near the clipped edge.
            val scaleX = (radius * 2 - borderWidth) / (radius * 2)
            val scaleY = scaleX
            // Replaces the translation and is applied to the already moved path, so only the
            // scaling around the center takes effect.
            matrix.setScale(scaleX, scaleY, toTransform.width / 2f, toTransform.height / 2f)
            path.transform(matrix)
            canvas.drawPath(path, it)
        }

        return result
    }

    @Suppress("EqualsOrHashCode")
    override fun equals(other: Any?): Boolean =
        other is GlideSquircleTransformation &&
                other.squircleCurvature == squircleCurvature &&
                other.borderWidth == borderWidth &&
                other.borderColor == borderColor

    override fun hashCode(): Int =
        Objects.hash(ID, squircleCurvature, borderWidth, borderColor)

    private companion object {
        private const val ID = "GlideSquircleTransformation"

        @Suppress("DEPRECATION")
        private val idBytes = ID.toByteArray(Key.CHARSET)
    }
}
