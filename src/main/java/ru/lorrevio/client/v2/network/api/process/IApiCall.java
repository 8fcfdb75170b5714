/*
 * Contract for an identifiable API request that can be executed or cancelled.
 */
package ru.lorrevio.client.v2.network.api.process;

public interface IApiCall {

    String getId();

    void execute();

    void cancel();

}
