/*
 * Wraps a Retrofit call so that every outcome reaches the caller as a successful Response holding
 * either ApiResult.Success or ApiResult.Error. Errors are built by ApiErrorFactory using the
 * endpoint's error filter. For a resolvable error, the type is locked in ApiErrorLocker and the
 * first call for that type starts resolution. Every affected call then waits as an observer, and
 * it either retries through clone or reports the error. Notices from bodies and from error
 * responses are handed to the notice handler on a background coroutine.
 */
package ru.lorrevio.client.network_module

import com.google.gson.JsonParseException
import java.util.Observable
import java.util.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.v2.network.api.data.IResponse
import ru.lorrevio.client.v2.network.api.error.ApiError
import ru.lorrevio.client.v2.network.api.error.ApiErrorFactory
import ru.lorrevio.client.v2.network.api.retrofit.response.RetrofitResponse
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v2.utils.logDebugGroup
import ru.lorrevio.client.v2.utils.logException
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v3.domain.network.ApiCallAdapter
import ru.lorrevio.client.v3.domain.network.ApiErrorLocker
import ru.lorrevio.client.v3.domain.network.ErrorResolveInfo
import ru.lorrevio.client.v3.domain.network.resolve.FilterApiRegularDataAlgorithm

public class RetrofitApiResultProxyCall<R : RetrofitResponse>(
    private val delegate: Call<R>,
    private val ignoreApiErrorAlgorithm: FilterApiRegularDataAlgorithm<Int>,
    private val noticeHandler: ApiResponseNoticeHandler
) : Call<ApiResult<R>> {

    /**
     * Notice handling runs here, off the Retrofit callback thread, so it may finish after the
     * caller's callback has run.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    override fun enqueue(callback: Callback<ApiResult<R>>) {
        delegate.enqueue(object : Callback<R> {
            // Ошибка с типом -1 не считается ошибкой
            private val ApiError.isIgnoredError: Boolean
                get() = type == -1

            override fun onFailure(call: Call<R>, t: Throwable) {
                if (t.isJsonIssue()) {
                    logDebug(
                        this,
                        "On JsonParseException Exception with: ${call.request()}"
                    )
                    logDebug(this, "Cause: ${t.cause}")
                    logDebug(this, "Message: ${t.message}")
                    logException(this, t)
                }

                // Network and parse failures also become an ApiError, built from the throwable,
                // the filter and whether the call was cancelled, and they go through the same
                // resolution path.
                val apiError = ApiErrorFactory
                    .getInstance()
                    .createError(
                        t,
                        ignoreApiErrorAlgorithm,
                        call.isCanceled
                    )
                processError(call, apiError)
            }

            override fun onResponse(call: Call<R>, response: Response<R>) {
                val apiError =
                    ApiErrorFactory.getInstance().createError(response, ignoreApiErrorAlgorithm)

                // A null error, or an error of type -1, counts as success. A type -1 error that
                // arrives through onFailure instead reaches the caller as ApiResult.Error from
                // processError.
                if (apiError != null && !apiError.isIgnoredError) {
                    processError(call, apiError)
                } else {
                    val responseBody = response.body()
                    // preprocess runs before the notice and the callback, and a null body is
                    // delivered as ApiResult.Success(null).
                    responseBody?.preprocess()
                    tryHandleNotice(responseBody)
                    callback.onResponse(
                        this@RetrofitApiResultProxyCall,
                        Response.success(ApiResult.Success(responseBody))
                    )
                }
            }

            private fun processError(call: Call<R>, apiError: ApiError?) {
                val request = call.request()

                logDebugGroup(this, "ERROR_RESOLVING", "On API Error $apiError with request $request")

                // An error response may still carry a notice, so the notice is handled before the
                // error is resolved or reported.
                val response = apiError?.response
                tryHandleNotice(response)

                // Если после проверок мы находим ошибку, то обрабатываем это
                if (apiError != null && !apiError.isIgnoredError && apiError.isResolvable) {
                    // Resolvable errors are serialised per type: the first call locks the type and
                    // will start resolution, while later calls with the same type only wait.
                    var errorIsAlreadyLocked = ApiErrorLocker.isLocked(apiError.type)

                    logTraceGroup(this, "ERROR_RESOLVING", "Error is Locked: $errorIsAlreadyLocked" )

                    if (!errorIsAlreadyLocked) {
                        logTraceGroup(this, "ERROR_RESOLVING", "Lock error $apiError")
                        ApiErrorLocker.lock( apiError.type)
                    } else {
                        logTraceGroup(this, "ERROR_RESOLVING", "Error #${apiError.type} already locked. Wait for resolving...")
                    }

                    // Every waiting call registers its own observer, which ignores notifications
                    // for other error types.
                    ApiErrorLocker.addObserver(object : Observer {
                        override fun update(o: Observable, errorResolveInfo: Any) {
                            if (errorResolveInfo is ErrorResolveInfo) {
                                if (apiError.type == errorResolveInfo.errorType
                                ) {
                                    // On success, the type is unlocked, ApiCallAdapter runs the
                                    // calls held for it, and this call is retried through clone
                                    // with the original callback. Otherwise, the original error is
                                    // delivered.
                                    if (errorResolveInfo.isResolved) {
                                        // Ошибка устранена
                                        ApiErrorLocker.unlock(errorResolveInfo.errorType )
                                        ApiCallAdapter.runCallsForError(errorResolveInfo.errorType)

                                        // Повторяем
                                        this@RetrofitApiResultProxyCall.clone().enqueue(callback)
                                    } else {
                                        callback.onResponse(
                                            this@RetrofitApiResultProxyCall,
                                            Response.success(ApiResult.Error(apiError))
                                        )
                                    }
                                    // The observer removes itself after the matching notification,
                                    // so a later resolution of the same type does not answer this
                                    // call again.
                                    ApiErrorLocker.removeObserver(this)
                                }
                            }
                        }
                    })
                    // Resolution starts only after the observer is registered, so a notification
                    // sent during resolve still reaches this call.
                    if (!errorIsAlreadyLocked) {
                        apiError.resolve()
                    }
                } else {
                    // Null, ignored and non-resolvable errors are delivered straight away as
                    // ApiResult.Error.
                    callback.onResponse(
                        this@RetrofitApiResultProxyCall,
                        Response.success(ApiResult.Error(apiError))
                    )
                }
            }
        })
    }

    override fun isCanceled(): Boolean {
        return delegate.isCanceled
    }

    override fun cancel() {
        delegate.cancel()
    }

    /**
     * A Retrofit call can be executed only once, so the clone gets a fresh delegate. It keeps the
     * same filter and notice handler, so the retry goes through the same wrapping.
     */
    override fun clone(): RetrofitApiResultProxyCall<R> {
        return RetrofitApiResultProxyCall(
            delegate.clone(),
            ignoreApiErrorAlgorithm,
            noticeHandler
        )
    }

    override fun request(): Request {
        return delegate.request()
    }

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun timeout(): Timeout = delegate.timeout()

    /**
     * Only asynchronous enqueue is supported, and blocking execute always throws.
     */
    override fun execute(): Response<ApiResult<R>> {
        throw UnsupportedOperationException("ApiResultProxyCall doesn't support blocking execute call")
    }

    /**
     * Only Gson parse failures trigger the extra debug logging in onFailure.
     */
    fun Throwable.isJsonIssue(): Boolean {
        return this is JsonParseException
    }

    private fun tryHandleNotice(response: IResponse?) {
        scope.launch {
            noticeHandler.handleResponseNotice(response)
        }
    }

}
