/*
 * Response type that exposes a token string and can be used anywhere an IResponse is expected.
 */
package ru.lorrevio.client.v2.network.api.data.comet;

import ru.lorrevio.client.v2.network.api.data.IResponse;

public interface IChannelConnection extends IResponse {
    String getToken();
}
