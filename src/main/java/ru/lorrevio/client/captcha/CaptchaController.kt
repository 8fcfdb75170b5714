/*
 * Runs a reCAPTCHA check for login by fetching a site key from the server, building a
 * RecaptchaClient from it, executing the LOGIN action for a token and posting that token back to
 * the server. verifyWithReCaptcha lets only one run proceed at a time, using a flag guarded by
 * verifyMutex. getRecaptchaClient keeps the client once it is created, and warmUpRecaptcha can
 * create it ahead of time. A null client is not stored, so a later call tries to create it again.
 */
package ru.lorrevio.client.captcha

import android.app.Application
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaClient
import com.google.android.recaptcha.RecaptchaException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.core_module.toEmptyResult
import ru.lorrevio.client.core_module.toResultMapped
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v2.utils.logDebugGroup
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v2.utils.logWarning
import ru.lorrevio.client.v3.domain.controller.BaseController
import ru.lorrevio.client.v3.domain.utils.EmptyData
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.domain.utils.getDataOrNull

@Singleton
class CaptchaController @Inject constructor(
    private val api: Api6,
    private val scopes: Scopes
) : BaseController() {

    private var cachedApiKey: String? = null
    /**
     * Read and written only under verifyMutex. While it is true, other callers get InProgress at
     * once instead of waiting for the run.
     */
    private var verificationInProgress = false
    private var recaptchaClient: RecaptchaClient? = null

    private val verifyMutex = Mutex()
    private val clientMutex = Mutex()

    suspend fun verifyWithReCaptcha(): Result<RecaptchaResult> {
        verifyMutex.withLock {
            if (verificationInProgress) {
                logInfo("Verification with captcha is already in progress")
                return Result.Success(RecaptchaResult.InProgress)
            }
            // The lock is released before the slow network work, so it guards only the flag check
            // and the flag update.
            verificationInProgress = true
        }

        return try {
            val recaptchaToken = getRecaptchaToken()
            logInfo("Finish reCAPTCHA verification has token = ${recaptchaToken.isNotEmpty()}")

            val tokenSendResult = sendRecaptchaResult(recaptchaToken)
            when (tokenSendResult) {
                is Result.Failure -> tokenSendResult

                is Result.Success<*> -> {
                    // A Success with null data is still reported as a Failure with no error.
                    val success = tokenSendResult.data != null
                    if (success) {
                        Result.Success(RecaptchaResult.Success)
                    } else {
                        Result.Failure(null, null)
                    }
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so cancellation reaches the coroutine machinery instead of being turned
            // into a Failure by the catch below.
            throw e
        } catch (e: Exception) {
            logError(e)
            Result.Failure(e)
        } finally {
            // Clears the flag on every exit, including errors and cancellation. Without this,
            // every later call would keep returning InProgress.
            verifyMutex.withLock {
                verificationInProgress = false
            }
        }
    }

    suspend fun sendRecaptchaResult(recaptchaToken: String): Result<EmptyData> {
        logInfo("Sending reCAPTCHA verification result...")
        val apiResult = api.sendRecaptchaToken(recaptchaToken).toEmptyResult()
        logInfo("reCAPTCHA result: $apiResult")
        return apiResult
    }

    /**
     * Nothing waits for this launch and its value is dropped. A client it creates is still stored
     * for later verification.
     */
    fun warmUpRecaptcha() {
        scopes.ioScope.launch {
            logInfo("Warming up recaptcha client...")
            getRecaptchaClient()
        }
    }

    private suspend fun getRecaptchaToken(): String {
        val recaptchaClient = getRecaptchaClient()
            ?: run {
                val message = "Not able to create recaptcha client"
                logWarn(message)
                throw RecaptchaError.CreateClient()
            }

        logInfo("Start reCAPTCHA verification")

        // getOrThrow throws when execute fails. verifyWithReCaptcha catches that exception and
        // returns it as a Failure.
        val token = recaptchaClient.execute(RecaptchaAction.LOGIN).getOrThrow()

        if (token.isEmpty()) {
            throw RecaptchaError.EmptyResultToken()
        }

        return token
    }

    private suspend fun getRecaptchaApiKey(): String? {
        // Only a non-null key is cached. A failed lookup, or one that returned null, is repeated
        // on the next call.
        if (cachedApiKey != null) {
            return cachedApiKey
        }

        val result = api.getCaptchaToken()
            .toResultMapped { response ->
                response?.recaptchaV2Key
            }

        val key = result.getDataOrNull()
        if (key != null) {
            cachedApiKey = key
        }

        if (result is Result.Failure) {
            logDebug("Error while loading reCaptcha api key ${result.error}")
        }

        return result.getDataOrNull()
    }

    suspend fun getRecaptchaClient(): RecaptchaClient? {
        // Fast path without locking once the client exists. The check is repeated under
        // clientMutex below.
        recaptchaClient?.let { return it }

        clientMutex.withLock {
            // Checked again under the lock: another caller may have created the client meanwhile
            if (recaptchaClient != null) {
                return recaptchaClient
            }

            // Creation runs while clientMutex is held. Concurrent callers therefore wait for this
            // attempt rather than building a second client.
            recaptchaClient = withContext(scopes.ioDispatcher) {
                createRecaptchaClient()
            }

            return recaptchaClient
        }
    }

    private suspend fun createRecaptchaClient(): RecaptchaClient? {
        return try {
            val apiKey = getRecaptchaApiKey()
            // A null or empty key skips Recaptcha.fetchClient entirely and yields no client.
            if (apiKey.isNullOrEmpty()) {
                return null
            }
            logInfo("reCAPTCHA client was created with api key $apiKey")
            val context: Application = MambaApplication.getInstance()
            Recaptcha.fetchClient(context, apiKey)
        } catch (e: RecaptchaException) {
            logError(e)
            null
        }
    }

    /**
     * These helpers map levels: errors go to logWarning, warnings to logDebugGroup and info to
     * logTraceGroup. All three use LOG_TAG.
     */
    private fun logError(exception: Exception) {
        logWarning(LOG_TAG, exception)
    }

    private fun logWarn(message: String) {
        logDebugGroup(LOG_TAG, message)
    }

    private fun logInfo(message: String) {
        logTraceGroup(LOG_TAG, message)
    }

    companion object {
        private const val LOG_TAG = "reCAPTCHA"
    }
}
