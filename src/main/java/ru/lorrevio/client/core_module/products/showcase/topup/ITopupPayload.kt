/*
 * Marker type grouping top-up payloads under order payloads, adding no members.
 */
package ru.lorrevio.client.core_module.products.showcase.topup

import ru.lorrevio.client.core_module.products.showcase.IOrderPayload

interface ITopupPayload : IOrderPayload
