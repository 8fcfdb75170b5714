/*
 * Base for VK use cases: it runs a built VKRequest synchronously with the VK ID token attached and
 * folds the outcome into a Result. A null request or any thrown Exception becomes a Failure
 * instead of escaping to the caller.
 */
package ru.lorrevio.client.v3.domain.usecase.social.vk

import com.vk.api.sdk.VK
import com.vk.api.sdk.requests.VKRequest
import com.vk.id.vksdksupport.withVKIDToken
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.usecase.social.SocialUseCase
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.domain.utils.Result.Failure
import ru.lorrevio.client.v3.domain.utils.Result.Success

abstract class VkUseCase<Params, Data>(
    scopes: Scopes) :
    SocialUseCase<Params, VKRequest<Data>?, Data>
(scopes) {

    override suspend fun handleRequest(request: VKRequest<Data>?): Result<Data> {
        return if (request == null) {
            // A null request yields a Failure that carries no exception, only this message.
            Failure(null, "Request is null")
        } else {
            try {
                logTrace("doRequest...")
                val result = VK.executeSync(request.withVKIDToken())
                Success(result)
            } catch (e: Exception) {
                logTrace("doRequest. Catches Exception=$e")
                Failure(e)
            }
        }
    }
}
