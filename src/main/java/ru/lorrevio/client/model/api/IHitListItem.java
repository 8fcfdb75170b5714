/*
 * Declares the read accessors for one hit-list entry: the hit type, its timestamp, the user, the
 * text, the date and the counts.
 */
package ru.lorrevio.client.model.api;

public interface IHitListItem {
    int getHitType();
    String getHitTypeString();
    int getLastHitTimestamp();
    IHitProfile getUser();
    IHitListItemText getText();
    IHitListLastHitDateTime getHitListLastHitDateTime();
    int getCount();
    boolean isNewHit();
    boolean isCountAvailable();
}
