/*
 * Gives, as a string, the time when removing the profile will be allowed.
 */
package ru.lorrevio.client.v2.network.api.data;

public interface IRemoveProfileAllowedResponse {

    String willBeAllowedAt();

}
