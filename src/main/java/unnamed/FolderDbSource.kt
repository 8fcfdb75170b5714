package unnamed

import kotlinx.coroutines.flow.Flow
import ru.lorrevio.client.core_module.contacts.FolderType

/**
 * The local store of the contact folders and their counters.
 */
interface FolderDbSource {
    fun getAll(): Flow<List<Folder>>
    suspend fun getFolderByType(type: FolderType): Folder?
    suspend fun getById(folderId: Int): Folder?
    suspend fun clearAll()
    suspend fun clearAndSave(folders: List<Folder>)
    suspend fun updateCounter(folderId: Int, unreadCount: Int, contactsCount: Int)
}
