/*
 * Declares the contract for contact requests. Flows expose the request list and the total count,
 * and suspend calls load, approve, decline and clear.
 */
package ru.lorrevio.client.core_module.contacts.request

import kotlinx.coroutines.flow.Flow
import ru.lorrevio.client.v3.domain.utils.Result

interface ContactRequestRepository {

    enum class ResultType {
        SUCCESS,
        COMMON_ERROR,
        ERROR_EMPTY_RESULTS
    }

    /**
     * Approve and decline both return this, pairing the outcome type with onReviewRemaining.
     */
    data class ReviewResult(val resultType: ResultType, val onReviewRemaining: Int)

    fun getContactRequestsFlow(): Flow<List<ContactRequestModel>>

    fun getTotalCountFlow(): Flow<Int>

    suspend fun setTotalCount(value: Int)

    fun updateRequestsTotalCount()

    suspend fun loadContactRequests(isRefresh: Boolean): Result<ResultType>

    suspend fun approveRequest(initiatorUserId: Long, photoId: Long): Result<ReviewResult>

    suspend fun declineRequest(initiatorUserId: Long, photoId: Long): Result<ReviewResult>

    suspend fun clear()

}
