/*
 * Reports whether the profile is currently marked as deleted.
 */
package ru.lorrevio.client.v2.network.api.data;

public interface IRestoreProfileResponse {

    boolean isDeleted();

}
