/*
 * A reaction event that also records when the reaction was removed.
 */
package ru.lorrevio.client.model.api

public interface IReactionRemoveEvent : IReactionEvent {
    public val removedAt : Long
}
