package ru.lorrevio.client.core_module.products.showcase.gift

/**
 * A category of gifts; categories nest.
 */
interface IGiftCategory {
    val id: Int
    val name: String
    val gifts: List<IGift>
    val children: List<IGiftCategory>?
}
