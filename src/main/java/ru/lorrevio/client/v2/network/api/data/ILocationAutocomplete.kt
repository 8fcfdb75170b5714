package ru.lorrevio.client.v2.network.api.data

/**
 * Ids and names are nullable because an entry may stop at country or region level. The country
 * name is the only mutable field.
 */
interface ILocationAutocomplete {
    fun getFullName(): String
    fun getLocationValue(): String
    fun getCountry(): Int?
    fun getCountryName(): String?
    fun getRegion(): Int?
    fun getRegionName(): String?
    fun getCity(): Int?
    fun getCityName(): String?
    fun getMetro(): Int?
    fun getMetroName(): String?

    fun setCountryName(name: String?)
}
