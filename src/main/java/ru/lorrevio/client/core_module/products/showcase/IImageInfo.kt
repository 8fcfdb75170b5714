package ru.lorrevio.client.core_module.products.showcase

/**
 * An image of a product: its name and the ids of the formats it comes in.
 */
interface IImageInfo {
    val name: String
    val formatIds: List<Int>
}
