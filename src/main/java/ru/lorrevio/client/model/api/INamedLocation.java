package ru.lorrevio.client.model.api;

/**
 * Местоположение пользователя. Данная информация является персональной.
 */
public interface INamedLocation {

    int getCountry();

    int getRegion();

    int getCity();

    int getMetro();

    /**
     * Plain location string, separate from fullName and from the separate part names.
     */
    String getLocation();

    String getCountryName();

    String getRegionName();

    String getCityName();

    String getMetroName();

    /**
     * Полное название в одну строку.
     *
     * @return полное название локации.
     */
    String fullName();
}
