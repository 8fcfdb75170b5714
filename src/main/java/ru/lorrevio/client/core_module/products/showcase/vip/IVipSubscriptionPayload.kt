/*
 * Marker contract for subscription order payloads, adding nothing to order payloads.
 */
package ru.lorrevio.client.core_module.products.showcase.vip

import ru.lorrevio.client.core_module.products.showcase.IOrderPayload

interface IVipSubscriptionPayload : IOrderPayload
