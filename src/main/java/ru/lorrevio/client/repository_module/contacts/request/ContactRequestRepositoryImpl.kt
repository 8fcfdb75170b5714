/*
 * Repository for contact requests that pairs a local database source with a network API. The
 * request list is read straight from the database flow, while loading fetches up to 10 requests
 * from the API, filtered by three profile-status keys, and writes them to the database so flow
 * observers see them. Approving or declining first marks the request in the database, then sends
 * the decision to the API, and reports the database's pending count. A separate in-memory state
 * flow holds a total counter that callers can set directly or refresh from the API in the
 * background.
 */
package ru.lorrevio.client.repository_module.contacts.request

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.toResult
import ru.lorrevio.client.core_module.toResultMapped
import ru.lorrevio.client.core_module.contacts.request.ContactRequestDbSource
import ru.lorrevio.client.core_module.contacts.request.ContactRequestModel
import ru.lorrevio.client.core_module.contacts.request.ContactRequestRepository
import ru.lorrevio.client.core_module.contacts.request.ContactRequestRepository.ResultType
import ru.lorrevio.client.core_module.contacts.request.ContactRequestRepository.ReviewResult
import ru.lorrevio.client.core_module.contacts.request.RequestStatus
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.model.api.ProfileStatusType
import ru.lorrevio.client.v2.network.api.data.IApiData
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ContactRequestConsiderRequest
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.domain.utils.getDataOrNull

@Singleton
class ContactRequestRepositoryImpl @Inject constructor(
    private val dbSource: ContactRequestDbSource,
    private val api: Api6,
    private val scopes: Scopes,
) : ContactRequestRepository {

    /**
     * The flow is obtained once at construction, so every caller of getContactRequestsFlow
     * receives this same instance.
     */
    private val contactRequests: Flow<List<ContactRequestModel>> = dbSource.getContactRequestsFlow()
    /**
     * Starts at 0 until setTotalCount or updateRequestsTotalCount writes a value; as a StateFlow
     * it replays the latest value to new collectors and skips emitting a value equal to the
     * current one.
     */
    private val totalCountState = MutableStateFlow(0)
    private val totalCount: Flow<Int> = totalCountState

    override fun getContactRequestsFlow(): Flow<List<ContactRequestModel>> = contactRequests

    override fun getTotalCountFlow(): Flow<Int> = totalCount

    override suspend fun setTotalCount(value: Int) {
        totalCountState.value = value
    }

    override fun updateRequestsTotalCount() {
        // Fire-and-forget: the method returns before the request finishes, and a failed call or a
        // null totalCount leaves the current value unchanged.
        scopes.ioScope.launch {
            api.getContactRequestsTotalCounter()
                .toResultMapped { it?.totalCount }
                .getDataOrNull()
                ?.also { totalCountState.value = it }
        }
    }

    override suspend fun loadContactRequests(isRefresh: Boolean): Result<ResultType> {
        // A failure from the API is returned unchanged, and a success without data becomes
        // Failure(null, null) without touching the database; isRefresh only affects how the
        // database saves.
        return when (val apiResult = api.getContactRequests(limit = 10, statuses = onlineStatusKeys).toResult()) {
            is Result.Success -> {
                val apiData = apiResult.data ?: return Result.Failure(null, null)
                // The list is saved even when empty, so an empty response is still written before
                // ERROR_EMPTY_RESULTS is reported inside a Success.
                dbSource.save(apiData.requests, isRefresh)
                val type : ResultType
                if (apiData.requests.isEmpty()) {
                    type = ResultType.ERROR_EMPTY_RESULTS
                } else {
                    type = ResultType.SUCCESS
                }
                Result.Success(type)
            }

            is Result.Failure -> apiResult
        }
    }

    private suspend fun setRequestConsidered(initiatorUserId: Long, photoId: Long, requestStatus: RequestStatus): Result<ReviewResult> {
        // The local status changes before the API call and is not reverted if the call fails, so
        // the UI reflects the decision immediately.
        dbSource.setRequestConsidered(initiatorUserId, requestStatus)
        val apiResult = reviewRequest(initiatorUserId, photoId, requestStatus)

        val resultType : ResultType
        if (apiResult is Result.Success) {
            resultType = ResultType.SUCCESS
        } else {
            resultType = ResultType.COMMON_ERROR
        }
        // Always Success: an API failure only shows as COMMON_ERROR, and the pending count is read
        // after both steps so it includes the local change.
        return Result.Success(
            ReviewResult(
                resultType,
                dbSource.getPendingRequestsCount()
            )
        )
    }

    override suspend fun approveRequest(initiatorUserId: Long, photoId: Long): Result<ReviewResult> {
        return setRequestConsidered(initiatorUserId, photoId, RequestStatus.APPROVED)
    }

    override suspend fun declineRequest(initiatorUserId: Long, photoId: Long): Result<ReviewResult> {
        return setRequestConsidered(initiatorUserId, photoId, RequestStatus.DECLINED)
    }

    override suspend fun clear() {
        dbSource.clear()
    }

    private suspend fun reviewRequest(initiatorUserId: Long, photoId: Long, requestStatus: RequestStatus): Result<IApiData> {
        return when (requestStatus) {
            // PENDING sends nothing to the server and is treated as a success.
            RequestStatus.PENDING -> Result.Success()
            RequestStatus.APPROVED -> api.approveContactRequest(
                ContactRequestConsiderRequest(
                    userId = initiatorUserId, photoId = photoId
                )
            ).toResult()
            RequestStatus.DECLINED -> api.declineContactRequest(
                ContactRequestConsiderRequest(
                    userId = initiatorUserId, photoId = photoId
                )
            ).toResult()
        }
    }


    companion object {
        /**
         * joinToString uses its default ", " separator, giving one string such as "a, b, c" from
         * the three keys; this is passed as statuses.
         */
        private val onlineStatusKeys : String =
                        listOf(
                            ProfileStatusType.ONLINE.key,
                            ProfileStatusType.HAS_VERIFIED_PHOTOS.key,
                            ProfileStatusType.SPACE_TIME_LOCATION.key
                        ).joinToString()
    }
}
