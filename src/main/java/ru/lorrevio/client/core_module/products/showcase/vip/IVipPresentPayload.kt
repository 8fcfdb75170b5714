/*
 * Order payload for a VIP present that also reports whether it is hidden.
 */
package ru.lorrevio.client.core_module.products.showcase.vip

import ru.lorrevio.client.core_module.products.showcase.IOrderPayload

interface IVipPresentPayload : IOrderPayload {
    val isHidden: Boolean
}
