/*
 * Read-only list metadata for a contact: status flags, the latest message and timing values such
 * as sortTime and historyWasErasedFrom.
 */
package ru.lorrevio.client.core_module.contacts

interface ContactListInfo {
    val lastMessage: LastMessage?
    val isNew: Boolean
    val isIncognito: Boolean
    val isVerified: Boolean
    val isBanned: Boolean
    val hasSuperlike: Boolean
    val sortTime: Long
    val hasVerifiedPhotos: Boolean
    val historyWasErasedFrom: Long?
    val isFavoriteByThem : Boolean
}
