/*
 * Declares accessors for the last hit's date, in long and short forms, with or without the
 * weekday, plus the time.
 */
package ru.lorrevio.client.model.api;

public interface IHitListLastHitDateTime {
    String getDateVerbous();
    String getDateVerbousWithDayOfWeek();
    String getDateVerbousShort();
    String getDateVerbousShortWithDayOfWeek();
    String getTime();
}
