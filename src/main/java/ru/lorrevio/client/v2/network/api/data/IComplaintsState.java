/*
 * Deprecated marker interface that declares no methods.
 */
package ru.lorrevio.client.v2.network.api.data;

@Deprecated
public interface IComplaintsState {
}
