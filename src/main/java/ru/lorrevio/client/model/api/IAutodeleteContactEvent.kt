/*
 * Carries the contact user id and the contact id of an autodelete contact event.
 */
package ru.lorrevio.client.model.api

interface IAutodeleteContactEvent {
    val contactUserId: Long
    val contactId: Long
}
