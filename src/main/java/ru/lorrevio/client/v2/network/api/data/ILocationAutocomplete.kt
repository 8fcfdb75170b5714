/*
 * One location suggestion with nullable country, region, city and metro ids and names, a
 * locationValue string and a composed full name; countryName alone can be reassigned.
 */
package ru.lorrevio.client.v2.network.api.data

interface ILocationAutocomplete {
    fun getFullName(): String
    val locationValue: String
    val country: Int?
    var countryName: String?
    val region: Int?
    val regionName: String?
    val city: Int?
    val cityName: String?
    val metro: Int?
    val metroName: String?
}
