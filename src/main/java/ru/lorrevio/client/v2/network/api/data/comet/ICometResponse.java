/*
 * Comet response that reports whether an error occurred, along with its numeric code and message
 * text.
 */
package ru.lorrevio.client.v2.network.api.data.comet;

import ru.lorrevio.client.v2.network.api.data.IResponse;

public interface ICometResponse extends IResponse {
    boolean hasError();
    int getErrorCode();
    String getErrorMessage();
}
