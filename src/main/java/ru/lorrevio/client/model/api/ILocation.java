package ru.lorrevio.client.model.api;

/**
 * Местоположение пользователя
 */
public interface ILocation {

    /**
     * @return int id страны
     */
    int getCountry();

    /**
     * @return int id города
     */
    int getCity();

    /**
     * @return int id метро
     */
    int getMetro();

    /**
     * @return int id региона
     */
    int getRegion();

    /**
     * Returned beside the numeric ids; its format is not fixed here.
     */
    String getLocation();

    /**
     * Полное название в одну строку.
     *
     * @return полное название местоположения одной строкой.
     */
    String getFullName();
}
