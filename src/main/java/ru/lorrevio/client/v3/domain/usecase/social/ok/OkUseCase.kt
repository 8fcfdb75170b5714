/*
 * Base class for Odnoklassniki use cases. A subclass builds an OkRequest in createRequest and
 * turns the JSON reply into Data in parseResponse. handleRequest bridges the SDK's callback
 * listener to a suspend function by resuming a continuation with a Result. A null request, an SDK
 * error, a parse exception and an exception thrown while starting the call each resume with a
 * Failure. Only a successful parse resumes with Success.
 */
package ru.lorrevio.client.v3.domain.usecase.social.ok

import android.content.Context
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.json.JSONObject
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.usecase.social.SocialUseCase
import ru.lorrevio.client.v3.domain.utils.Result
import ru.ok.android.sdk.Odnoklassniki
import ru.ok.android.sdk.OkListener

abstract class OkUseCase<Params, Data>(
        scopes: Scopes, val context: Context)
    : SocialUseCase<Params, OkUseCase.OkRequest, Data?>(scopes) {

    data class OkRequest(val apiMethod: String,
                         val params: Map<String, String>,
                         val httpMethod: String,
                         val albumId: String? = null)

    /**
     * The coroutine stays suspended until the listener, the null check or the catch block resumes
     * it. Only apiMethod and params are handed to the SDK.
     */
    override suspend fun handleRequest(request: OkRequest?): Result<Data?>? = suspendCoroutine { continuation ->
        logTrace("Executing Odnoklassniki request " + request)
        if (request == null) {
            return@suspendCoroutine continuation.resume(Result.Failure(message = "Empty request"))
        }
        try {
            Odnoklassniki.of(context).request(request.apiMethod, request.params,
                    listener = object : OkListener {
                        override fun onSuccess(json: JSONObject) {
                            // Parse errors are caught inside the callback so they resume the
                            // caller as a Failure. Without this, the exception would be thrown on
                            // the SDK's callback path.
                            val parsed = try {
                                parseResponse(json)
                            } catch (e: Exception) {
                                return continuation.resume(Result.Failure(e))
                            }
                            continuation.resume(Result.Success<Data?>(parsed))
                        }

                        override fun onError(error: String?) {
                            continuation.resume(Result.Failure(message =
                                    "Error while executing Odnoklassniki request: " + error))
                        }
                    })
        } catch (e: Exception) {
            // This catches exceptions thrown synchronously by Odnoklassniki.of or request before
            // any callback runs.
            continuation.resume(Result.Failure(e))
        }
    }

    /**
     * This default returns null, so a subclass that does not override it gets Success(null) on
     * every successful reply.
     */
    open fun parseResponse(json: JSONObject?): Data? = null
}
