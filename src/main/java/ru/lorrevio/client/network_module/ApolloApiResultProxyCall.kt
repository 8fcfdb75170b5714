/*
 * Wraps an Apollo GraphQL call so callers get an ApiResult and error responses go through a shared
 * resolution flow. execute moves to the main dispatcher, executeInternal runs the request on IO,
 * then on main it turns the outcome into a private ApolloApiResult through processResponse or
 * processError. processError suspends until ApiErrorLocker tells an observer how an error type was
 * resolved. Locking is keyed by error type, so only the first waiting call for a type starts
 * resolve() and later calls just wait for the same outcome. A Restart result runs a fresh copy
 * with the same delegate and filters.
 */
package ru.lorrevio.client.network_module

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import java.util.Observable
import java.util.Observer
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.v2.injection.Injector
import ru.lorrevio.client.v2.network.api.apollo.data.ApolloQlResponse
import ru.lorrevio.client.v2.network.api.error.ApiError
import ru.lorrevio.client.v2.network.api.error.ApiErrorFactory
import ru.lorrevio.client.v2.utils.logDebugGroup
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v3.domain.network.ApiCallAdapter
import ru.lorrevio.client.v3.domain.network.ApiErrorLocker
import ru.lorrevio.client.v3.domain.network.ErrorResolveInfo
import ru.lorrevio.client.v3.domain.network.resolve.FilterApiRegularDataAlgorithm

/**
 * apiErrorFilter goes to ApiErrorFactory.createError; a notice whose id noticeFilter accepts is
 * skipped, and noticeDelay decides whether the handled notice is marked delayed.
 */
