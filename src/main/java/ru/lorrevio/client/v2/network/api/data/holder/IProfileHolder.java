/*
 * API data type that exposes a single IProfile through getProfile, nothing more.
 */
package ru.lorrevio.client.v2.network.api.data.holder;

import ru.lorrevio.client.model.api.IProfile;
import ru.lorrevio.client.v2.network.api.data.IApiData;

public interface IProfileHolder extends IApiData {
    IProfile getProfile();
}
