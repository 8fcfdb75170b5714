/*
 * API result that wraps a single interests object.
 */
package ru.lorrevio.client.v2.network.api.data.holder;

import ru.lorrevio.client.v2.network.api.data.IApiData;
import ru.lorrevio.client.v2.network.api.data.IInterests;

public interface IInterestsHolder extends IApiData {
    IInterests getInterests();
}
