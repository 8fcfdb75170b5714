/*
 * Exposes the type of an existing complaint as a string.
 */
package ru.lorrevio.client.v2.network.api.data;

public interface IExistingComplaint {
    String getType();
}
