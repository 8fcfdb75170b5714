/*
 * Adds creation time, value and type to the shared reaction event fields.
 */
package ru.lorrevio.client.model.api

import ru.lorrevio.client.model.api.v5.chat.ReactionData

public interface IReactionAddEvent : IReactionEvent {
    public val createdAt: Long
    public val value : String
    public val type : ReactionData.Type
}
