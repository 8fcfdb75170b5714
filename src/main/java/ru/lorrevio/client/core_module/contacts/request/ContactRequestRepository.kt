package ru.lorrevio.client.core_module.contacts.request

import kotlinx.coroutines.flow.Flow
import unnamed.ContactRequest
import unnamed.RequestStatusData
import unnamed.Result2

interface ContactRequestRepository {

    enum class ResultType {
        SUCCESS,
        COMMON_ERROR,
        ERROR_EMPTY_RESULTS
    }

    /**
     * onReviewRemaining is how many requests are still waiting for review after this one.
     */
    data class ReviewResult(val resultType: ResultType, val onReviewRemaining: Int)

    fun getRequestCountFlow(): Flow<Int>

    /**
     * isRefresh asks for the list to be reloaded rather than extended.
     */
    suspend fun refresh(isRefresh: Boolean): Result2<ResultType>

    suspend fun fetchStatus(): Result2<RequestStatusData>

    suspend fun approveRequest(initiatorUserId: Int, photoId: Long): Result2<ReviewResult>

    suspend fun declineRequest(initiatorUserId: Int, photoId: Long): Result2<ReviewResult>

    fun getContactRequestsFlow(): Flow<List<ContactRequest>>

    /**
     * Replaces the count that getRequestCountFlow emits.
     */
    suspend fun updateRequestCount(newCount: Int)

    suspend fun clear()

}
