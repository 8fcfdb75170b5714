/*
 * Declares accessors for hit totals per period, plus an id and a not-watched count.
 */
package ru.lorrevio.client.model.api;

public interface IHitListStatTotals {
    int getNotWatched();
    int getDay();
    int getWeek();
    int getMonth();
    int getId();
}
