// Stand-in for the missing part of the edna chat center SDK: adds the client's auth data to the
// chat's HTTP requests.
package edna.chatcenter.core.transport

import edna.chatcenter.core.ChatAuthType
import edna.chatcenter.core.config.ChatAuth
import edna.chatcenter.core.serviceLocator.core.LocatorContext
import okhttp3.Request

class AuthHeadersProvider {
    /**
     * Adds the token, scheme and signature of the registered [ChatAuth] as headers, or as a
     * cookie when the auth method is COOKIES. Without a ChatAuth the request is returned as is.
     */
    fun getRequestWithHeaders(request: Request): Request {
        val auth = LocatorContext.locator.resolveInstanceOrNull(ChatAuth::class)?.instance as? ChatAuth
            ?: return request
        val builder = request.newBuilder()
        val values = listOf(
            TOKEN to auth.token,
            SCHEME to auth.scheme,
            SIGNATURE to auth.signature,
        ).filter { !it.second.isNullOrEmpty() }
        when (auth.method) {
            ChatAuthType.HEADERS -> values.forEach { (name, value) -> builder.header(name, value!!) }
            ChatAuthType.COOKIES -> if (values.isNotEmpty()) {
                builder.header("Cookie", values.joinToString("; ") { (name, value) -> "$name=$value" })
            }
        }
        return builder.build()
    }

    companion object {
        const val TOKEN = "X-Auth-Token"
        const val SCHEME = "X-Auth-Schema"
        const val SIGNATURE = "X-Auth-Signature"
    }
}
