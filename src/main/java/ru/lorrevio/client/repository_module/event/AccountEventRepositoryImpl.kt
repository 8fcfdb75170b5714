/*
 * Keeps account events paged per group: each page is fetched over GraphQL, written to the local DB
 * source, and read back by callers through the DB flow rather than from return values. An
 * in-memory cursor per group links the calls. loadFirstPage resets the cursor, fetches the first
 * page and featured photos at the same time, publishes metadata and summary counters through state
 * flows, then replaces the group's cache. loadNextPage then continues from the stored cursor.
 * refreshLast re-fetches the first page and saves it without clearing or moving the cursor.
 * likePhoto marks the photo as liked locally before the request and undoes the mark on error.
 */
package ru.lorrevio.client.repository_module.event

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.core_module.toResult
import ru.lorrevio.client.core_module.event.AccountEventDbSource
import ru.lorrevio.client.core_module.event.AccountEventGroup
import ru.lorrevio.client.core_module.event.AccountEventRepository
import ru.lorrevio.client.core_module.paging.ListPagingData
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.model.api.graphql.account.event.IAccountCounters
import ru.lorrevio.client.model.api.graphql.account.event.IAccountEvent
import ru.lorrevio.client.model.api.graphql.account.event.IAccountEventSummary
import ru.lorrevio.client.model.api.graphql.account.event.IAccountEvents
import ru.lorrevio.client.network_module.GraphQl
import ru.lorrevio.client.v2.network.api.error.data.VipLimitErrorData
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.VoteRequest
import ru.lorrevio.client.v2.network.api.retrofit.response.RetrofitErrorResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.FeaturedPhotos
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.utils.EmptyData
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.domain.utils.getDataOrNull

