package ru.lorrevio.client.core_module.products.showcase.makeTop

import ru.lorrevio.client.core_module.products.showcase.IProduct

/**
 * Lifting the profile to the top of the search.
 */
interface IMakeTopProduct : IProduct {
    /**
     * A make-top product is one lift, as its order payload says.
     */
    val amount: Long
        get() = 1L
}
