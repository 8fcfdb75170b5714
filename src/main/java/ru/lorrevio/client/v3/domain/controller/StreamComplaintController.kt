package ru.lorrevio.client.v3.domain.controller

import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.api.data.IApiData
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.GetStreamComplaintTypesResponse
import unnamed.ComplaintsCallback
import unnamed.NetworkManager

/**
 * Complaints about streams: the complaint types to offer, and the sending of a complaint.
 */
class StreamComplaintController(
    private val networkManager: NetworkManager
) : BaseController() {

    fun loadComplaints(callback: ComplaintsCallback) {
        val apiCall = networkManager.getStreamComplaintTypes(ComplaintTypesCallback())
        bindAndExecute(apiCall, callback)
    }

    fun loadPendingComplaints(callback: ComplaintsCallback) {
        val apiCall = networkManager.getStreamPendingComplaintTypes(ComplaintTypesCallback())
        bindAndExecute(apiCall, callback)
    }

    fun complain(streamId: Int, complaintType: String, callback: Callbacks.ApiCallback) {
        val apiCall = networkManager.complainOnStream(ComplainCallback(), streamId, complaintType)
        bindAndExecute(apiCall, callback)
    }

    private inner class ComplaintTypesCallback : OftenApiResponse<GetStreamComplaintTypesResponse, ComplaintsCallback>() {
        override fun getCallback(): ComplaintsCallback? = findCallback(this)

        override fun onResponse(responseData: GetStreamComplaintTypesResponse, callback: ComplaintsCallback) {
            callback.onComplaintsLoaded(responseData)
        }

        override fun onErrorResponse(processErrorInfo: ProcessErrorInfo, callback: ComplaintsCallback) {
            callback.onError(processErrorInfo)
        }
    }

    private inner class ComplainCallback : NullableApiResponse<IApiData, Callbacks.ApiCallback>() {
        override fun getCallback(): Callbacks.ApiCallback? = findCallback(this)

        // A body and an empty response both mean the complaint was taken.
        override fun onResponse(responseData: IApiData, callback: Callbacks.ApiCallback) {
            callback.onSuccess(null)
        }

        override fun handleNullResponse(callback: Callbacks.ApiCallback) {
            callback.onSuccess(null)
        }

        override fun onErrorResponse(processErrorInfo: ProcessErrorInfo, callback: Callbacks.ApiCallback) {
            callback.onError(processErrorInfo)
        }
    }
}
