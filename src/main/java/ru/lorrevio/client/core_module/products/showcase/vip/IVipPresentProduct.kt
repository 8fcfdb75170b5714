/*
 * Present product contract that adds a duration in whole days to products.
 */
package ru.lorrevio.client.core_module.products.showcase.vip

import ru.lorrevio.client.core_module.products.showcase.IProduct

interface IVipPresentProduct : IProduct {
    val days: Int
}
