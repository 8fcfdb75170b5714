package ru.lorrevio.client.db_module.contacts

import ru.lorrevio.client.core_module.contacts.FolderType
import unnamed.Folder

/**
 * @see [Folder]
 */
data class FolderImpl(
    override val id: Int,
    override val name: String?,
    override val unreadMessages: Int,
    override val contactsCount: Int,
    override val isCleanable: Boolean,
    override val isDeletable: Boolean,
    override val isEditable: Boolean,
    override val folderType: FolderType,
) : Folder
