/*
 * Carries readBy, which may be null, for an own-message action event.
 */
package ru.lorrevio.client.model.api

interface IMessageOwnActionEvent {
    val readBy: Long?
}
