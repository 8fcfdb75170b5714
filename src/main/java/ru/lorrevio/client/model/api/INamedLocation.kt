package ru.lorrevio.client.model.api

/**
 * Местоположение пользователя. Данная информация является персональной.
 */
interface INamedLocation {

    val country: Int

    val region: Int

    val city: Int

    val metro: Int

    /**
     * Plain location string, separate from fullName and from the separate part names.
     */
    val location: String?

    val countryName: String?

    val regionName: String?

    val cityName: String?

    val metroName: String?

    /**
     * Полное название в одну строку.
     *
     * @return полное название локации.
     */
    fun fullName(): String
}
