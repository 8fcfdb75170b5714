package ru.lorrevio.client.core_module.products.showcase

/**
 * Image format description
 */
interface IImageFormat {
    /**
     * Image format id
     */
    val id: Int

    /**
     * Image format width
     */
    val width: Int

    /**
     * Template string
     */
    val template: String

    /**
     * Possible image format types
     */
    enum class Type {
        /**
         * No property in this interface returns this Type, so it is not tied to any one
         * IImageFormat.
         */
        GIF,
        PNG,
        SVG
    }
}
