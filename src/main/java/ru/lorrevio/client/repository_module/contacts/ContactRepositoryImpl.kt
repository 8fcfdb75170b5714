/*
 * Keeps a local contact store in step with the server, folder by folder. Reads come only from
 * contactDbSource. Paging and refresh fetch 20 contacts at a time through api5 and write them back
 * to the store. Moves, deletes and mute changes call the network and the local store in a set
 * order. Most of them then call folderRepository.refreshFolders. isContactsSynced is read from
 * accountGateway once, when the instance is built, and this class only ever sets it to true.
 */
package ru.lorrevio.client.repository_module.contacts

import kotlinx.coroutines.flow.Flow
import ru.lorrevio.client.core_module.contacts.FolderType
import ru.lorrevio.client.core_module.entities.Contact
import ru.lorrevio.client.core_module.entities.chat.Message
import ru.lorrevio.client.v2.network.api.data.IContacts
import ru.lorrevio.client.v2.network.api.retrofit.client.Api5
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.MuteProfileRequest
import ru.lorrevio.client.v2.data.gateway.AccountGateway
import ru.lorrevio.client.v2.analytics.AnalyticsManager
import unnamed.ApiResponse
import unnamed.ContactDbSource
import unnamed.ContactNetworkSource
import ru.lorrevio.client.repository_module.contacts.ContactRepository
import unnamed.ContactsResult
import unnamed.Folder
import unnamed.FolderRepository
import unnamed.LoadState
import unnamed.Logger
import ru.lorrevio.client.v3.domain.utils.Result
import unnamed.toLoadResults
import ru.lorrevio.client.core_module.toResult

/**
 * Routes each contact operation to the local source, the network source or the raw api5/api6
 * clients, picked per method.
 */
