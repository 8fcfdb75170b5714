package ru.lorrevio.client.model.api;

/**
 * getSuggestedLocation
 */
public interface ILocationName {

    /**
     * Локализованное название страны
     * @return Локализованное название страны
     */
    public String getCountryName();

    /**
     * Локализованное название регионна.
     * @return Локализованное название регионна.
     */
    public String getRegionName();

    /**
     * Локализованное назвнаие города.
     * @return Локализованное назвнаие города.
     */
    public String getCityName();

    /**
     * Локализованное название метро
     * @return Локализованное название метро.
     */
    public String getMetroName();
}
