/*
 * Callback contract through which an ApiError reaches a listener.
 */
package ru.lorrevio.client.v2.network.api.error;

public interface ErrorEventListener {

    void onError(final ApiError error);
}
