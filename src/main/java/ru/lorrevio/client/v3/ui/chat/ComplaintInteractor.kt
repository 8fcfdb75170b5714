/*
 * Wraps complaint-related Api6 calls and exposes their outcomes both as suspend return values and
 * through LiveData. checkComplaintAvailability fetches states via getComplaintsStates, reduces
 * them to a boolean and posts it to complaintAvailabilityView. getComplaintCauses and
 * sendComplaint convert responses into Result without further handling. notifyIgnored removes a
 * contact from the repository on the main scope without waiting for it. The causes and ignored
 * event holders are only handed out through getters; nothing in this class posts to them.
 */
package ru.lorrevio.client.v3.ui.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

import kotlinx.coroutines.launch

import ru.lorrevio.client.core_module.contacts.IContactRepository
import ru.lorrevio.client.core_module.toEmptyResult
import ru.lorrevio.client.core_module.toResult
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.model.api.ComplaintType
import ru.lorrevio.client.v2.network.api.data.IComplaintCausesList
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.SendComplaintRequest
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.ComplaintsStateResponse
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.utils.EmptyData
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData

class ComplaintInteractor @Inject constructor(
    private val contactRepository: IContactRepository,
    private val api6: Api6,
    private val scopes: Scopes,
) {
    /**
     * Written only by checkComplaintAvailability.
     */
    private val complaintAvailability = MutableLiveData<Boolean>()
    val complaintAvailabilityView: LiveData<Boolean> = complaintAvailability
    private val complaintCauses = EventLiveData<IComplaintCausesList>()
    private val ignoredEvent = NoDataEventLiveData()

    suspend fun checkComplaintAvailability(
        recipientId: Long,
        complaintType: ComplaintType? = ComplaintType.ANKETA
    ): Boolean {
        val result = when (val response = getComplaintsStates(recipientId, complaintType)) {
            is Result.Success -> {
                // A missing body, missing permissions or a null flag all count as not allowed.
                val allowed = response.data?.permissions?.isAllowedToComplain ?: false
                allowed
            }
            is Result.Failure -> false
        }
        // postValue delivers the value later on the main thread, so it can be called from any
        // coroutine context; the return value gives the caller the result immediately.
        complaintAvailability.postValue(result)
        return result
    }

    suspend fun getComplaintCauses(profileId: Long, complaintType: ComplaintType, entityId: Long):
            Result<IComplaintCausesList> {
        val res = api6.getComplaintCausesSus(profileId, complaintType, entityId).toResult()
        return res
    }

    fun getIgnoredEvent(): NoDataEventLiveData = ignoredEvent

    suspend fun getComplaintsStates(
        anketaId: Long,
        complaintType: ComplaintType?
    ): Result<ComplaintsStateResponse> {
        val res = api6.getComplaintsStatesGeneralSus(anketaId, complaintType).toResult()

        // Failures are logged here, so callers of this method and checkComplaintAvailability get
        // the log without doing it themselves.
        if (res is Result.Failure) {
            res.logTrace("Loading complaint state error")
        }

        return res
    }

    fun getComplaintCausesEvent(): EventLiveData<IComplaintCausesList> = complaintCauses

    fun notifyIgnored(userId: Long) {
        logTrace("Contact $userId added to ignored")
        // Fire-and-forget: the method returns before the contact is removed, and any failure
        // surfaces only inside the launched coroutine.
        scopes.mainScope.launch {
            contactRepository.removeContactsByIds(listOf(userId))
        }
    }
    
    suspend fun sendComplaint(
        complaintId: Int,
        complaintType: ComplaintType,
        profileId: Long,
        entityId: Long
    ): Result<EmptyData> {
        // The profile being reported becomes the violator, and complaintId is sent as the cause.
        val body = SendComplaintRequest(
            violatorId = profileId,
            type = complaintType,
            cause = complaintId,
            entityId = entityId,
        )

        // toEmptyResult keeps only success or failure and drops any response body.
        val res = api6.sendComplaintSus(body).toEmptyResult()

        return res
    }
}
