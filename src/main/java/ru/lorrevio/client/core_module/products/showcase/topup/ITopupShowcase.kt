/*
 * Showcase contract whose products are coin packs, adding no members of its own.
 */
package ru.lorrevio.client.core_module.products.showcase.topup

import ru.lorrevio.client.core_module.products.showcase.IServiceShowcase

interface ITopupShowcase : IServiceShowcase<ICoinsPack>
