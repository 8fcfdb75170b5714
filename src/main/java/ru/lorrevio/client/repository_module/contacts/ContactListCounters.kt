/*
 * Immutable set of four new-message counts for the contact list.
 */
package ru.lorrevio.client.repository_module.contacts

data class ContactListCounters(
    val allNewMessages: Int,
    val ignoredNewMessages: Int,
    val favNewMessages: Int,
    val newNewMessages: Int
)