class ApolloApiResultProxyCall<D : Operation.Data, R>(
    private val delegate: ApolloCall<D>,
    private val transformation: Transformation<D, R>?,
    private val apiErrorFilter: FilterApiRegularDataAlgorithm<Int>,
    private val noticeFilter: FilterApiRegularDataAlgorithm<String>,
    private val noticeDelay: FilterApiRegularDataAlgorithm<String>
) {

    private val errorFactory = ApiErrorFactory.getInstance()

    /**
     * The copy shares the same delegate ApolloCall, so a restart runs the same request again.
     */
    private fun copy() = ApolloApiResultProxyCall(
        delegate,
        transformation,
        apiErrorFilter,
        noticeFilter,
        noticeDelay
    )

    // ------------------------------ call ----------------------------------------------------------------------------

    suspend fun execute(): ApiResult<R> {
        return withContext(Dispatchers.Main) {
            executeInternal()
        }
    }

    /**
     * Exactly one field is set: a null response means the call threw and callException holds the
     * cause.
     */
    private data class ApolloCallResult<D>(
        val response: D? = null,
        val callException: Throwable? = null
    )

    private suspend fun executeInternal(): ApiResult<R> {
        return withContext(Dispatchers.IO) {
            val callResult = try {
                // Any Throwable from the request becomes a value here, so failures and error
                // responses both end up in processError.
                ApolloCallResult(response = delegate.executeV3())
            } catch (e: Throwable) {

                ApolloCallResult<ApolloResponse<D>>(callException = e)
            }

            // Interpreting the result, including the wait inside processError, runs on the main
            // dispatcher; the outer IO context resumes only after that wait ends.
            val apolloResult = withContext(Dispatchers.Main) {
                if (callResult.response == null) {
                    val apiError = errorFactory.createError(callResult.callException, apiErrorFilter)
                    processError(apiError)
                } else {
                    processResponse(callResult.response)
                }
            }

            // Error may carry a null apiError. Restart recurses into a new attempt, and its result
            // becomes this call's result. A null transformation gives Success(null).
            when (apolloResult) {
                is ApolloApiResult.Error -> { ApiResult.Error(apolloResult.apiError) }
                ApolloApiResult.Restart -> { copy().executeInternal() }
                is ApolloApiResult.Success -> ApiResult.Success(transformation?.transform(apolloResult.data as D))
            }
        }
    }

    // ------------------------------ notices -------------------------------------------------------------------------

    private suspend fun handleNotice(response: ApolloResponse<*>?) {
        return withContext(Dispatchers.Main) {
            // A notice is handled only when noticeFilter does not accept its id.
            errorFactory.getErrorNotice(response)?.let { notice ->
                if (!noticeFilter.accept(notice.noticeId)) {
                    Injector.component.apiNoticeHandler().handle(notice, delayed = noticeDelay.accept(notice.noticeId))
                }
            }
        }
    }

    // ------------------------------ errors --------------------------------------------------------------------------

    private fun isUnknownError(apiError: ApiError) = apiError.type == -1

    /**
     * The coroutine stays suspended until resume is called. A null error, an unknown one (type -1)
     * or a non-resolvable one resumes at once with Error.
     */
    private suspend fun processError(apiError: ApiError?): ApolloApiResult<D> = suspendCoroutine { continuation ->
        logDebugGroup("ERROR_RESOLVING", "On API Error: $apiError")
        when {
            apiError != null && !isUnknownError(apiError) && apiError.isResolvable -> {
                logTraceGroup("ERROR_RESOLVING", "Process resolvable error...")

                // блокируем обработку ошибки и вешаем подписку
                val isLocked = ApiErrorLocker.isLocked(apiError.type)
                // The first call that sees a type unlocked takes the lock and later calls
                // resolve(). Calls that find it locked only subscribe and wait for the same
                // outcome.
                if (!isLocked) {
                    ApiErrorLocker.lock(apiError.type)
                } else {
                    logTraceGroup("ERROR_RESOLVING", "Error #${apiError.type} already locked. Wait for resolving...")
                }

                // The observer is added before resolve() runs, so a resolution published during
                // resolve() still reaches it. Updates for other error types are ignored.
                ApiErrorLocker.addObserver(object: Observer {
                    override fun update(o: Observable, errorResolveInfo: Any) {
                        this.logTraceGroup("ERROR_RESOLVING", "OnUpdate with Error Resolving. New resolveInfo: $errorResolveInfo")
                        if (errorResolveInfo is ErrorResolveInfo && apiError.type == errorResolveInfo.errorType) {
                            this.logTraceGroup("ERROR_RESOLVING", "${apiError.type}==${errorResolveInfo.errorType}")
                            if (errorResolveInfo.isResolved) {
                                this.logTraceGroup(
                                    "ERROR_RESOLVING",
                                    "Resolved. Retry call"
                                )
                                // Every waiting observer unlocks the type, so a restarted attempt
                                // that hits the error again can lock it anew.
                                ApiErrorLocker.unlock(errorResolveInfo.errorType)

                                // разблокируем все связанные запросы
                                ApiCallAdapter.runCallsForError(errorResolveInfo.errorType)

                                // Restart makes executeInternal run a copy of this call.
                                continuation.resume(ApolloApiResult.Restart)
                            } else {
                                this.logTraceGroup(
                                    "ERROR_RESOLVING",
                                    "Not resolved. Push error to the client"
                                )
                                continuation.resume(ApolloApiResult.Error(apiError))
                            }
                            // The observer removes itself after its first matching update.
                            // suspendCoroutine throws IllegalStateException if a continuation is
                            // resumed twice.
                            ApiErrorLocker.removeObserver(this)
                        }
                    }

                })

                logTraceGroup("ERROR_RESOLVING", "Request for resolve locked error...")
                if (!isLocked) {
                    apiError.resolve()
                }
            }
            else -> {
                logTraceGroup("ERROR_RESOLVING", "Non-resolvable or empty error. Skip and resume")
                continuation.resume(ApolloApiResult.Error(apiError))
            }
        }
    }

    private suspend fun processResponse(response: ApolloResponse<D>): ApolloApiResult<D> {
        val apiError = errorFactory.createError(response, apiErrorFilter)
        // Type -1 counts as success. For example, an error with type -1 still yields
        // Success(response.data).
        return if (apiError == null || isUnknownError(apiError)) {
            handleNotice(response)
            ApolloApiResult.Success(response.data)
        } else {
            // The notice comes from the wrapped response only when apiError.response is an
            // ApolloQlResponse. Otherwise null is passed.
            handleNotice((apiError.response as? ApolloQlResponse)?.response)
            processError(apiError)
        }
    }

    /**
     * Restart and Error are typed with Nothing, so they fit an ApolloApiResult of any data type.
     */
    private sealed class ApolloApiResult<out R> {
        data class Success<R>(val data: R?) : ApolloApiResult<R>()
        object Restart : ApolloApiResult<Nothing>()
        data class Error(val apiError: ApiError?) : ApolloApiResult<Nothing>()
    }

}
