/*
 * Two flags telling whether banning and complaining are allowed.
 */
package ru.lorrevio.client.v2.network.api.data;

public interface IPermissionsComplaint {

    boolean isAllowedToBan();

    boolean isAllowedToComplain();
}
