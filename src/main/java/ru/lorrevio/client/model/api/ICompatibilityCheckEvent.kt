/*
 * Carries the text and the target id of a compatibility check event.
 */
package ru.lorrevio.client.model.api

interface ICompatibilityCheckEvent {
    val text: String
    val targetId: Long
}
