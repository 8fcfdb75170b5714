/*
 * Keeps a local contact store in step with the server, with contacts paged separately for each
 * ContactFilter. Methods that call the server write the same change through contactsDao only when
 * the call returns Result.Success, and return the server result either way; the other methods
 * change local rows only. applyFilter replaces a filter's rows with its first page, deleteByFilter
 * appends the page after the saved endCursor, and resetByFilter upserts rows changed since the
 * saved lastChangeTime. deleteByFilter and resetByFilter fall back to applyFilter when
 * sessionSettings holds no paging info for the filter. Paging-info writes run under contactsMutex,
 * and observeContacts joins DAO rows with filterState pulses.
 */
package ru.lorrevio.client.repository_module.contacts

import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.lorrevio.client.core_module.contacts.ContactCreds
import ru.lorrevio.client.core_module.contacts.ContactCreds.Companion.toContactIds
import ru.lorrevio.client.core_module.contacts.ContactCreds.Companion.toProfileIds
import ru.lorrevio.client.core_module.contacts.ContactListData
import ru.lorrevio.client.core_module.contacts.IContactRepository
import ru.lorrevio.client.core_module.entities.ContactFilter
import ru.lorrevio.client.core_module.entities.chat.Message
import ru.lorrevio.client.core_module.toEmptyResult
import ru.lorrevio.client.core_module.toResultMapped
import ru.lorrevio.client.db_module.contacts.ContactForChatDBO
import ru.lorrevio.client.db_module.contacts.ContactForListDBO
import ru.lorrevio.client.db_module.contacts.ContactsDao
import ru.lorrevio.client.db_module.contacts.LastMessageDBO
import ru.lorrevio.client.network_module.GraphQl
import ru.lorrevio.client.v2.analytics.AnalyticsManager
import ru.lorrevio.client.v2.data.gateway.SessionSettingsGateway
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.network.api.apollo.response.adapter.contacts.ContactAdapter
import ru.lorrevio.client.v2.network.api.apollo.response.adapter.contacts.ContactCountersAdapter
import ru.lorrevio.client.v2.network.api.apollo.response.adapter.contacts.ContactsAdapter
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.interactors.feature.CanBlockInteractor
import ru.lorrevio.client.v3.domain.utils.EmptyData
import ru.lorrevio.client.v3.domain.utils.Result

