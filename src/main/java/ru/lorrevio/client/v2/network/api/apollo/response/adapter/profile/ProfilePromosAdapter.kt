/*
 * Builds the list of promos to show for a profile, along with the viewed user's compatibility
 * score and gender. The promo list is computed lazily and only once. Each available promo service
 * is turned into a PromoType through PromoTypeAdapter, and entries whose type is null are skipped.
 * The survey promo is then swapped according to this account's survey results and the viewed
 * user's compatibility. When data is null, the list is empty rather than null, and gender falls
 * back to UNKNOWN.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.profile

import ru.lorrevio.client.api.ql.ProfilePromosQuery
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.api.graphql.account.PromoType
import ru.lorrevio.client.model.api.graphql.profile.IProfilePromos
import ru.lorrevio.client.v2.network.api.apollo.response.adapter.account.PromoTypeAdapter

class ProfilePromosAdapter(private val data: ProfilePromosQuery.Data?) : IProfilePromos {

    override val promos: List<PromoType>? by lazy {
        val promos = mutableListOf<PromoType>()
        // The result keeps the server's order and any duplicates.
        data?.systemSettings?.promoServices?.available?.forEach {
            PromoTypeAdapter(it).type?.let { type ->
                if (type == PromoType.TEAMO_NOT_PASSED) {
                    // A passed survey turns the promo into "passed" or, with a known compatibility, "compatibility"
                    data.my?.teamo?.surveyResults?.let {
                        // With survey results present and a compatibility of 80, this adds
                        // TEAMO_COMPATIBILITY. With results present but no compatibility, it adds
                        // TEAMO_PASSED. With no results, the elvis branch keeps TEAMO_NOT_PASSED.
                        if (data.user?.teamo?.compatibility == null) {
                            promos.add(PromoType.TEAMO_PASSED)
                        } else {
                            promos.add(PromoType.TEAMO_COMPATIBILITY)
                        }
                    } ?: promos.add(PromoType.TEAMO_NOT_PASSED)
                } else {
                    promos.add(type)
                }
            }
        }
        promos
    }
    override val compatibility: Int?
        get() = data?.user?.teamo?.compatibility
    override val gender: Gender
        get() = when (data?.user?.gender) {
            ru.lorrevio.client.api.ql.type.Gender.M -> Gender.MALE
            ru.lorrevio.client.api.ql.type.Gender.F -> Gender.FEMALE
            else -> Gender.UNKNOWN
        }
}
