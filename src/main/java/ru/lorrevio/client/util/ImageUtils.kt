package ru.lorrevio.client.util

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * Image helpers for places outside the views.
 */
object ImageUtils {

    private const val TAG = "ImageUtils"

    /**
     * Loads the photo at the url as a notification's large icon, cropped to a circle when asked.
     * It blocks, so it is called off the main thread; null when the photo can't be loaded.
     */
    @JvmStatic
    fun loadNotificationBitmap(context: Context, url: String, circle: Boolean): Bitmap? {
        val size = context.resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_width)
        val options = if (circle) RequestOptions.circleCropTransform() else RequestOptions.centerCropTransform()
        return try {
            Glide.with(context.applicationContext).asBitmap().load(url).apply(options).submit(size, size).get()
        } catch (e: Exception) {
            LogHelper.logError(TAG, "Failed to load the notification photo $url", e)
            null
        }
    }
}
