/*
 * Decodes an image file into a MetaBitmap for Glide. It reads the EXIF orientation and the stored
 * bounds, then picks a power-of-two sample size against the requested size, swapped for
 * quarter-turn orientations. It then decodes the subsampled bitmap and rotates or flips it
 * upright. The resulting MetaBitmap carries the upright bitmap together with the full-resolution
 * dimensions after any swap, not the sampled ones. The BitmapPool is only passed on to the
 * returned resource.
 */
package ru.lorrevio.client.util.glide

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import java.io.File
import java.io.IOException
import ru.lorrevio.client.v2.utils.logTrace

class FileMetaBitmapDecoder(private val bitmapPool: BitmapPool): ResourceDecoder<File, MetaBitmap> {

    /**
     * Accepts every file without inspecting it.
     */
    override fun handles(source: File, options: Options): Boolean {
        return true
    }

    /**
     * setScale and setRotate replace the matrix contents, and postScale mirrors after the
     * rotation; any value outside 2 to 8 leaves the matrix untouched.
     */
    private fun applyExifOrientation(exifOrientation: Int, matrix: Matrix) {
        when (exifOrientation) {
            2 -> // Flip X
                matrix.setScale(-1f, 1f)
            3 -> // PI rotation
                matrix.setRotate(180f)
            4 -> { // Flip Y
                matrix.setRotate(180f)
                matrix.postScale(-1f, 1f)
            }
            5 -> { // - PI/2 and Flip X
                matrix.setRotate(90f)
                matrix.postScale(-1f, 1f)
            }
            6 -> // -PI/2 rotation
                matrix.setRotate(90f)
            7 -> { // PI/2 and Flip
                matrix.setRotate(-90f)
                matrix.postScale(-1f, 1f)
            }
            8 -> // PI / 2 rotation
                matrix.setRotate(-90f)
        }
    }

    /**
     * True for exactly the values applyExifOrientation changes, so 1, 0 or unknown values skip the
     * copy in rotateImage.
     */
    private fun needsTransform(exifOrientation: Int): Boolean {
        return when (exifOrientation) {
            2, 3, 4, 5, 6, 7, 8 -> true
            else -> false
        }
    }

    /**
     * When a transform applies, the source is recycled after the copy, so only the returned bitmap
     * may be used afterwards.
     */
    private fun rotateImage(source: Bitmap, exifOrientation: Int): Bitmap {
        logTrace("rotateImage exifOrientation = $exifOrientation")

        if (!needsTransform(exifOrientation)) {
            return source
        }

        val matrix = Matrix()
        applyExifOrientation(exifOrientation, matrix)

        val result = Bitmap.createBitmap(source, 0, 0, source.width, source.height,
                matrix, true)

        source.recycle()

        return result
    }

    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int, strategy: DownsampleStrategy): Int {
        val (origHeight, origWidth) = options.outHeight to options.outWidth
        var inSampleSize = 1

        // AT_MOST example: 4000x3000 against 1000x1000 steps 1, 2, 4 and stops at 4, where the
        // sides are 1000 and 750, both within the request.
        if (strategy == DownsampleStrategy.AT_MOST) {
            if (origHeight > reqHeight || origWidth > reqWidth) {
                val halfHeight = origHeight / 2
                val halfWidth = origWidth / 2

                // Calculate the smallest inSampleSize value that is a power of 2 and keeps both
                // height and width no larger than the requested height and width.
                while (origHeight / inSampleSize > reqHeight || origWidth / inSampleSize > reqWidth) {
                    inSampleSize *= 2
                }
            }
        } else {
            // Every other strategy, including the AT_LEAST default, takes this path; for 4000x3000
            // against 1000x1000 the halves are 2000x1500, so the loop stops at 2 and the decode is
            // 2000x1500, still at least the request.
            if (origHeight > reqHeight || origWidth > reqWidth) {

                val halfHeight = origHeight / 2
                val halfWidth = origWidth / 2

                // Calculate the largest inSampleSize value that is a power of 2 and keeps both
                // height and width larger than the requested height and width.
                while (halfHeight / inSampleSize >= reqHeight
                        && halfWidth / inSampleSize >= reqWidth) {
                    inSampleSize *= 2
                }
            }
        }

        return inSampleSize
    }

    /**
     * Orientations 5 to 8 turn the image a quarter, which exchanges width and height; 2 to 4 keep
     * the axes.
     */
    private fun swapsDimensions(exifOrientation: Int): Boolean {
        return when (exifOrientation) {
            2, 3, 4 -> false
            5, 6, 7, 8 -> true
            else -> false
        }
    }

    @Throws(IOException::class)
    override fun decode(file: File, reqWidth: Int, reqHeight: Int, options: Options): Resource<MetaBitmap> {
        // Without a DownsampleStrategy option, sampling keeps the decoded image at least as large
        // as the request.
        val strategy = options[DownsampleStrategy.OPTION] ?: DownsampleStrategy.AT_LEAST

        val exif = ExifInterface(file)
        // A missing tag reads as 1, which needs no transform.
        val exifOrientation = exif.getAttributeInt("Orientation", 1)

        // Options for reading only sizes first, then reused for decoding
        val optionsSizes = BitmapFactory.Options()
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        optionsSizes.inJustDecodeBounds = true

        BitmapFactory.decodeFile(file.absolutePath, optionsSizes)

        val origWidth = optionsSizes.outWidth
        val origHeight = optionsSizes.outHeight

        // The request is turned into the stored orientation: with orientation 6, a 300x200 request
        // is compared against the file as 200x300, because the pixels turn a quarter after
        // decoding.
        val (reqRotatedWidth, reqRotatedHeight) = if (swapsDimensions(exifOrientation)) {
            reqHeight to reqWidth
        } else {
            reqWidth to reqHeight
        }

        // Upright full size: a stored 4000x3000 image with orientation 6 reports 3000x4000.
        val (origRotatedWith, origRotatedHeight) = if (swapsDimensions(exifOrientation)) {
            origHeight to origWidth
        } else {
            origWidth to origHeight
        }

        val inSampleSize = calculateInSampleSize(optionsSizes, reqRotatedWidth, reqRotatedHeight, strategy)

        // Reusing the same Options turns the bounds pass into a real decode at the chosen sample
        // size.
        optionsSizes.inSampleSize = inSampleSize
        optionsSizes.inJustDecodeBounds = false

        logTrace("decode, orientation = $exifOrientation, w/h: \n" +
                "[orig, rotatedOrig] = [${origWidth}/$origHeight, ${origRotatedWith}/${origRotatedHeight}]\n" +
                "[req/rotatedReq] = [${reqWidth}/$reqHeight, ${reqRotatedWidth}/${reqRotatedHeight}]\n" +
                "inSampleSize = $inSampleSize")

        // A null decode result makes !! throw here.
        val tempBitmap = BitmapFactory.decodeFile(file.absolutePath, optionsSizes)!!
        val bitmap = rotateImage(tempBitmap, exifOrientation)

        // The reported size is the unsampled upright one, not the size of the sampled bitmap.
        return MetaBitmapResource(MetaBitmap(bitmap, origRotatedWith, origRotatedHeight), bitmapPool)
    }

}
