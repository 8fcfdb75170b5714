/*
 * Declares the account events repository. It exposes per-group event Flows plus summary and
 * metadata Flows, first-page and next-page loading, counters, photo likes and cache clearing. It
 * extends CacheableRepository, and likePhoto returns the LikeResult type nested in
 * AccountEventRepositoryImpl.
 */
package ru.lorrevio.client.core_module.event

import kotlinx.coroutines.flow.Flow
import ru.lorrevio.client.core_module.paging.ListPagingData
import ru.lorrevio.client.model.api.graphql.account.event.IAccountCounters
import ru.lorrevio.client.model.api.graphql.account.event.IAccountEvent
import ru.lorrevio.client.model.api.graphql.account.event.IAccountEventSummary
import ru.lorrevio.client.repository_module.common.CacheableRepository
import ru.lorrevio.client.repository_module.event.AccountEventRepositoryImpl
import ru.lorrevio.client.repository_module.event.AccountEventsMetadata
import ru.lorrevio.client.v3.domain.utils.EmptyData
import ru.lorrevio.client.v3.domain.utils.Result

interface AccountEventRepository : CacheableRepository {
    fun getAccountEventsFlow(group: AccountEventGroup): Flow<List<IAccountEvent>?>
    fun getSummaryFlow(): Flow<IAccountEventSummary?>
    fun getMetadata(): Flow<AccountEventsMetadata?>
    /**
     * When a caller omits updateCounter, it is false.
     */
    suspend fun refreshLast(group: AccountEventGroup, updateCounter: Boolean = false)
    suspend fun loadFirstPage(group: AccountEventGroup): Result<ListPagingData>
    /**
     * Both paging calls wrap ListPagingData in Result: canLoadMore says whether another page can
     * follow, and emptyConfirmed marks an empty result as confirmed.
     */
    suspend fun loadNextPage(group: AccountEventGroup): Result<ListPagingData>
    suspend fun clearGroup(group: AccountEventGroup): Result<EmptyData?>
    /**
     * ignoreApiEvents has no default, so every caller must pass it, and the result may be null.
     */
    suspend fun getCounters(ignoreApiEvents: Boolean): IAccountCounters?
    /**
     * Drops the published counters until the next load brings new ones.
     */
    fun resetCounters()
    suspend fun likePhoto(photoId: Long): AccountEventRepositoryImpl.LikeResult
    /**
     * Drops the cached events.
     */
    suspend fun clear()
}
