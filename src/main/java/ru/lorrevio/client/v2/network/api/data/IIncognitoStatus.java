/*
 * Contract that reports a status through four separate boolean checks: approved, sent, declined
 * and pending.
 */
package ru.lorrevio.client.v2.network.api.data;

public interface IIncognitoStatus {

    boolean isApproved();

    boolean isSent();

    boolean isDeclined();

    boolean isPending();
}
