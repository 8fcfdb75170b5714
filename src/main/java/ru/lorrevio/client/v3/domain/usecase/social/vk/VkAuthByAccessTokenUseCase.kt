/*
 * Turns the callback-based VK ID login into one suspend call whose outcome is always wrapped in
 * Result.Success. authorize suspends until the callback answers with a token, cancellation or
 * error, and a granted token is saved into the VK SDK first.
 */
package ru.lorrevio.client.v3.domain.usecase.social.vk

import com.vk.api.sdk.VK
import com.vk.dto.common.id.UserId
import com.vk.id.AccessToken
import com.vk.id.VKID
import com.vk.id.VKIDAuthFail
import com.vk.id.auth.VKIDAuthCallback
import com.vk.id.auth.VKIDAuthParams
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v3.domain.utils.Result

class VkAuthByAccessTokenUseCase @Inject constructor(
    scopes: Scopes,
) : VkAuthUseCase(scopes) {

    override suspend fun execute(params: Any?): Result<VkAuthResult> {
        logTraceGroup("VKIDApi", "authorize")

        // A scope built over the caller's own context makes the launched login job a child of the
        // caller's job, so it is cancelled with it.
        return Result.Success(authorize(CoroutineScope(coroutineContext)))
    }

    private suspend fun authorize(
        authCoroutineScope: CoroutineScope,
    ): VkAuthResult = suspendCoroutine { continuation ->
        val callback = object : VKIDAuthCallback {
            override fun onAuth(accessToken: AccessToken) {
                // The token is stored before resuming, so it is already saved when execute
                // returns; expireTime is narrowed to Int here.
                VK.saveAccessToken(
                    UserId(accessToken.userID),
                    accessToken.token,
                    null,
                    accessToken.expireTime.toInt(),
                    System.currentTimeMillis()
                )
                continuation.resume(
                    VkAuthResult.Token(
                        accessToken = accessToken,
                    )
                )
            }

            override fun onFail(fail: VKIDAuthFail) {
                // Only a user cancel maps to Cancelled; every other failure kind becomes the
                // generic Error.
                when (fail) {
                    is VKIDAuthFail.Canceled -> {
                        continuation.resume(VkAuthResult.Cancelled)
                    }
                    else -> {
                        continuation.resume(VkAuthResult.Error)
                    }
                }
            }
        }

        val params = VKIDAuthParams {
            scopes = setOf("photos")
        }

        // The login starts in a child coroutine while this block returns, so the continuation is
        // resumed only from the callback.
        authCoroutineScope.launch {
            VKID.instance.authorize(
                callback = callback,
                params = params,
            )
        }
    }
}
