/*
 * Adds the replaced reaction's id to everything an add event carries.
 */
package ru.lorrevio.client.model.api

public interface IReactionReplaceEvent: IReactionAddEvent {
    public val oldReactionId : Int
}
