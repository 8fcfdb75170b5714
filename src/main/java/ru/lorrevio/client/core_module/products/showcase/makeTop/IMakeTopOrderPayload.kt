package ru.lorrevio.client.core_module.products.showcase.makeTop

import ru.lorrevio.client.core_module.products.showcase.IOrderPayload

/**
 * Marker for make-top order payloads.
 */
interface IMakeTopOrderPayload : IOrderPayload
