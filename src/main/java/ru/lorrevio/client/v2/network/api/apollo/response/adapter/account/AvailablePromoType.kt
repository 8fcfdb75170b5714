/*
 * Names three promo services, each paired with its matching string key, visible only inside this
 * module.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.account

internal enum class AvailablePromoType(val type: String) {
    ASTROSTAR("ASTROSTAR"),
    TEAMO("TEAMO"),
    VIBER("VIBER")
}
