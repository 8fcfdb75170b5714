/*
 * Exposes the profile location from an AccountLocationQuery response as ILocation, reading the
 * response afresh on every call.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.account

import ru.lorrevio.client.api.ql.AccountLocationQuery
import ru.lorrevio.client.model.api.ILocation

class AccountLocationAdapter (private val data: AccountLocationQuery.Data) : ILocation {

    /**
     * Ids arrive as strings; a non-numeric id such as "abc" yields 0, as for country and region.
     */
    override fun getCity(): Int = data.my.profile.location.city.id.toIntOrNull() ?: 0

    override fun getCountry(): Int = data.my.profile.location.country.id.toIntOrNull() ?: 0

    override fun getFullName(): String = data.my.profile.location.name

    override fun getLocation(): String = data.my.profile.location.id

    /**
     * Metro is not read from the response and is always 0.
     */
    override fun getMetro(): Int = 0

    override fun getRegion(): Int = data.my.profile.location.region.id.toIntOrNull() ?: 0
}
