/*
 * Runs a VK ID sign-in with PKCE and suspends until the SDK reports how it ended. execute first
 * builds a random verifier, a state and a SHA-256 challenge from the verifier. authorize then
 * hands only the challenge and state to VKID and turns whichever callback fires first into a
 * VkAuthResult. The verifier and state return to the caller inside a PKCE result, next to the
 * code.
 */
package ru.lorrevio.client.v3.domain.usecase.social.vk

import android.util.Base64
import com.vk.id.AccessToken
import com.vk.id.VKID
import com.vk.id.VKIDAuthFail
import com.vk.id.auth.AuthCodeData
import com.vk.id.auth.VKIDAuthCallback
import com.vk.id.auth.VKIDAuthParams
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.UUID
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v3.domain.utils.Result

class VkAuthByPKCEUseCase @Inject constructor(
    private val scopes: Scopes
) : VkAuthUseCase(scopes) {

    override suspend fun execute(params: Any?): Result<VkAuthResult> {
        logTraceGroup("VKIDApi", "authorize")
        // Hashing and UUID generation run on the default dispatcher; this must finish before
        // authorize, because the challenge and state go into the request params.
        val data = withContext(scopes.defaultDispatcher) { createAuthData() }
        // The scope shares the caller's context, so the launched SDK call is tied to the caller's
        // Job and is cancelled with it.
        val authCoroutineScope = CoroutineScope(coroutineContext)
        // Every outcome, cancel and error included, is wrapped as Success; the caller tells them
        // apart by the VkAuthResult subtype.
        return Result.Success(authorize(data, data.state, data.codeVerifier, authCoroutineScope))
    }

    private suspend fun authorize(
        data: AuthData,
        state: String,
        codeVerifier: String,
        authCoroutineScope: CoroutineScope
    ): VkAuthResult {
        // Suspends until a callback resumes the continuation; each callback checks isActive first,
        // so a cancelled caller is not resumed.
        return suspendCancellableCoroutine { continuation ->
            val params = VKIDAuthParams {
                codeChallenge = data.codeChallenge
                this.state = data.state
                scopes = setOf("email", "phone")
            }
            val callback = object : VKIDAuthCallback {
                override fun onAuth(accessToken: AccessToken) {
                    if (continuation.context.isActive) {
                        continuation.resume(VkAuthResult.Token(accessToken))
                    }
                }

                override fun onAuthCode(data: AuthCodeData, isCompletion: Boolean) {
                    logTrace("onAuthCode event. state:$state, isCompletion:$isCompletion")
                    if (continuation.context.isActive) {
                        // state and codeVerifier are the locally generated values captured here,
                        // not values from the SDK; only code and deviceId come from the callback.
                        continuation.resume(VkAuthResult.PKCE(data.code, state, codeVerifier, data.deviceId))
                    }
                }

                override fun onFail(fail: VKIDAuthFail) {
                    if (continuation.context.isActive) {
                        // Only a Canceled failure maps to Cancelled; every other VKIDAuthFail
                        // becomes Error.
                        if (fail is VKIDAuthFail.Canceled) {
                            continuation.resume(VkAuthResult.Cancelled)
                        } else {
                            continuation.resume(VkAuthResult.Error)
                        }
                    }
                }
            }
            // The SDK call is launched only after the callback exists, and its result arrives
            // through that callback, not through this launch.
            authCoroutineScope.launch { VKID.instance.authorize(callback, params) }
        }
    }

    private fun createAuthData(): AuthData {
        val codeVerifier = generateCodeVerifier()
        val codeChallenge = codeChallengeOf(codeVerifier)
        return AuthData(codeVerifier, generateState(), codeChallenge)
    }

    private fun codeChallengeOf(codeVerifier: String): String {
        val messageDigest = MessageDigest.getInstance("SHA-256")
        // Example: the verifier is 72 ASCII characters, giving 72 bytes; SHA-256 turns them into
        // 32 bytes, which unpadded URL-safe Base64 encodes as 43 characters.
        messageDigest.update(codeVerifier.toByteArray(Charset.forName("ISO_8859_1")))
        val digest = messageDigest.digest()
        val flags = Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        return Base64.encodeToString(digest, flags)
    }

    private fun generateCodeVerifier(): String {
        // Two random UUID strings are joined, giving 72 characters of hex digits and hyphens.
        return UUID.randomUUID().toString() + UUID.randomUUID()
    }

    private fun generateState(): String {
        return UUID.randomUUID().toString()
    }

    private data class AuthData(val codeVerifier: String, val state: String, val codeChallenge: String)
}
