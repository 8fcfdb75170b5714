/*
 * Carries readBy and a cursor for a messages-read event, both as non-null Long values.
 */
package ru.lorrevio.client.model.api

interface IMessagesReadEvent {
    val readBy: Long
    val cursor: Long
}
