/*
 * A reaction event that also records when the reaction was read.
 */
package ru.lorrevio.client.model.api

public interface IReactionReadEvent : IReactionEvent {
    public val readAt: Long
}
