/*
 * Event carrying a single flag for whether VIP is held.
 */
package ru.lorrevio.client.model.api

public interface IVipChangedEvent {
    public val hasVip: Boolean
}
