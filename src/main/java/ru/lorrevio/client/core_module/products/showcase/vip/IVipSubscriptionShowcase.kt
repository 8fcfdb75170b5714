/*
 * Service showcase narrowed to subscription products, declaring no further members.
 */
package ru.lorrevio.client.core_module.products.showcase.vip

import ru.lorrevio.client.core_module.products.showcase.IServiceShowcase

interface IVipSubscriptionShowcase : IServiceShowcase<IVipSubscriptionProduct>
