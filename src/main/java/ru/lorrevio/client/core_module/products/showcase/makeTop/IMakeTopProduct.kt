package ru.lorrevio.client.core_module.products.showcase.makeTop

import ru.lorrevio.client.core_module.products.showcase.IProduct

/**
 * Lifting the profile to the top of the search.
 */
interface IMakeTopProduct : IProduct
