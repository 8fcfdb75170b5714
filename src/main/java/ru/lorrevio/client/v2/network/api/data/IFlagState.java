package ru.lorrevio.client.v2.network.api.data;

/**
 * Single boolean flag read from the API.
 */
public interface IFlagState extends IApiData {

    /**
     * @return Значение флага в API
     */
    boolean isEnabled();
}
