/*
 * Pairs a contact user id with the ids of removed messages.
 */
package ru.lorrevio.client.model.api

public interface IRemoveMessagesEvent {
    public val contactUserId: Long
    public val removedMessagesIds: List<Long>
}
