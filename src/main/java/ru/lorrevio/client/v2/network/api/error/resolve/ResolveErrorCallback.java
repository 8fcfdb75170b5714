/*
 * Receives a strategy's final verdict: resolved or failed.
 */
package ru.lorrevio.client.v2.network.api.error.resolve;

public interface ResolveErrorCallback {

    void onResolved();

    void onResolveFailed();

}