class ContactRepository @Inject constructor(
    private val sessionSettings: SessionSettingsGateway,
    private val contactsDao: ContactsDao,
    private val graphQl: GraphQl,
    private val accountGateway: IAccountGateway,
    private val analyticsManager: AnalyticsManager,
    private val canBlockInteractor: CanBlockInteractor
) : IContactRepository {

    /**
     * Starts true once notifications were enabled, which the one-time step in applyFilter does, so
     * that step runs at most once per account.
     */
    private var hasSentContactsFlag = accountGateway.isNotificationsEnabled()
    /**
     * Held only around paging-info reads and writes in sessionSettings; the DAO writes that follow
     * run after the lock is released.
     */
    private val contactsMutex = Mutex()

    /**
     * Starts at all zeros and changes only when applyFilter, resetByFilter or refreshContacts get
     * counters from the server.
     */
    private val countersState = MutableStateFlow(ContactListCounters(0, 0, 0, 0))
    /**
     * Resting value is null; a filter value followed by null signals observeContacts collectors
     * that an empty page arrived for that filter.
     */
    private val filterState = MutableStateFlow<ContactFilter?>(null)

    private fun updateCounters(counters: ContactListCounters) {
        countersState.value = counters
    }

    override suspend fun getContactForChat(profileId: Long): ContactForChatDBO? =
        contactsDao.getContactForChatByProfileId(profileId)

    /**
     * isMuted false unmutes and true mutes. The local flag changes only after the server call
     * succeeds, so a failure leaves local rows untouched.
     */
    override suspend fun setContactsMuted(
        creds: List<ContactCreds>,
        isMuted: Boolean,
    ): Result<EmptyData> {
        logTrace("setContactIsMuted")
        val result = if (isMuted.not()) {
            graphQl.unmuteUsers(creds.toProfileIds())
        } else {
            graphQl.muteUsers(creds.toProfileIds())
        }.toEmptyResult()

        if (result is Result.Success) {
            contactsDao.setIsMutedByProfileId(creds.toProfileIds(), isMuted)
        }
        return result
    }

    /**
     * Loads the page after the saved endCursor and appends it to the filter's rows without
     * clearing them. With no saved paging info it runs a full applyFilter instead.
     */
    override suspend fun deleteByFilter(filter: ContactFilter): Result<EmptyData> {
        logTrace("loadMore for $filter")
        val pagingInfo = sessionSettings.getContactPagingInfo(filter) ?: return applyFilter(filter)
        val result = graphQl.getContacts(pagingInfo.endCursor, null, PAGE_SIZE, filter)
            .toResultMapped(transform = ::loadMoreAdapter)
        when (result) {
            is Result.Success -> {
                // A Success without data is reported as Failure; a result that is neither Success
                // nor Failure returns Success without touching storage.
                val adapter = result.data ?: return Result.Failure()
                logTrace("loadMore  for $filter \n" +
                    "contacts size = ${adapter.contacts.size}\n" +
                    "paging info = ${adapter.pagingInfo}")

                // Null change times count as 0. For example, a saved 500 and a page time of 300
                // give 500, so paging forward never lowers the point resetByFilter fetches changes
                // from.
                val savedInfo = adapter.pagingInfo.copy(
                    // сохраняем наибольшее известное время изменения
                    lastChangeTime = max(
                        pagingInfo.lastChangeTime ?: 0,
                        adapter.pagingInfo.lastChangeTime ?: 0
                    ),
                )
                contactsMutex.withLock {
                    // Read again under the lock: resetByFilter may have saved a newer change time.
                    val storedTime = sessionSettings.getContactPagingInfo(filter)?.lastChangeTime ?: 0
                    // For example, if this page merge gave 500 but resetByFilter has meanwhile
                    // stored 800, then 800 is kept while endCursor and the other fields come from
                    // this page.
                    sessionSettings.saveContactPagingInfo(filter, savedInfo.copy(lastChangeTime = max(storedTime, savedInfo.lastChangeTime ?: 0)))
                }
                // Adds rows without clearing them, unlike clearFilterAndAddContacts in
                // applyFilter.
                contactsDao.addContacts(filter, adapter.contacts)
                // пустая страница: оповещаем подписчиков этого фильтра
                if (adapter.contacts.isEmpty()) {
                    // StateFlow ignores a value equal to its current one, so setting it back to
                    // null lets the next empty page for the same filter emit again.
                    filterState.emit(filter)
                    filterState.emit(null)
                }
                return Result.Success()
            }
            is Result.Failure -> return Result.Failure()
            else -> return Result.Success()
        }
    }

    override suspend fun clearAll() {
        contactsDao.clearAll()
    }

    /**
     * Marks every contact read on the server, then marks all local rows read only if that call
     * succeeds.
     */
    override suspend fun syncContacts(): Result<EmptyData> {
        logTrace("setAllContactHadRead")
        val result = graphQl.markAllContactsAsRead().toEmptyResult()
        if (result is Result.Success) {
            contactsDao.setAllHadRead()
        }
        return result
    }

    /**
     * The local ignore flag and the per-profile blockUser calls run only after the server call
     * succeeds; a failure skips both.
     */
    override suspend fun setIgnored(
        profileIds: List<Long>,
        isInIgnored: Boolean,
    ): Result<EmptyData> {
        logTrace("setProfilesIsInIgnored")
        val result = if (isInIgnored.not()) {
            graphQl.removeContactsFromIgnore(profileIds)
        } else {
            graphQl.ignoreContacts(profileIds)
        }.toEmptyResult()
        if (result is Result.Success) {
            contactsDao.setIsInIgnoreByProfileId(profileIds, isInIgnored)
            // синхронизируем состояние блокировки для каждого профиля
            profileIds.forEach { profileId ->
                canBlockInteractor.blockUser(profileId)
            }
        }
        return result
    }

    /**
     * Fetches one contact from the server and saves it locally. A Success with no adapter or no
     * contact becomes Failure.
     */
    override suspend fun deleteContact(profileId: Long): Result<EmptyData> {
        logTrace("fetchContactByProfileId for $profileId")
        val result = graphQl.getContact(profileId)
            .toResultMapped(transform = ::passContactAdapter)
        when (result) {
            is Result.Success -> {
                result.data?.contact?.let {
                    contactsDao.saveContact(it)
                } ?: return Result.Failure()
            }
            is Result.Failure -> return Result.Failure()
            else -> return Result.Success()
        }
        return Result.Success()
    }

    /**
     * Local only: sets the stored last message to null without calling the server.
     */
    override suspend fun clearHistory(profileId: Long) {
        logTrace("notifyContactMessagesCleared")
        contactsDao.setLastMessage(profileId = profileId, null)
    }

    /**
     * The same profile ids go to the server and, on success, to the local removal.
     */
    override suspend fun deleteContacts(creds: List<ContactCreds>): Result<EmptyData> {
        logTrace("removeContacts")
        val result = graphQl.removeContacts(creds.toProfileIds()).toEmptyResult()

        if (result is Result.Success) {
            contactsDao.removeContactsByProfileIds(creds.toProfileIds())
        }
        return result
    }

    /**
     * isInFavourite false removes the profiles from favourites and true adds them. The local flag
     * changes only on success.
     */
    override suspend fun setFavourite(
        profileIds: List<Long>,
        isInFavourite: Boolean,
    ): Result<EmptyData> {
        logTrace("setProfilesIsInFavourite")
        val result = if (isInFavourite.not()) {
            graphQl.removeContactsFromFavorites(profileIds)
        } else {
            graphQl.addContactsToFavorites(profileIds)
        }.toEmptyResult()
        if (result is Result.Success) {
            contactsDao.setIsInFavoriteByProfileId(profileIds, isInFavourite)
        }
        return result
    }

    /**
     * Local only: marks the given profiles as ignored instead of deleting their rows.
     */
    override suspend fun removeContactsByIds(profileIds: List<Long>) {
        logTrace("notifyProfilesMovedToIgnored")
        contactsDao.setIsInIgnoreByProfileId(profileIds, true)
    }

    override suspend fun getContactForList(profileId: Long): ContactForListDBO? {
        return contactsDao.getContactForListByProfileId(profileId)
    }

    /**
     * Local only: deletes the rows for these profile ids.
     */
    override suspend fun markContactsRead(profileIds: List<Long>) {
        logTrace("notifyContactsDeleted")
        contactsDao.removeContactsByProfileIds(profileIds)
    }

    /**
     * Requests the first page with no cursor and no change time, then replaces the filter's rows
     * and paging info with it.
     */
    override suspend fun applyFilter(filter: ContactFilter): Result<EmptyData> {
        logTrace("refresh contacts for $filter")
        val result =
            graphQl.getContacts(null, null, PAGE_SIZE, filter)
                .toResultMapped(transform = ::refreshAdapter)

        when (result) {
            is Result.Success -> {
                val adapter = result.data ?: return Result.Failure()
                // Runs once per instance: the flag must be false, the filter must be ALL, and the
                // first page must hold at least 3 contacts. For example, 3 contacts pass and 2 do
                // not. It then enables notifications and sends the analytics event.
                if (!hasSentContactsFlag && filter == ContactFilter.ALL && adapter.contacts.size >= MIN_CONTACTS_SIZE) {
                    hasSentContactsFlag = true
                    accountGateway.setNotificationsEnabled(true)
                    analyticsManager.sendThreeContactsStatistics()
                }

                contactsMutex.withLock {
                    // Overwrites the stored paging info with the fresh first page instead of
                    // merging it with what was saved before.
                    sessionSettings.saveContactPagingInfo(filter, adapter.pagingInfo)
                }
                // Clears this filter's rows before inserting, so rows missing from the new first
                // page are removed locally.
                contactsDao.clearFilterAndAddContacts(filter, adapter.contacts)
                // пустая страница: оповещаем подписчиков этого фильтра
                if (adapter.contacts.isEmpty()) {
                    filterState.emit(filter)
                    filterState.emit(null)
                }
                // Counters come from the same response; deleteByFilter never updates them.
                updateCounters(adapter.countersAdapter.counters)
                return Result.Success()
            }
            is Result.Failure -> return Result.Failure()
            else -> return Result.Success()
        }
    }

    override suspend fun updateLastMessage(
        profileId: Long,
        newLastMessage: Message,
        messagesCount: Int,
    ) {
        // A null message text becomes an empty string, and isUnread is stored as isNew.
        contactsDao.setLastMessage(
            profileId = profileId,
            lastMessage = with(newLastMessage) {
                    LastMessageDBO(
                        id = id,
                        timestamp = timeCreated,
                        type = type,
                        text = message ?: "",
                        isIncoming = isIncoming,
                        isNew = isUnread
                    )
                }
        )
    }

    /**
     * Fetches up to 100 contacts changed since the stored lastChangeTime (null counts as 0) and
     * adds them. With no stored paging info it runs a full applyFilter instead.
     */
    override suspend fun resetByFilter(filter: ContactFilter): Result<EmptyData> {
        logTrace("fetchLatestChanges for $filter")
        val pagingInfo = sessionSettings.getContactPagingInfo(filter) ?: return applyFilter(filter)

        val result =
            graphQl.getContacts(
                after = null,
                fromChangeTime = pagingInfo.lastChangeTime ?: 0,
                limit = CHANGES_PAGE_SIZE,
                filter = filter
            ).toResultMapped(transform = ::latestChangesAdapter)
        when (result) {
            is Result.Success -> {
                val adapter = result.data ?: return Result.Failure()
                logTrace("fetchLatestChanges  for $filter \n" +
                    "contacts size = ${adapter.contacts.size}\n" +
                    "paging info = ${adapter.pagingInfo}")
                contactsMutex.withLock {
                    val newLoadedContactPagingInfo =
                        sessionSettings.getContactPagingInfo(filter) ?: return Result.Success()

                    // Only lastChangeTime and isEmpty change, and endCursor stays as stored so
                    // deleteByFilter keeps its place. For example, stored 500 and changes at 800
                    // give 800, and isEmpty stays true only if both were empty.
                    sessionSettings.saveContactPagingInfo(
                        filter,
                        newLoadedContactPagingInfo.copy(
                            lastChangeTime = max(
                                newLoadedContactPagingInfo.lastChangeTime ?: 0,
                                adapter.pagingInfo.lastChangeTime ?: 0
                            ),
                            isEmpty = newLoadedContactPagingInfo.isEmpty && adapter.pagingInfo.isEmpty
                        )
                    )
                }
                contactsDao.addContacts(filter, adapter.contacts)

                updateCounters(adapter.countersAdapter.counters)
                return Result.Success()
            }
            is Result.Failure -> return Result.Failure()
            else -> return Result.Success()
        }
    }

    override suspend fun setUnread(
        creds: List<ContactCreds>,
        hasUnread: Boolean,
    ): Result<EmptyData> {
        logTrace("setContactHasUnread")

        // The server calls take contact ids, while the local update uses profile ids from the same
        // creds.
        val result = if (hasUnread.not()) {
            graphQl.markContactsAsRead(creds.toContactIds())
        } else {
            graphQl.markContactsAsUnread(creds.toContactIds())
        }.toEmptyResult()
        if (result is Result.Success) {
            contactsDao.setHasUnreadByProfileIds(creds.toProfileIds(), hasUnread)
        }
        return result
    }

    /**
     * Fetches only the counters. A Success with null data, or a result that is neither Success nor
     * Failure, still returns Success and leaves countersState unchanged.
     */
    override suspend fun refreshContacts(): Result<EmptyData> {
        val result = graphQl.getContactCounters().toResultMapped(transform = ::toContactListCounters)
        when (result) {
            is Result.Success -> result.data?.let { updateCounters(it) }
            is Result.Failure -> return Result.Failure()
            else -> Unit
        }
        return Result.Success()
    }

    /**
     * combine emits only after both sources have emitted once, and the starting null of
     * filterState meets that. After that it re-emits on every DAO list and on each filterState
     * value equal to this filter or null. Paging info is read from sessionSettings on each
     * emission, so it reflects the latest save at that moment.
     */
    override fun observeContacts(filter: ContactFilter): Flow<ContactListData> {
        return combine(
            contactsDao.getContactsForList(filter),
            filterState.filter { it == filter || it == null }
        ) { list, _ ->
            list
        }.map { list ->
            ContactListData(
                contacts = list,
                pagingInfo = sessionSettings.getContactPagingInfo(filter)
            )
        }
    }

    /**
     * Local only: clears the unread flag for a single profile.
     */
    override suspend fun markContactRead(profileId: Long) {
        logTrace("notifyClearUnreadCounter")
        contactsDao.setHasUnreadByProfileIds(profileIds = listOf(profileId), hasUnread = false)
    }

    companion object {
        /**
         * PAGE_SIZE serves first and following pages, CHANGES_PAGE_SIZE serves change pulls, and
         * MIN_CONTACTS_SIZE is the threshold for the one-time step in applyFilter.
         */
        private const val PAGE_SIZE = 20
        private const val CHANGES_PAGE_SIZE = 100
        private const val MIN_CONTACTS_SIZE = 3

        /**
         * Mappers passed to toResultMapped. All but the last return the adapter unchanged, and
         * toContactListCounters returns null for a null adapter.
         */
        private fun passContactAdapter(adapter: ContactAdapter?) = adapter
        private fun loadMoreAdapter(adapter: ContactsAdapter?) = adapter
        private fun refreshAdapter(adapter: ContactsAdapter?) = adapter
        private fun latestChangesAdapter(adapter: ContactsAdapter?) = adapter
        private fun toContactListCounters(adapter: ContactCountersAdapter?) = adapter?.counters
    }
}
