// Stand-in for the missing part of the edna chat center SDK: loads the chat's images into views,
// on Glide.
package edna.chatcenter.ui.visual.imageLoading

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.lang.ref.WeakReference

class ImageLoader private constructor() {
    /** Told how a load ended. */
    interface ImageLoaderCallback {
        fun onImageLoaded() {}
        fun onImageLoadError() {}
        fun onBitmapLoaded(bitmap: Bitmap) {}
    }

    private var source: String? = null
    private var errorDrawableResId: Int? = null
    private var scaleTypes: List<ImageView.ScaleType> = emptyList()
    private var callback: ImageLoaderCallback? = null
    private var autoRotate = false

    /** Glide reads the EXIF orientation itself; kept so callers can ask for it. */
    fun autoRotateWithExif(enabled: Boolean) = apply { autoRotate = enabled }

    fun load(source: String?) = apply { this.source = source }

    /** The first scale type is set while loading, the second once the image is there. */
    fun scales(vararg scaleTypes: ImageView.ScaleType) = apply { this.scaleTypes = scaleTypes.toList() }

    fun errorDrawableResourceId(resId: Int?) = apply { errorDrawableResId = resId }

    fun callback(callback: ImageLoaderCallback?) = apply { this.callback = callback }

    fun into(imageView: ImageView) {
        lastView = WeakReference(imageView)
        scaleTypes.firstOrNull()?.let { imageView.scaleType = it }
        val loadedScale = scaleTypes.getOrNull(1)
        val listener = object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                callback?.onImageLoadError()
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                loadedScale?.let { imageView.scaleType = it }
                (resource as? BitmapDrawable)?.bitmap?.let { callback?.onBitmapLoaded(it) }
                callback?.onImageLoaded()
                return false
            }
        }
        var request = Glide.with(imageView).load(source).listener(listener)
        errorDrawableResId?.let { request = request.error(it) }
        request.into(imageView)
    }

    companion object {
        private var lastView: WeakReference<ImageView>? = null

        fun getImageLoader(): ImageLoader = ImageLoader()

        /** Stops the last load, as a chat screen does when it leaves. */
        fun clearLoader() {
            lastView?.get()?.let { view -> runCatching { Glide.with(view).clear(view) } }
            lastView = null
        }
    }
}

/** The loader the UI module registers; the chat's views use ImageLoader.getImageLoader(). */
class CurrentImageLoader
