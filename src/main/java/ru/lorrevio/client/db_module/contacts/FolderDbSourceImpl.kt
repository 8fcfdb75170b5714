/*
 * Maps folder storage calls onto two DAOs: reads, counter updates and single saves go to
 * folderDao, while replacing all folders and deleting one go through contactFolderJoinDao. Every
 * write first turns the incoming Folder into a FolderImpl with the private convert extension.
 */
package ru.lorrevio.client.db_module.contacts

import kotlinx.coroutines.flow.Flow
import ru.lorrevio.client.core_module.contacts.FolderType
import unnamed.Folder
import unnamed.FolderDbSource

/**
 * @see [unnamed.FolderDbSource]
 */
class FolderDbSourceImpl(
    private val folderDao: FolderDao,
    private val contactFolderJoinDao: ContactFolderJoinDao,
) : FolderDbSource {

    override fun getAll(): Flow<List<Folder>> = folderDao.getAll()

    override suspend fun getFolderByType(type: FolderType): Folder? = folderDao.getFolderByType(type)

    override suspend fun getById(folderId: Int): Folder? = folderDao.getById(folderId)

    suspend fun saveAll(folders: List<Folder>) {
        val folderEntities = folders.map { it.convert() }
        folderDao.saveAll(folderEntities)
    }

    override suspend fun clearAll() {
        folderDao.deleteAll()
    }

    override suspend fun clearAndSave(folders: List<Folder>) {
        // Conversion happens before the DAO call, so the DAO only ever receives FolderImpl rows.
        val folderEntities = folders.map { it.convert() }
        contactFolderJoinDao.deleteFoldersAndSave(folderEntities)
    }

    override suspend fun updateCounter(
        folderId: Int,
        unreadCount: Int,
        contactsCount: Int,
    ) = folderDao.updateCounters(folderId, contactsCount, unreadCount)

    suspend fun getFolders(): List<Folder>? = folderDao.getFolders()

    suspend fun save(folder: Folder) = folderDao.save(folder.convert())

    suspend fun delete(folderId: Int) = contactFolderJoinDao.deleteFolder(folderId = folderId)

    suspend fun notifyIgnoredFolderClear() {
        // If no folder of type IGNORED is stored, nothing is written.
        val ignoredFolder = folderDao.getFolderByType(folderType = FolderType.IGNORED) ?: return
        // The builder starts from the stored folder, so only the two counters change and every
        // other field is kept.
        val updatedIgnoredFolder = Folder.Builder(ignoredFolder).run {
            setUnreadMessages(0)
            setContactsCount(0)
            build()
        }
        folderDao.save(updatedIgnoredFolder.convert())
    }

    /**
     * An existing FolderImpl is returned as is; any other Folder is copied property by property,
     * all eight of them.
     */
    private fun Folder.convert(): FolderImpl = if (this is FolderImpl) this
    else FolderImpl(
        id = id,
        name = name,
        unreadMessages = unreadMessages,
        contactsCount = contactsCount,
        isCleanable = isCleanable,
        isDeletable = isDeletable,
        isEditable = isEditable,
        folderType = folderType,
    )
}
