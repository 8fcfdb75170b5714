/*
 * API data type that carries a single URL string through getUrl.
 */
package ru.lorrevio.client.v2.network.api.data.verification;

import ru.lorrevio.client.v2.network.api.data.IApiData;

public interface IVerificationOauth extends IApiData {
    String getUrl();
}
