// Stand-in for VK's VKImageController of the superapp core UI (no registry serves it): a view that
// shows an image, and the factory that makes one; only the members called.
package com.vk.core.ui.image

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

interface VKImageController<V : View> {

    val view: V

    /** Shows [drawable], tinted when [params] give a tint. */
    fun load(drawable: Drawable?, params: ImageParams)

    /** How an image is shown: [tintColor] 0 means no tint. */
    data class ImageParams(val tintColor: Int = 0)

    /** Makes image controllers backed by a plain ImageView. */
    class Factory {

        fun create(context: Context): VKImageController<View> = object : VKImageController<View> {

            private val imageView = ImageView(context)

            override val view: View
                get() = imageView

            override fun load(drawable: Drawable?, params: ImageParams) {
                imageView.setImageDrawable(drawable)
                if (params.tintColor != 0) imageView.setColorFilter(params.tintColor) else imageView.clearColorFilter()
            }
        }
    }
}
