package ru.lorrevio.client.model.api;

/**
 * Информация о местоположении пользователя.
 */
public interface IUserLocation {

    /**
     * Полное местоположение пользователя. В разных методах предоставляется под разными названиями такими как:
     * location.
     * @return полное местоположение пользователя.
     */
    INamedLocation getLocation();

    /**
     * Краткое название местоположения.
     * @return местоположение пользователя одной строкой.
     */
    String getLocationName();

}
