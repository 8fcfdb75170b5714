/*
 * Asks the fragment to request storage read permission if needed once the quote image finishes
 * loading, whether it succeeded or failed.
 */
package edna.chatcenter.ui.visual.fragments

import edna.chatcenter.ui.visual.imageLoading.ImageLoader

class QuoteImageLoaderCallback(private val fragment: ChatFragment) : ImageLoader.ImageLoaderCallback {

    override fun onImageLoadError() {
        fragment.requestReadExternalStoragePermissionIfNeed()
    }

    override fun onImageLoaded() {
        fragment.requestReadExternalStoragePermissionIfNeed()
    }
}
