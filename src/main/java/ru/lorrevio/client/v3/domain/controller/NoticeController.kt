/*
 * Requests notice data from the server and can dispatch it for display, on the main coroutine
 * scope after the repository confirms the notice can be shown. Each public method turns its
 * arguments into a map of "data[...]" query parameters and passes it to loadNoticeDataInternal.
 * That method builds a fresh response listener per request, gives it to the network manager and
 * binds the resulting call to the caller's callback. When needToShow is true, the listener
 * converts the response into an ApiNotice and passes it to dispatchNotice before handing the
 * response to the callback. Errors go straight to the callback.
 */
package ru.lorrevio.client.v3.domain.controller

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.jvm.JvmOverloads

import kotlinx.coroutines.launch

import ru.lorrevio.client.core_module.notice.UniNoticeRepository
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.ObjectCallback
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.MambaNetworkCallsManager
import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v2.network.api.data.notice.ApiNotice
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.NoticeResponse
import ru.lorrevio.client.v3.domain.controller.notice.NoticeParams
import ru.lorrevio.client.v3.domain.network.resolve.FilterAlgorithm

@Deprecated("")
@Singleton
class NoticeController @Inject constructor(
    private val networkManager: MambaNetworkCallsManager,
    private val repository: UniNoticeRepository,
    private val scopes: Scopes
) : BaseController() {

    /**
     * A new listener is built for every request, and needToShow is captured here, so whether the
     * notice is dispatched is fixed when the request starts.
     */
    private fun createNoticeListener(needToShow: Boolean) =
        object : OftenApiResponse<NoticeResponse, ObjectCallback<INotice>>() {

            // The listener keeps no callback field; it gets one through findCallback(this), which
            // is why each call is passed to bindAndExecute together with the caller's callback.
            override fun getCallback(): ObjectCallback<INotice>? =
                findCallback(this)

            override fun onResponse(responseData: NoticeResponse, callback: ObjectCallback<INotice>) {
                if (needToShow) {
                    // The ApiNotice is filled from the response's id, type, payload, target screen
                    // and timestamp, in that constructor order.
                    val notice = ApiNotice(
                        responseData.noticeId,
                        responseData.type,
                        responseData.payload,
                        responseData.targetScreen,
                        responseData.timestamp
                    )

                    // Dispatch runs before the callback, so by the time onObjectLoaded fires the
                    // notice has already been handed on for display.
                    dispatchNotice(notice)
                }
                // The callback receives the full response whether or not needToShow was set.
                callback.onObjectLoaded(responseData)
            }

            override fun onErrorResponse(processErrorInfo: ProcessErrorInfo, callback: ObjectCallback<INotice>) {
                callback.onError(processErrorInfo)
            }
        }

    /**
     * Provide to controller callback AND [noticeId]
     * to get the info about uni notice.
     *
     * Important: if [needToShow] is set, this calls [showNotice] AFTER server response.
     */
    @Deprecated("")
    @JvmOverloads
    fun loadNotice(
        noticeId: String?,
        needToShow: Boolean = false,
        callback: ObjectCallback<INotice>,
        data: NoticeParams? = null,
        delayNotice: Boolean = false
    ) {
        // An empty parameter map becomes null, as does a null data argument, so the request is
        // then sent without extra query parameters.
        val params: Map<String, String>? = data?.toQueryParams()?.takeIf { it.isNotEmpty() }
        loadNoticeDataInternal(noticeId, needToShow, callback, params, delayNotice)
    }

    @Deprecated("")
    private fun loadNoticeDataInternal(
        noticeId: String?,
        needToShow: Boolean = false,
        callback: ObjectCallback<INotice>,
        params: Map<String, String>? = null,
        delayNotice: Boolean = false
    ) {
        // The work is launched on the main scope, so every public method returns before the check
        // or the network call happens.
        scopes.mainScope.launch {
            // The request is skipped whenever the repository reports the notice cannot be shown, so
            // the callback never fires in that case: neither a load nor an error is delivered.
            if (!repository.canShowNotice(noticeId)) {
                return@launch
            }

            // Only a true delayNotice adds the secondary string filter from
            // FilterAlgorithm.createAll(). Every helper below passes false, so only loadNotice can
            // set it.
            val callbackResponse = createNoticeListener(needToShow).apply {
                if (delayNotice) {
                    setSecondaryStringFilter(FilterAlgorithm.createAll())
                }
            }

            val call = networkManager.getUniNotice(
                noticeId, params, callbackResponse
            )

            bindAndExecute(call, callback)
        }
    }

    @Deprecated("")
    fun loadForUser(noticeId: String, userId: Long, callback: ObjectCallback<INotice>) {
        // loadForUser always asks for the notice to be shown, unlike the other helpers, which take
        // needToShow from the caller.
        val params = mapOf("data[anketa_id]" to userId.toString())

        loadNoticeDataInternal(noticeId, needToShow = true, callback, params, delayNotice = false)
    }

    @Deprecated("")
    fun loadIncognitoAccessRequest(userId: Long, needToShow: Boolean, callback: ObjectCallback<INotice>) {
        // The notice id is fixed, and the user id is sent as decimal text: userId 42 becomes "42".
        val params = mapOf("data[userId]" to userId.toString())

        loadNoticeDataInternal(
            NoticeId.INCOGNITO_ACCESS_REQUEST_REQUIRED.id,
            needToShow,
            callback,
            params,
            delayNotice = false
        )
    }

    @Deprecated("")
    fun loadPhotoNotice(
        noticeId: String,
        userId: Long,
        photoId: String,
        needToShow: Boolean,
        callback: ObjectCallback<INotice>
    ) {
        // The single photoId is sent unchanged as the photosIds value, next to the owner's user
        // id.
        val params = mapOf(
            "data[photos][userId]" to userId.toString(),
            "data[photos][photosIds]" to photoId
        )

        loadNoticeDataInternal(noticeId, needToShow, callback, params, delayNotice = false)
    }

    @Deprecated("")
    fun loadPhotoUploadStarted(totalCount: Int, needToShow: Boolean, callback: ObjectCallback<INotice>) {
        val params = mapOf("data[totalCount]" to totalCount.toString())

        loadNoticeDataInternal(
            NoticeId.PHOTO_UPLOAD_STARTED.id,
            needToShow,
            callback,
            params,
            delayNotice = false
        )
    }

    @Deprecated("")
    fun loadPhotoUploadFinished(
        totalCount: Int,
        succeededCount: Int,
        needToShow: Boolean,
        callback: ObjectCallback<INotice>
    ) {
        // Both counts are sent as text: totalCount 5 and succeededCount 3 give "5" and "3".
        val params = mapOf(
            "data[totalCount]" to totalCount.toString(),
            "data[succeededCount]" to succeededCount.toString()
        )

        loadNoticeDataInternal(
            NoticeId.PHOTO_UPLOAD_FINISHED.id,
            needToShow,
            callback,
            params,
            delayNotice = false
        )
    }

    /**
     * Asks for the notice that opens an external messenger, with the messenger's name, its link and
     * the flow (for example "restore") as the notice data.
     */
    fun sendClientNotice(
        noticeId: String,
        messenger: String,
        link: String,
        flow: String,
        needToShow: Boolean,
        callback: ObjectCallback<INotice>
    ) {
        // The messenger, link and flow strings are passed through unchanged as notice data.
        val params = mapOf(
            "data[messenger]" to messenger,
            "data[link]" to link,
            "data[flow]" to flow
        )

        loadNoticeDataInternal(noticeId, needToShow, callback, params, delayNotice = false)
    }

}
