/*
 * Holds a bitmap plus the image's unsampled upright width and height.
 */
package ru.lorrevio.client.util.glide

import android.graphics.Bitmap

class MetaBitmap(val bitmap: Bitmap, val originalWidth: Int, val originalHeight: Int)
