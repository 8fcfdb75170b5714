/*
 * Product type that adds a whole-number coin count to products.
 */
package ru.lorrevio.client.core_module.products.showcase.topup

import ru.lorrevio.client.core_module.products.showcase.IProduct

interface ICoinsPack : IProduct {
    val coins: Int
}
