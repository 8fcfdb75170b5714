/*
 * Holds the outcome of one batch entry next to the handle, request and method copied from its
 * request record. The result field holds either the parsed value or a Fail wrapping the error, and
 * it is built only through ok or fail.
 */
package ru.ok.android.api.methods.batch.execute

import ru.ok.android.api.core.ApiConfig
import ru.ok.android.api.core.ApiExecutableRequest
import ru.ok.android.api.core.ApiInvocationException

class ApiResultRecord<T> private constructor(
    requestRecord: ApiRequestRecord<T>,
    private val result: Any?
) {

    @JvmField
    val handle: Any = requestRecord.handle
    @JvmField
    val request: ApiExecutableRequest<T> = requestRecord.request
    @JvmField
    val method: String = requestRecord.method


    val exceptionOrNull: ApiInvocationException?
        get() = (result as? Fail)?.error

    /**
     * A success that carries null, such as an entry the parser skipped, also returns null here, so
     * use exceptionOrNull to tell it from a failure.
     */
    fun getOrNull(): T? = if (result is Fail) null
    else @Suppress("UNCHECKED_CAST") (result as T)

    @Throws(ApiInvocationException::class)
    fun getOrThrow(): T = if (result is Fail) throw result.error
    else @Suppress("UNCHECKED_CAST") (result as T)


    /**
     * A failed entry returns the config unchanged; a success passes its value to the request's own
     * extractor to derive the next config.
     */
    fun extractApiConfig(prevApiConfig: ApiConfig): ApiConfig =
        if (result is Fail) prevApiConfig
        else {
            @Suppress("UNCHECKED_CAST") (result as T)
            request.configExtractor.extractApiConfig(prevApiConfig, result)
        }



    class Fail(@JvmField val error: ApiInvocationException)

    companion object {


        fun <T> ok(requestRecord: ApiRequestRecord<T>, value: Any?): ApiResultRecord<T> =
            ApiResultRecord(requestRecord, value)

        fun <T> fail(
            requestRecord: ApiRequestRecord<T>,
            error: ApiInvocationException
        ): ApiResultRecord<T> = ApiResultRecord(requestRecord, Fail(error))

    }
}
