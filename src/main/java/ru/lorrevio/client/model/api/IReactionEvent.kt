/*
 * Fields shared by every reaction event: message, reaction and user identifiers.
 */
package ru.lorrevio.client.model.api

public interface IReactionEvent {
    public val messageUuid : String
    public val reactionId : Int
    public val userId : Long
}
