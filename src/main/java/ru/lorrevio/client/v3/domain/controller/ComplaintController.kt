/*
 * Wraps three complaint network calls so that each result reaches a caller's callback: complaint
 * states for a profile, the list of causes for a complaint, and sending a complaint with a chosen
 * cause. Each method builds a ControllerApiResponse listener, asks MambaNetworkCallsManager for a
 * request built around that listener, and passes the request and the caller's callback to
 * bindAndExecute. The listener does not hold the callback. It looks the callback up through
 * findCallback(this) the first time a response or error arrives, which is after bindAndExecute has
 * run. Errors reach the callback only when isErrorResolvable is false.
 */
package ru.lorrevio.client.v3.domain.controller

import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.model.api.ComplaintType
import ru.lorrevio.client.util.LogHelper
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.ApiResponseCallback
import ru.lorrevio.client.v2.network.api.data.IApiData
import ru.lorrevio.client.v2.network.api.data.IComplaintCausesList
import ru.lorrevio.client.v2.network.MambaNetworkCallsManager
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.ComplaintsStateResponse

@Deprecated("")
@Singleton
class ComplaintController @Inject constructor(
    private val networkManager: MambaNetworkCallsManager,
    private val api6: Api6
) : BaseController() {

    /**
     * Builds the listener shared by the complaint-states request. It is public so it can be
     * created apart from sendComplaint.
     */
    fun createComplaintsStatesListener(): ApiResponseCallback<ComplaintsStateResponse> {
        return object : ControllerApiResponse<ComplaintsStateResponse>() {

            /**
             * The lookup is lazy and uses as?, so a callback of another class gives null, and the
             * response is then dropped without any report.
             */
            private val callback by lazy { findCallback(this) as? Callbacks.ObjectCallback<ComplaintsStateResponse> }

            override fun handleResponse(responseData: ComplaintsStateResponse?) {
                // A null body is passed on as null and is not treated as an error.
                callback?.onObjectLoaded(responseData)
            }

            override fun processError(processErrorInfo: ProcessErrorInfo) {
                // When isErrorResolvable is true, nothing is reported here. An unresolvable error
                // is logged and forwarded only if a callback was found.
                if (!isErrorResolvable) {
                    callback?.let {
                        LogHelper.logWtf(TAG, "Failed to load: complaints status")
                        it.onError(processErrorInfo)
                    }
                }
            }
        }
    }

    @Deprecated("")
    fun sendComplaint(anketaId: Long, complaintType: ComplaintType, callback: Callbacks.ObjectCallback<ComplaintsStateResponse>) {
        // Each call gets a new listener, and the request is built around it before the request and
        // callback are bound together.
        val listener = createComplaintsStatesListener()
        val complaintsStatesRequest = networkManager.getComplaintsStates(anketaId, complaintType, listener)
        bindAndExecute(complaintsStatesRequest, callback)
    }

    /**
     * The causes a complaint about the entity can give; the list reaches the callback as loaded,
     * a null body included.
     */
    fun requestComplaintCauses(
        violatorId: Long,
        complaintType: ComplaintType,
        entityId: Long,
        callback: Callbacks.ObjectCallback<IComplaintCausesList>
    ) {
        // Same pattern as the states listener, with the callback cast to the causes-list type.
        val listener = object : ControllerApiResponse<IComplaintCausesList>() {
            private val callback by lazy { findCallback(this) as? Callbacks.ObjectCallback<IComplaintCausesList> }

            override fun handleResponse(responseData: IComplaintCausesList?) {
                callback?.onObjectLoaded(responseData)
            }

            override fun processError(processErrorInfo: ProcessErrorInfo) {
                if (!isErrorResolvable) {
                    callback?.let {
                        LogHelper.logWtf(TAG, "Failed to load: complaint causes")
                        it.onError(processErrorInfo)
                    }
                }
            }
        }
        // The ids and type are passed unchanged to the network layer. The request exists before
        // bindAndExecute pairs it with the callback.
        bindAndExecute(networkManager.getComplaintCauses(violatorId, complaintType, entityId, listener), callback)
    }

    /**
     * Sends a complaint with the chosen cause; the server's message reaches the callback.
     */
    fun sendComplaint(
        violatorId: Long,
        complaintType: ComplaintType,
        entityId: Long,
        causeId: Int,
        callback: Callbacks.ApiCallback
    ) {
        // The listener's response type is IApiData, but only its message field is used.
        val listener = object : ControllerApiResponse<IApiData>() {
            private val callback by lazy { findCallback(this) as? Callbacks.ApiCallback }

            override fun handleResponse(responseData: IApiData?) {
                // A null body gives onSuccess(null) rather than an error.
                callback?.onSuccess(responseData?.message)
            }

            override fun processError(processErrorInfo: ProcessErrorInfo) {
                if (!isErrorResolvable) {
                    callback?.let {
                        LogHelper.logWtf(TAG, "Failed to send: complaint")
                        it.onError(processErrorInfo)
                    }
                }
            }
        }
        // causeId is passed through as is; this method does not check that it came from
        // requestComplaintCauses.
        bindAndExecute(networkManager.sendComplaint(violatorId, complaintType, entityId, causeId, listener), callback)
    }

    companion object {
        /**
         * Log tag shared by all three listeners.
         */
        private val TAG = ComplaintController::class.java.simpleName
    }
}
