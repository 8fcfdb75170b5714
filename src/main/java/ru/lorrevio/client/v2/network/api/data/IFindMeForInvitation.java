/*
 * Contract for a reply that reports a single hidden flag for invitation lookups.
 */
package ru.lorrevio.client.v2.network.api.data;

public interface IFindMeForInvitation {
    boolean isHidden();
}
