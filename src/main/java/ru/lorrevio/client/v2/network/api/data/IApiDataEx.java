/*
 * An IApiData that also carries an extra integer place code.
 */
package ru.lorrevio.client.v2.network.api.data;

public interface IApiDataEx extends IApiData {
    int getPlaceCode();
}