internal class ContactRepositoryImpl(
    private val folderRepository: FolderRepository,
    private val contactNetworkSource: ContactNetworkSource,
    private val contactDbSource: ContactDbSource,
    private val accountGateway: AccountGateway,
    private val analyticsManager: AnalyticsManager,
    private val api5: Api5,
    private val api6: Api6
) : ContactRepository {

    /**
     * Fixed at true, so loadContactsPage always sends "any" as the activity status for the ALL
     * folder.
     */
    val isAnyFilterEnabled: Boolean = true
    /**
     * Cached per instance; refresh sets it once, so the gateway mark and the analytics event
     * happen at most once per instance.
     */
    private var isContactsSynced: Boolean = accountGateway.isContactsSynced()

    /**
     * Serves only what is already stored; loadNextPage and refresh are what fill the store for
     * this folder and filter.
     */
    override fun getContactsFlow(folder: Folder, onlineOnly: Boolean): Flow<List<Contact>> {
        return contactDbSource.getAllContacts(folder.id, onlineOnly)
    }

    override suspend fun getContactByProfileId(profileId: Int): Contact {
        return contactDbSource.getContactByProfileId(profileId)
    }

    /**
     * The offset is the number of rows already stored for this folder and filter. For example, 40
     * stored rows means the request asks for offset 40.
     */
    override suspend fun loadNextPage(folder: Folder, onlineOnly: Boolean): Result<LoadState> {
        Logger.debug(this, TAG, "loadNextPage: $folder")
        val offset = contactDbSource.getCount(folder, onlineOnly)

        val loadResult = loadContactsPage(folder, onlineOnly, offset).toLoadResults()
        when (loadResult) {
            is Result.Success -> {
                // A successful response with no payload is still reported as an error.
                val contacts = loadResult.payload
                    ?: return Result.Error(exception = null)

                val contactsList = contacts.contactsNew
                val contactsCount = contacts.contactsCount
                // A zero total or an empty page ends paging without touching the store.
                // isLastEmpty stays false here, unlike in refresh.
                if (contactsCount > 0 && contactsList.isNullOrEmpty().not()) {
                    // Example: total 95, offset 40 and 20 returned gives 95 > 60, so there is more
                    // to load.
                    val hasMore = contactsCount > (offset + contactsList.size)
                    contactDbSource.saveAll(folder.id, onlineOnly, contactsList, offset)
                    return Result.Success(
                        LoadState(
                            hasMoreData = hasMore,
                            isLastEmpty = false
                        )
                    )
                }
                return Result.Success(LoadState(hasMoreData = false, isLastEmpty = false))
            }
            is Result.Error -> return loadResult
        }
    }

    /**
     * Same load as refreshWithCacheClear, but keeps existing rows and drops the result.
     */
    override suspend fun refreshContacts(folder: Folder, onlineOnly: Boolean) {
        refresh(folder, onlineOnly, withClearCache = false)
    }

    override suspend fun refreshWithCacheClear(
        folder: Folder,
        onlineOnly: Boolean
    ): Result<LoadState> {
        return refresh(folder, onlineOnly, withClearCache = true)
    }

    override suspend fun delete(contact: Contact): Result<ContactsResult> {
        val contactIds = listOf(contact.id)
        Logger.debug(this, TAG, "delete: contactIds $contactIds")
        // The contact's folderId is compared with the ignored folder, so the contact is moved
        // there on the server before deletion unless it is already ignored.
        val ignoreFolder = folderRepository.getFolderByType(FolderType.IGNORED)

        if (ignoreFolder == null) {
            // No ignored folder is known, so nothing is sent and nothing changes locally.
            return Result.Error()
        } else {
            if (ignoreFolder.id != contact.folderId) {
                val moveToIgnoreResult = contactNetworkSource.moveToIgnore(contactIds)
                when (moveToIgnoreResult) {
                    is Result.Success -> {
                        val contactsResult = moveToIgnoreResult.payload
                        // A null payload stops here, so the contact is ignored on the server but
                        // not deleted.
                        return if (contactsResult != null) {
                            val deleteResult = contactNetworkSource.deleteContacts(contactIds)
                            if (deleteResult is Result.Success) {
                                // The local row is removed only after the server confirms
                                // deletion.
                                notifyContactsDeleted(contactIds)
                            }
                            deleteResult
                        } else {
                            Result.Error(exception = null)
                        }
                    }
                    is Result.Error -> {
                        return moveToIgnoreResult
                    }
                }
            } else {
                val deleteResult = contactNetworkSource.deleteContacts(contactIds)
                if (deleteResult is Result.Success) {
                    notifyContactsDeleted(contactIds)
                }
                return deleteResult
            }
        }
    }

    override suspend fun clearAll() {
        Logger.debug(this, TAG, "clearAll")
        contactDbSource.clearAll()
    }

    override suspend fun moveToFolder(
        oldFolder: Folder,
        destFolder: Folder,
        contactIds: List<Int>
    ): Result<ContactsResult> {
        Logger.debug(
            this,
            TAG,
            "moveToFolder: oldFolder = $oldFolder, destFolder = $destFolder, contactIds = $contactIds"
        )

        // Первым делом перемещаем локально, после чего перемещаем на бэке.

        val oldFolderType = oldFolder.folderType
        val newFolderType = destFolder.folderType

        // CUSTOM folders are grouped with FAVORITE, and ALL with COMMON, when choosing the local
        // update.
        val isOldInFav = oldFolderType == FolderType.FAVORITE || oldFolderType == FolderType.CUSTOM
        val isNewInFav = newFolderType == FolderType.FAVORITE || newFolderType == FolderType.CUSTOM
        val isNewInCommon = newFolderType == FolderType.ALL || newFolderType == FolderType.COMMON

        // Branch order matters. IGNORED to ALL/COMMON is checked before any move into IGNORED. For
        // example, FAVORITE to COMMON falls to removeFrom, and IGNORED to CUSTOM falls to
        // removeFromSourceAddToDestAddToCommon.
        if (oldFolderType == FolderType.IGNORED && isNewInCommon) {
            contactDbSource.removeFromIgnoreAddToCommon(contactIds)
        } else if (newFolderType == FolderType.IGNORED) {
            contactDbSource.removeFromAllAddToIgnore(contactIds)
        } else if (isOldInFav && isNewInFav) {
            contactDbSource.removeFromSourceAddToDest(oldFolder.id, destFolder.id, contactIds)
        } else if (isOldInFav && isNewInCommon) {
            contactDbSource.removeFrom(oldFolder.id, contactIds)
        } else if (isNewInFav && oldFolderType == FolderType.IGNORED) {
            contactDbSource.removeFromSourceAddToDestAddToCommon(oldFolder.id, destFolder.id, contactIds)
        } else {
            contactDbSource.addToDest(destFolder.id, contactIds)
        }

        // Only FAVORITE changes the flag. A move between two CUSTOM folders leaves it alone, and
        // FAVORITE to FAVORITE sets it to true.
        if (newFolderType == FolderType.FAVORITE) {
            setContactIsInFavorite(contactIds, isInFavorite = true)
        } else if (oldFolderType == FolderType.FAVORITE) {
            setContactIsInFavorite(contactIds, isInFavorite = false)
        }

        // ALL is not sent as a destination; the server gets the COMMON folder's id instead.
        val networkResult = if (destFolder.folderType != FolderType.ALL) {
            contactNetworkSource.moveToFolder(destFolder.id, contactIds)
        } else {
            val realFolder = folderRepository.getFolderByType(FolderType.COMMON)
            when {
                // The local move above has already been applied and stays in place even when this
                // error is returned.
                realFolder == null -> Result.Error()
                else -> contactNetworkSource.moveToFolder(realFolder.id, contactIds)
            }
        }
        // Folder counts are refreshed only after the server accepts the move.
        if (networkResult is Result.Success) {
            folderRepository.refreshFolders()
        }
        return networkResult
    }

    override suspend fun moveFromIgnoreToCommon(contactIds: List<Int>): Result<ContactsResult> {
        Logger.debug(this, TAG, "moveFromIgnoreToCommon: contactIds = $contactIds")
        val ignoreFolder = folderRepository.getFolderByType(FolderType.IGNORED)
        // ALL is the destination on purpose: moveToFolder then takes its IGNORED-to-common local
        // branch and sends the COMMON id to the server.
        val commonFolder = folderRepository.getFolderByType(FolderType.ALL)

        if (ignoreFolder == null || commonFolder == null) {
            return Result.Error()
        } else {
            return moveToFolder(ignoreFolder, commonFolder, contactIds)
        }
    }

    override suspend fun moveToIgnore(contactIds: List<Int>): Result<ContactsResult> {
        Logger.debug(this, TAG, "moveToIgnore: contactIds = $contactIds")
        // The local move to ignored, the cleared favorite flag and a folder refresh happen before
        // the request. They stay if the request fails.
        notifyContactsMovedToIgnored(contactIds)
        val successResult = contactNetworkSource.moveToIgnore(contactIds)
        if (successResult is Result.Success) {
            folderRepository.refreshFolders()
        }
        return successResult
    }

    override suspend fun delete(
        oldFolder: Folder,
        ignoreFolder: Folder,
        contactIds: List<Int>
    ): Result<ContactsResult> {
        Logger.debug(
            this,
            TAG,
            "delete: oldFolder = $oldFolder, ignoreFolder = $ignoreFolder, contactIds $contactIds"
        )

        // Contacts already in the ignored folder are deleted directly; all others are moved to
        // ignore on the server first.
        return when {
            oldFolder.folderType == FolderType.IGNORED -> {
                val success = contactNetworkSource.deleteContacts(contactIds)
                if (success is Result.Success) {
                    notifyContactsDeleted(contactIds)
                }
                success
            }
            else -> {
                val moveToIgnoreResult = contactNetworkSource.moveToIgnore(contactIds)
                when (moveToIgnoreResult) {
                    is Result.Success -> {
                        val moveToIgnoreBean = moveToIgnoreResult.payload
                        return if (moveToIgnoreBean != null) {
                            val success = contactNetworkSource.deleteContacts(contactIds)
                            if (success is Result.Success) {
                                notifyContactsDeleted(contactIds)
                            }
                            success
                        } else {
                            // The move succeeded without a payload, so deletion is skipped and an
                            // error is returned.
                            Result.Error(exception = null)
                        }
                    }
                    is Result.Error -> moveToIgnoreResult
                }
            }
        }
    }

    override suspend fun unmute(profileIds: List<Int>): Result<ContactsResult> {
        Logger.info(this, "unmute profileIds = ${profileIds.joinToString()}")
        // The server is called first; the stored mute flag changes only on success.
        val response = api6.unmuteProfile(MuteProfileRequest(profileIds))
        val result = response.toResult()
        if (result is Result.Success) {
            contactDbSource.changeProfilesMuteStatus(profileIds, false)
        }
        return result
    }

    override suspend fun mute(profileIds: List<Int>): Result<ContactsResult> {
        Logger.info(this, "mute profileIds = ${profileIds.joinToString()}")
        // Mirrors unmute: the flag is set to true only after a successful response.
        val response = api6.muteProfile(MuteProfileRequest(profileIds))
        val result = response.toResult()
        if (result is Result.Success) {
            contactDbSource.changeProfilesMuteStatus(profileIds, true)
        }
        return result
    }

    // -- Notifiers

    override suspend fun notifyContactsDeleted(contactIds: List<Int>) {
        // Applies a deletion that has already happened to local rows and folder counts; delete
        // calls it after the server confirms.
        Logger.debug(this, TAG, "notifyContactsDeleted: contactIds = $contactIds")
        contactDbSource.remove(contactIds)
        folderRepository.refreshFolders()
    }

    override suspend fun notifyContactsMovedToIgnored(contactIds: List<Int>) {
        Logger.debug(
            this,
            TAG,
            "notifyContactMovedToIgnored: contactId = $contactIds"
        )
        // Besides the move, the favorite flag is cleared, so no contact stays marked favorite
        // while ignored.
        contactDbSource.removeFromAllAddToIgnore(contactIds)
        setContactIsInFavorite(contactIds, isInFavorite = false)
        folderRepository.refreshFolders()
    }

    override suspend fun notifyContactMessagesCleared(contactId: Int) {
        Logger.debug(this, TAG, "notifyContactMessagesCleared: contactId = $contactId")
        // Clears the contact's stored messages and then refreshes folders.
        contactDbSource.clearMessages(contactId)
        folderRepository.refreshFolders()
    }

    override suspend fun notifyContactMovedToCommon(contactId: Int) {
        Logger.debug(this, TAG, "notifyContactMovedToCommon: contactId = $contactId")
        // Moving to common also clears the favorite flag, the same as moveToFolder does when
        // leaving FAVORITE.
        contactDbSource.moveToCommon(contactId)
        val contactIds = listOf(contactId)
        setContactIsInFavorite(contactIds, false)
        folderRepository.refreshFolders()
    }

    override suspend fun notifyContactMovedToFavorites(contactId: Int) {
        Logger.debug(this, TAG, "notifyContactMovedToFavorites: contactId = $contactId")
        val contactIds = listOf(contactId)
        // Sets the favorite flag too, so the stored rows match moveToFolder with a FAVORITE
        // destination.
        contactDbSource.moveToFavoritesFolder(contactIds)
        setContactIsInFavorite(contactIds, isInFavorite = true)
        folderRepository.refreshFolders()
    }

    override suspend fun notifyLastMessageChanged(
        contactId: Int,
        newLastMessage: Message,
        messagesCount: Int
    ) {
        Logger.debug(
            this,
            TAG,
            "notifyLastMessageChanged: contactId = $contactId" +
                    ", messagesCount = $messagesCount" +
                    ", newLastMessage = $newLastMessage"
        )
        // Only the stored contact row is updated; folders are not refreshed here.
        contactDbSource.updateLastMessageInfo(contactId, newLastMessage, messagesCount)
    }

    override suspend fun notifyClearUnreadCounter(contactId: Int) {
        Logger.debug(this, TAG, "notifyClearUnreadCounter: contactId = $contactId")
        // Local only; no request and no folder refresh.
        contactDbSource.clearUnreadCounter(contactId)
    }

    // -- Private

    private suspend fun loadContactsPage(
        folder: Folder,
        onlineOnly: Boolean,
        offset: Int
    ): ApiResponse<IContacts> {
        // Sent only for the ALL folder. NEW always sends "zero", and other folders send no status.
        val wellActivityStatus = if (isAnyFilterEnabled) "any" else "positive"
        return when (folder.folderType) {
            // NEW and ALL both go through getAllContacts; every other folder type is loaded by
            // folder id through getContacts. Each request uses a page size of 20.
            FolderType.NEW -> {
                api5.getAllContacts(
                    if (onlineOnly) "online" else "all",
                    20,
                    offset,
                    true,
                    "zero"
                )
            }
            FolderType.ALL ->
                api5.getAllContacts(
                    if (onlineOnly) "online" else "all",
                    20,
                    offset,
                    true,
                    wellActivityStatus
                )
            else -> {
                val onlyOnline = when (onlineOnly) {
                    true -> "online"
                    false -> "all"
                }
                api5.getContacts(
                    folder.id,
                    onlyOnline,
                    20,
                    offset,
                    true
                )
            }
        }
    }

    private suspend fun refresh(
        folder: Folder,
        onlineOnly: Boolean,
        withClearCache: Boolean
    ): Result<LoadState> {
        Logger.debug(
            this,
            TAG,
            "refresh withClearCache = $withClearCache, folder = $folder"
        )
        // Always starts from offset 0, whatever is already stored.
        val loadResult = loadContactsPage(folder, onlineOnly, offset = 0).toLoadResults()
        when (loadResult) {
            is Result.Success -> {
                val contacts = loadResult.payload
                    ?: return Result.Error(exception = null)

                val contactsList = contacts.contactsNew
                val contactsCount = contacts.contactsCount
                if (contactsCount > 0 && contactsList.isNullOrEmpty().not()) {

                    // First sync is counted only on the ALL folder and only when the first page
                    // has at least 3 contacts. For example, a page of 2 leaves the flag false, so
                    // the next refresh checks again.
                    if (!isContactsSynced
                        && folder.folderType == FolderType.ALL
                        && contactsList.size >= 3
                    ) {

                        isContactsSynced = true
                        accountGateway.markContactsSynced()
                        analyticsManager.trackContactsSynced()
                    }

                    // A plain refresh writes the page at offset 0, over the existing rows. A
                    // cache-clearing refresh empties the stored folder first, so no older rows
                    // beyond the first page remain.
                    if (withClearCache) {
                        contactDbSource.clearAndSaveAll(folder.id, onlineOnly, contactsList)
                    } else {
                        contactDbSource.saveAll(folder.id, onlineOnly, contactsList, 0)
                    }

                    // Example: total 57 with 20 returned gives hasMore true. The offset is 0, so
                    // no offset is added.
                    val hasMore = contactsCount > contactsList.size
                    val loadState = LoadState(hasMoreData = hasMore, isLastEmpty = false)

                    return Result.Success(loadState)
                }
                // An empty result clears the stored folder and reports isLastEmpty true, unlike
                // loadNextPage, which leaves the store as it is.
                contactDbSource.clearAndSaveAll(folder.id, onlineOnly, emptyList())
                return Result.Success(LoadState(hasMoreData = false, isLastEmpty = true))
            }
            is Result.Error -> return loadResult
        }
    }

    private suspend fun setContactIsInFavorite(
        contactIds: List<Int>,
        isInFavorite: Boolean
    ) {
        Logger.debug(
            this,
            TAG,
            "setContactIsInFavorite: isInFavorite = $isInFavorite, contactIds = $contactIds"
        )
        // Writes the flag for all the given ids in a single call to the local source.
        contactDbSource.setContactsIsInFavorite(contactIds, isInFavorite)
    }

    companion object {
        /**
         * The log tag is the simple class name.
         */
        private val TAG = ContactRepositoryImpl::class.java.simpleName
    }
}
