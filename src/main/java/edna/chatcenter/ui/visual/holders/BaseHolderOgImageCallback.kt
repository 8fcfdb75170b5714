/*
 * Handles loading of an Open Graph preview image by hiding the view on failure and tagging it with
 * the image URL on success.
 */
package edna.chatcenter.ui.visual.holders

import android.graphics.Bitmap
import android.widget.ImageView
import edna.chatcenter.core.models.OpenGraphData
import edna.chatcenter.ui.visual.imageLoading.ImageLoader
import edna.chatcenter.ui.visual.utils.gone

private class BaseHolderOgImageCallback(
    private val ogImage: ImageView,
    private val ogData: OpenGraphData,
) : ImageLoader.ImageLoaderCallback {

    /**
     * Adds nothing beyond the interface's default handling.
     */
    override fun onBitmapLoaded(bitmap: Bitmap) {
        super.onBitmapLoaded(bitmap)
    }

    override fun onImageLoadError() {
        ogImage.gone()
    }

    override fun onImageLoaded() {
        super.onImageLoaded()
        // The tag records which URL the view currently shows.
        ogImage.tag = ogData.imageUrl
    }
}