@Singleton
class AccountEventRepositoryImpl @Inject constructor(
    private val dbSource: AccountEventDbSource,
    private val graphQl: GraphQl,
    private val api6: Api6,
    private val scopes: Scopes
) : AccountEventRepository {

    /**
     * Shared by loadFirstPage, which resets and sets it, and loadNextPage, which reads and
     * advances it; it lives only as long as this singleton.
     */
    private val cursorHolder = GroupsCursorHolder()
    /**
     * Stays null until a first-page fetch returns data; resetCounters puts it back to null.
     */
    private val summary = MutableStateFlow<IAccountEventSummary?>(null)
    /**
     * Overwritten on every first-page fetch, with null whenever the events response failed or
     * carried no metadata.
     */
    private val metadata = MutableStateFlow<AccountEventsMetadata?>(null)

    override fun getAccountEventsFlow(group: AccountEventGroup): Flow<List<IAccountEvent>?> {
        return dbSource.getAccountEventsFlow(group)
    }

    override suspend fun hasCache(): Boolean {
        // Only the ALL group is counted, so rows cached under other groups alone don't make this
        // true.
        return dbSource.count(AccountEventGroup.ALL) > 0
    }

    override suspend fun getCounters(ignoreApiEvents: Boolean): IAccountCounters? {
        // Any failure comes back as null, not as an error.
        return graphQl.getAccountCounters(ignoreApiEvents).toResult().getDataOrNull()
    }

    /**
     * The mutable flow itself is returned, so callers can emit into it as well.
     */
    override fun getMetadata() = metadata

    override fun getSummaryFlow() = summary

    override fun resetCounters() {
        summary.value = null
    }

    override suspend fun likePhoto(photoId: Long): LikeResult {
        // Marked before the network call so the like shows at once; the error branch below undoes
        // it.
        dbSource.markLiked(photoId, true)
        // Every result that is not ApiResult.Error counts as success.
        return when (val result = api6.postVoteLike(photoId, VoteRequest.createBySource(2))) {
            is ApiResult.Error -> {
                dbSource.markLiked(photoId, false)
                // The limit is found only when the error body is a RetrofitErrorResponse whose
                // data is VipLimitErrorData; otherwise it is null.
                val limit = ((result.apiError?.response as? RetrofitErrorResponse)?.data as? VipLimitErrorData)?.limit
                // 301 is the limit of a non-VIP user and 302 the limit of a VIP user.
                when (result.apiError?.errorCode) {
                    301 -> {
                        LikeResult.NonVipLimitReached(isVip = false, limit = limit)
                    }

                    302 -> {
                        LikeResult.VipLimitReached(isVip = true, limit = limit)
                    }

                    else -> LikeResult.Error
                }
            }

            else -> LikeResult.Success
        }
    }

    override suspend fun clear() {
        dbSource.clear()
    }

    override suspend fun loadNextPage(group: AccountEventGroup): Result<ListPagingData> {
        logTrace("loadNextPage")
        // Null for a group that was never loaded or was just reset.
        val nextCursor = cursorHolder.getCursor(group)

        val accountEvents = graphQl.getAccountEvents(20, group, nextCursor).toResult()

        return when (accountEvents) {
            is Result.Failure -> {
                // The cursor is left alone, so a retry asks for the same page.
                accountEvents
            }

            is Result.Success -> {

                val data = accountEvents.data

                if (data != null) {
                    val events = data.events

                    // Если события пустые, то это конец списка
                    if (events.isEmpty()) Result.Success(ListPagingData(false, true))
                    else {
                        // The cursor moves only on a non-empty page. save is used rather than
                        // clearAndSave, so rows already cached for the group are not cleared here.
                        cursorHolder.setCursor(group, data.lastCursor)
                        dbSource.save(events, group)
                        // For example, 20 events with hasNextPage false give canLoadMore false and
                        // emptyConfirmed false.
                        Result.Success(ListPagingData(data.hasNextPage, false))
                    }
                } else {
                    // A success that has no data is turned into a failure.
                    Result.Failure()
                }
            }
        }
    }

    override suspend fun refreshLast(group: AccountEventGroup, updateCounter: Boolean) {
        logTrace("refreshLast")
        // Fetches the first page again without resetting the cursor, so paging further down is
        // unaffected.
        val events = loadFirstEventsPage(group)
        when (events) {
            is Result.Failure -> {
                events
            }

            is Result.Success -> {
                val data = events.data
                when {
                    data != null -> {
                        // Summary counters are updated even when the page has no events.
                        updateByData(data)
                        val newEvents = data.events
                        // An empty page leaves the cache as it is, unlike loadFirstPage, which
                        // clears it.
                        if (newEvents.isNotEmpty()) {
                            dbSource.save(newEvents, group)
                        }
                        Result.Success(Unit)
                    }

                    else -> Result.Failure()
                }
            }
        }
    }

    override suspend fun loadFirstPage(group: AccountEventGroup): Result<ListPagingData> {
        logTrace("refresh")
        // The reset happens before the fetch, so after a failed load the cursor for the group
        // stays null.
        cursorHolder.reset(group)
        return when (val result = loadFirstEventsPage(group = group)) {
            is Result.Failure -> result
            is Result.Success -> {
                result.data
                    ?.let { data ->
                        updateByData(data)
                        val events = data.events
                        if (events.isEmpty()) {
                            // An empty first page wipes the group's cache and marks the empty
                            // state as confirmed.
                            dbSource.clearAndSave(emptyList(), group)
                            Result.Success(
                                ListPagingData(
                                    canLoadMore = false,
                                    emptyConfirmed = true
                                )
                            )
                        } else {
                            cursorHolder.setCursor(group, data.lastCursor)
                            dbSource.clearAndSave(events, group)
                            Result.Success(
                                ListPagingData(
                                    canLoadMore = data.hasNextPage,
                                    emptyConfirmed = false
                                )
                            )
                        }
                    }
                    ?: Result.Failure()
            }
        }
    }

    /**
     * markHitListAsRead is called whatever the group argument is.
     */
    override suspend fun clearGroup(group: AccountEventGroup): Result<EmptyData> {
        // todo add support group
        when (val result = graphQl.markHitListAsRead().toResult()) {
            is Result.Failure -> {
                return result
            }

            is Result.Success -> {
                return when {
                    // Only non-null data from the call counts as success.
                    result.data != null -> {
                        logTrace("Account events set as read")
                        Result.Success(EmptyData)
                    }

                    else -> Result.Failure()
                }
            }
        }
    }

   /**
    * Both requests run at the same time on the IO dispatcher, and the method waits for both. A
    * featured-photos failure only leaves the impression sums null; the returned result is always
    * the events response.
    */
   private suspend fun loadFirstEventsPage(group: AccountEventGroup): Result<IAccountEvents?> =
        withContext(scopes.ioDispatcher) {
            val loadAccountEvents = async { graphQl.getAccountEvents(20, group).toResult() }
            val loadFeaturedPhotos = async { api6.featuredPhotos().toResult() }
            val accountEventsResponse = loadAccountEvents.await()
            val featuredPhotosResponse = loadFeaturedPhotos.await()
            val newMetadata = buildMetadata(accountEventsResponse.getDataOrNull(), featuredPhotosResponse.getDataOrNull())
            // Emitted even when null, so earlier metadata is replaced on every call.
            getMetadata().emit(newMetadata)
            accountEventsResponse
        }

    /**
     * Wraps the total and unread counters into one summary object for the summary flow.
     */
    private suspend fun updateByData(data: IAccountEvents?) {
        if (data == null) return
        val totalCounters = data.totalCounters
        val unreadCounters = data.unreadCounters
        getSummaryFlow().emit(
            object : IAccountEventSummary {
                override val total = totalCounters
                override val unread = unreadCounters
            }
        )
    }

    /**
     * Returns null when the events or their metadata are missing; featured photos are optional.
     */
    private fun buildMetadata(accountEvent: IAccountEvents?, featuredPhotos: FeaturedPhotos?): AccountEventsMetadata? {
        if (accountEvent == null) return null
        val accountEventMetadata = accountEvent.metadata
        if (accountEventMetadata == null) return null

        // Only active photos are summed. For example, an active photo with 100 total impressions
        // and an inactive one with 50 give 100. A null response makes both sums null, and an empty
        // list makes them 0.
        val activeFeaturePhotoDataList = featuredPhotos?.photos?.filter { it.isActive }
        val totalImpressions = activeFeaturePhotoDataList?.sumOf { it.impressionsTotal }
        val doneImpressions = activeFeaturePhotoDataList?.sumOf { it.impressionsDone }

        return AccountEventsMetadata(
            numberOfVotesMade = accountEventMetadata.numberOfVotesMade,
            numberOfVotesTarget = accountEventMetadata.numberOfVotesTarget,
            limitRenewalInSeconds = accountEventMetadata.limitRenewalInSeconds,
            limitRenewalTimeReceivedInMs = accountEventMetadata.limitRenewalTimeReceivedInMs,
            eventsCount = accountEventMetadata.eventsCount,
            featuredPhotosImpressionsTotal = totalImpressions,
            featuredPhotosImpressionsDone = doneImpressions,
            mainPhotoUrl = accountEventMetadata.mainPhotoUrl,
            mainPhotoModerationStatus = accountEventMetadata.mainPhotoModerationStatus
        )
    }


    /**
     * Group-to-cursor map: a missing key and a reset key both read as null.
     */
    class GroupsCursorHolder {

        private val cursors = mutableMapOf<AccountEventGroup, String?>()

        fun getCursor(group: AccountEventGroup): String? = cursors[group]

        fun reset(group: AccountEventGroup) = setCursor(group, null)

        fun setCursor(group: AccountEventGroup, cursor: String?) {
            cursors[group] = cursor
        }
    }

    /**
     * isVip is fixed by which branch of likePhoto built the result: false with error code 301,
     * true with 302.
     */
    sealed class LikeResult {
        data object Success : LikeResult()

        data object Error : LikeResult()

        data class VipLimitReached(val isVip: Boolean, val limit: Int?) : LikeResult()

        data class NonVipLimitReached(val isVip: Boolean, val limit: Int?) : LikeResult()
    }
}
