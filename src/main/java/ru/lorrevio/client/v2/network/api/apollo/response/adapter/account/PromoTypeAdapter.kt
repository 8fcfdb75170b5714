/*
 * Maps a promo service's raw string to a PromoType by comparing it with the string keys in
 * AvailablePromoType. The TEAMO key maps to TEAMO_NOT_PASSED, and an unmatched value gives null.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.account

import ru.lorrevio.client.api.ql.type.AvailablePromoServices
import ru.lorrevio.client.model.api.graphql.account.PromoType

class PromoTypeAdapter(private val availablePromo: AvailablePromoServices) {

    val type: PromoType? get() {
        val string = availablePromo.rawValue
        return when(string) {
            AvailablePromoType.ASTROSTAR.type -> PromoType.ASTROSTAR
            AvailablePromoType.TEAMO.type -> PromoType.TEAMO_NOT_PASSED
            AvailablePromoType.VIBER.type -> PromoType.VIBER
            else -> null
        }
    }

}
