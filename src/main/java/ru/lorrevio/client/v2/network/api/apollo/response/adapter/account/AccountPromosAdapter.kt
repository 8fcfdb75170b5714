/*
 * Builds IProfilePromos from an optional AccountPromosQuery response: the list of available
 * promos, a Teamo compatibility score and the profile gender. A null response gives an empty promo
 * list, null compatibility and unknown gender.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.account

import ru.lorrevio.client.api.ql.AccountPromosQuery
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.api.graphql.account.PromoType
import ru.lorrevio.client.model.api.graphql.profile.IProfilePromos

class AccountPromosAdapter(private val data: AccountPromosQuery.Data?): IProfilePromos {

    override val promos: List<PromoType>? by lazy {
        arrayListOf<PromoType>().apply {
            data?.let {
                it.systemSettings.promoServices.available.forEach {
                    // Services PromoTypeAdapter cannot map to a type are skipped.
                    PromoTypeAdapter(it).type?.let { promo ->
                        if (promo == PromoType.TEAMO_NOT_PASSED) {
                            // Any non-null results list, even an empty one, turns the not-passed
                            // offer into TEAMO_PASSED.
                            if (data.my?.teamo?.surveyResults != null)
                                add(PromoType.TEAMO_PASSED)
                            else
                                add(promo)
                        } else
                            add(promo)
                    }
                }
            }
        }
    }
    /**
     * Points of the first survey result; null when results are missing or empty.
     */
    override val compatibility: Int? get() = data?.my?.teamo?.surveyResults?.firstOrNull()?.points
    /**
     * Recomputed on every read; any server value other than M or F maps to UNKNOWN.
     */
    override val gender: Gender
        get() = when (data?.my?.profile?.gender) {
            ru.lorrevio.client.api.ql.type.Gender.M -> Gender.MALE
            ru.lorrevio.client.api.ql.type.Gender.F -> Gender.FEMALE
            else -> Gender.UNKNOWN
        }
}
