/*
 * Reports a folder's contact count and unread count, keyed by folderId.
 */
package ru.lorrevio.client.model.api

interface IFolderCounterEvent {
	val folderId: Long // ID папки
	val contactsCount: Int
	val countUnread: Int
}
