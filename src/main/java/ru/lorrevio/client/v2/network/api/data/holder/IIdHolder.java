/*
 * API data type that supplies a single long identifier through getId.
 */
package ru.lorrevio.client.v2.network.api.data.holder;

import ru.lorrevio.client.v2.network.api.data.IApiData;

public interface IIdHolder extends IApiData {
    long getId();
}
