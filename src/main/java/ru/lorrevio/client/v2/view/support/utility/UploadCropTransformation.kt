/*
 * Crops a given rectangle out of the source bitmap into a new pooled bitmap for Glide. Neither
 * side of the output exceeds 4096 pixels, and the aspect ratio is kept. The disk cache key, equals
 * and hashCode are all derived from the rectangle, so two instances with equal rects share cached
 * results.
 */
package ru.lorrevio.client.v2.view.support.utility

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.util.Util
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.security.MessageDigest

/**
 * rect is in the source bitmap's pixel coordinates, because it is rounded out and used directly as
 * the draw source.
 */
class UploadCropTransformation(val rect: RectF) : BitmapTransformation() {

    companion object {
        const val VERSION = 8

        private const val ID = "ru.lorrevio.client.v2.view.support.utility.UploadCropTransformation"

        private val ID_BYTES = ID.toByteArray(StandardCharsets.UTF_8)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        // Each coordinate is written as 4 float bytes in the order left, right, top, bottom.
        // Changing that order changes every cache key.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(rect.left).array())
        messageDigest.update(ByteBuffer.allocate(4).putFloat(rect.right).array())
        messageDigest.update(ByteBuffer.allocate(4).putFloat(rect.top).array())
        messageDigest.update(ByteBuffer.allocate(4).putFloat(rect.bottom).array())
    }

    /**
     * The output size comes from rect and is not taken from outWidth or outHeight.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        var width: Float = rect.width()
        var height: Float = rect.height()

        val size = 4096f
        val max = Math.max(width, height)
        // Example: an 8192 by 2048 rect gives height = 4096 * 2048 / 8192 = 1024 and width = 4096.
        if (max > size) {
            if (width > height) {
                height = size * height / width
                width = size
            } else {
                width = size * width / height
                height = size
            }
        }


        // toInt truncates, so fractional sizes round down.
        val newWidth = width.toInt()
        val newHeight = height.toInt()

        val result = pool.get(newWidth, newHeight, ImageTransform.getSafeConfig(toTransform))

        val canvas = Canvas(result)
        val paint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)
        val src = Rect().apply {
            // roundOut expands the rect to the smallest enclosing integer Rect.
            rect.roundOut(this)
        }
        val dst = RectF(0f, 0f, width, height)
        canvas.drawBitmap(toTransform, src, dst, paint)

        return result
    }

    override fun equals(other: Any?): Boolean {
        if (other !is UploadCropTransformation) return false
        return rect == other.rect
    }

    override fun hashCode(): Int {
        // Combines the ID with the rect hash, which keeps hashCode consistent with equals
        // comparing only rect.
        return Util.hashCode(ID, Util.hashCode(rect.hashCode()))
    }
}
