/*
 * Currency string and rates for diamonds; both may be null.
 */
package ru.lorrevio.client.v2.network.api.data.diamonds

import ru.lorrevio.client.model.api.IDiamondRates

interface IDiamondsSettings {
    val currency: String?
    val rates: IDiamondRates?
}
