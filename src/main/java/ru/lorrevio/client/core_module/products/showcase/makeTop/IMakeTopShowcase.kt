package ru.lorrevio.client.core_module.products.showcase.makeTop

import ru.lorrevio.client.core_module.products.showcase.IServiceShowcase

/**
 * The make-top showcase: the one tariff and the place the profile is in now.
 */
interface IMakeTopShowcase : IServiceShowcase<IMakeTopProduct> {
    val tariffId: Int
    val place: Int
}
