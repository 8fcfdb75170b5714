/*
 * Read-only shape of one listed contact: base data, optional list details and an optional draft.
 */
package ru.lorrevio.client.core_module.contacts

interface ContactForList {
    val base: ContactBase
    val listInfo: ContactListInfo?
    val draft: MessageDraft?
}
