/*
 * Pairs a target id with optional icebreaker messages.
 */
package ru.lorrevio.client.model.api.v6

interface IIcebreakerCompleteEvent {

    val messages: IIcebreakerMessages?

    val targetId: Long

}
