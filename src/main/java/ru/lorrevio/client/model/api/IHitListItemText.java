/*
 * Declares two text accessors for a hit-list entry.
 */
package ru.lorrevio.client.model.api;

public interface IHitListItemText {
    String getWatchedTimes();
    String getCameFrom();
}
