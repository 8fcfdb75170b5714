package unnamed

import ru.lorrevio.client.core_module.contacts.FolderType

/**
 * A contact folder of the messenger (all, new, favorites, ignored or one the user made): its
 * counters and what the user may do with it.
 */
interface Folder {
    val id: Int
    val name: String?
    val unreadMessages: Int
    val contactsCount: Int
    val isCleanable: Boolean
    val isDeletable: Boolean
    val isEditable: Boolean
    val folderType: FolderType
}
