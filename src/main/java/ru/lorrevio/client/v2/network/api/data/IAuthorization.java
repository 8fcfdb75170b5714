/*
 * Contract for a reply that yields an authorization secret as a string.
 */
package ru.lorrevio.client.v2.network.api.data;

public interface IAuthorization {
    public String getAuthSecret();
}
