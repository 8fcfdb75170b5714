/*
 * Handles the user's own love story: fetching it, posting it, editing its text and switching its
 * anonymity. commentStory, changeStoryAnonymity and postStory only need a success or error signal,
 * so they share one listener factory, while getMyHappyStory uses its own response that can report
 * an empty story. Every method passes the network call plus the caller's callback to
 * bindAndExecute, and each response obtains that callback lazily through findCallback(this).
 */
package ru.lorrevio.client.v3.domain.controller

import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.LoveStoryCallback
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.MambaNetworkCallsManager
import ru.lorrevio.client.v2.network.api.data.IApiData
import ru.lorrevio.client.v2.network.api.data.ILoveStory
import ru.lorrevio.client.v2.utils.logDebug

@Singleton
class HappyStoriesController @Inject constructor(
    private val networkManager: MambaNetworkCallsManager,
) : BaseController() {

    fun commentStory(storyId: Int, text: String, callback: Callbacks.ApiSuccessCallback) {
        val commentStoryResponse = createApiSuccessListener()
        bindAndExecute(
            networkManager.changeHappyStoryText(storyId, text, commentStoryResponse),
            callback
        )
    }

    /**
     * Returns a new listener each time so the cached callback of one request never carries over to
     * another.
     */
    private fun createApiSuccessListener(): ControllerApiResponse<IApiData> {
        return object : ControllerApiResponse<IApiData>() {

            private val lazyCallback : Callbacks.ApiSuccessCallback? by lazy {
                findCallback(this) as? Callbacks.ApiSuccessCallback
            }

            override fun processError(processErrorInfo: ProcessErrorInfo) {
                if (isErrorResolvable) {
                    return
                }
                typedCallback()?.let {
                    // Logged only when a callback is found.
                    it.logDebug("Post story error")
                    it.onError(processErrorInfo)
                }
            }

            override fun handleResponse(responseData: IApiData?) {
                // The response body is ignored; any successful reply maps to onSuccess.
                typedCallback()?.onSuccess()
            }

            private fun typedCallback() : Callbacks.ApiSuccessCallback? {
                return lazyCallback
            }
        }
    }

    fun getMyHappyStory(callback: LoveStoryCallback) {
        val updateDataResponse: ControllerApiResponse<ILoveStory> = object : ControllerApiResponse<ILoveStory>() {

            private val lazyCallback : LoveStoryCallback? by lazy {
                findCallback(this) as? LoveStoryCallback
            }

            override fun processError(processErrorInfo: ProcessErrorInfo) {
                if (isErrorResolvable) {
                    return
                }
                typedCallback()?.let {
                    // 405: the user has no love story yet
                    if (errorType == 405) {
                        // Error 405 is turned into onLoveStoryEmpty, giving callers a separate
                        // empty signal instead of onError.
                        it.onLoveStoryEmpty()
                    } else {
                        it.onError(processErrorInfo)
                    }
                }
            }

            override fun handleResponse(responseData: ILoveStory?) {
                val callback = typedCallback() ?: return
                // A successful reply with no body is reported as onError with null error info,
                // unlike the 405 case.
                if (responseData == null) {
                    callback.onError(null)
                } else {
                    callback.onLoveStoryLoaded(responseData)
                }
            }

            private fun typedCallback(): LoveStoryCallback? {
                return lazyCallback
            }
        }
        bindAndExecute(networkManager.getMyHappyStory(updateDataResponse), callback)
    }

    fun changeStoryAnonymity(storyId: Int, anonymously: Boolean, callback: Callbacks.ApiSuccessCallback) {
        val response = createApiSuccessListener()
        bindAndExecute(networkManager.changeHappyStoryAnonymity(storyId, anonymously, response), callback)
    }

    fun postStory(text: String, anonymously: Boolean, callback: Callbacks.ApiSuccessCallback) {
        val response = createApiSuccessListener()
        bindAndExecute(networkManager.publishHappyStory(text, anonymously, response), callback)
    }
}
