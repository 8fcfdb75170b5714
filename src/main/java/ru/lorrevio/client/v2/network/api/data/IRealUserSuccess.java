/*
 * Contract for a reply that reports whether the real-user step succeeded.
 */
package ru.lorrevio.client.v2.network.api.data;

public interface IRealUserSuccess {

    public boolean isSuccess();
}
