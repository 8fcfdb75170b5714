/*
 * Subscription product contract carrying a duration in days on top of products.
 */
package ru.lorrevio.client.core_module.products.showcase.vip

import ru.lorrevio.client.core_module.products.showcase.IProduct

interface IVipSubscriptionProduct : IProduct {
    val days: Int
}
