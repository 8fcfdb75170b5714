/*
 * Describes a profile by its required gender, plus an optional PromoType list and optional
 * compatibility.
 */
package ru.lorrevio.client.model.api.graphql.profile

import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.api.graphql.account.PromoType

interface IProfilePromos {
    val gender: Gender
    val promos: List<PromoType>?
    val compatibility: Int?
}
