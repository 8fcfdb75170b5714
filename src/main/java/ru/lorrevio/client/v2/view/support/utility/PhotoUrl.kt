/*
 * Pairs an image URL with its size tag. Every factory goes through create, which yields null
 * instead of a pair when the URL is null or empty.
 */
package ru.lorrevio.client.v2.view.support.utility

data class PhotoUrl(
    val url: String,
    val size: ImageSize
) {
    companion object {
        fun createHuge(url: String?) = create(url, ImageSize.HUGE)
        fun createLarge(url: String?) = create(url, ImageSize.LARGE)
        fun createXHuge(url: String?) = create(url, ImageSize.X_HUGE)
        fun createMedium(url: String?) = create(url, ImageSize.MEDIUM)

        /**
         * For example, create("", ImageSize.HUGE) and create(null, ImageSize.HUGE) both return
         * null.
         */
        fun create(url: String?, size: ImageSize) = url.nullIfEmpty()?.let{ PhotoUrl(it, size)}
    }
}
