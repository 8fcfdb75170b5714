// Stand-in for VK's VKImageController of the superapp core UI (no registry serves it): a view that
// shows an image, and the factory that makes one; only the members called.
package com.vk.core.ui.image

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

interface VKImageController<V : View> {

    val view: V

    /** Shows [drawable], tinted when [params] give a tint. */
    fun load(drawable: Drawable?, params: ImageParams)

    /** Loads the image at [url] (the placeholder while it loads or when there is none), cut as [params] say. */
    fun load(url: String?, params: ImageParams)

    /** How an image fits its view. */
    enum class ScaleType(val imageScaleType: ImageView.ScaleType) {
        CENTER_CROP(ImageView.ScaleType.CENTER_CROP),
        CENTER_INSIDE(ImageView.ScaleType.CENTER_INSIDE)
    }

    /**
     * How an image is shown: corners rounded by [cornerRadiusDp], [placeholder] until it loads, cut to a
     * circle when [isCircle], fitted by [scaleType]; [tintColor] 0 means no tint.
     */
    data class ImageParams(
        val cornerRadiusDp: Float = 0f,
        val placeholder: Drawable? = null,
        val isCircle: Boolean = false,
        val scaleType: ScaleType = ScaleType.CENTER_CROP,
        val tintColor: Int = 0
    )

    /** Makes image controllers backed by a plain ImageView. */
    class Factory {

        fun create(context: Context): VKImageController<View> = object : VKImageController<View> {

            private val imageView = ImageView(context)

            override val view: View
                get() = imageView

            override fun load(drawable: Drawable?, params: ImageParams) {
                imageView.setImageDrawable(drawable)
                applyTint(params)
            }

            override fun load(url: String?, params: ImageParams) {
                imageView.scaleType = params.scaleType.imageScaleType
                applyTint(params)
                if (url.isNullOrEmpty()) {
                    imageView.setImageDrawable(params.placeholder)
                    return
                }
                var request = Glide.with(imageView).load(url).placeholder(params.placeholder)
                if (params.isCircle) {
                    request = request.transform(CircleCrop())
                } else if (params.cornerRadiusDp > 0f) {
                    val radiusPx = (params.cornerRadiusDp * imageView.resources.displayMetrics.density).toInt()
                    request = request.transform(RoundedCorners(radiusPx))
                }
                request.into(imageView)
            }

            private fun applyTint(params: ImageParams) {
                if (params.tintColor != 0) imageView.setColorFilter(params.tintColor) else imageView.clearColorFilter()
            }
        }
    }
}
