/*
 * Exposes only the text of a contact's message draft.
 */
package ru.lorrevio.client.core_module.contacts

interface MessageDraft {
    val text: String
}
