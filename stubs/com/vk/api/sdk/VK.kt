// Stand-in for part of the VK SDK (com.vk:android-sdk-core / android-sdk-api; no registry serves it).
// The entry point of VK API calls. executeSync sends the method over HTTPS to api.vk.com with the
// saved access token and the configured version; an "error" answer throws VKApiExecutionException.
// The token is kept in memory only: it comes from saveAccessToken.
package com.vk.api.sdk

import android.content.Context
import com.vk.api.sdk.exceptions.VKApiException
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.api.sdk.requests.VKRequest
import com.vk.dto.common.id.UserId
import java.io.IOException
import okhttp3.FormBody
import okhttp3.Request
import org.json.JSONObject

object VK {
    private const val API_URL = "https://api.vk.com/method/"

    @Volatile
    private var appContext: Context? = null

    @Volatile
    private var config: VKApiConfig? = null

    @Volatile
    private var token: Token? = null

    private class Token(val userId: UserId, val accessToken: String, val secret: String?, val expiresAtMs: Long)

    @JvmStatic
    fun initialize(context: Context) {
        appContext = context.applicationContext ?: context
    }

    @JvmStatic
    fun setConfig(config: VKApiConfig) {
        this.config = config
    }

    /** [expiresInSec] of 0 or less means the token does not expire. */
    @JvmStatic
    fun saveAccessToken(userId: UserId, accessToken: String, secret: String?, expiresInSec: Int, createdMs: Long) {
        val expiresAt = if (expiresInSec > 0) createdMs + expiresInSec * 1000L else Long.MAX_VALUE
        token = Token(userId, accessToken, secret, expiresAt)
    }

    @JvmStatic
    fun isLoggedIn(): Boolean = token?.let { it.expiresAtMs > System.currentTimeMillis() } == true

    @JvmStatic
    fun logout() {
        token = null
    }

    @JvmStatic
    @Throws(IOException::class, VKApiException::class)
    fun <T> executeSync(request: VKRequest<T>): T {
        val config = config ?: throw VKApiException("VK.setConfig was not called")
        val token = token?.takeIf { it.expiresAtMs > System.currentTimeMillis() }
            ?: throw VKApiExecutionException(5, request.method, "User authorization failed: no access token")
        val body = FormBody.Builder().apply {
            request.params.forEach { (name, value) -> add(name, value) }
            add("access_token", token.accessToken)
            add("v", config.version)
            add("lang", config.lang)
        }.build()
        val call = config.okHttpProvider.getClient().newCall(
            Request.Builder().url(API_URL + request.method).post(body).build()
        )
        val text = call.execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP " + response.code + " for " + request.method)
            response.body?.string() ?: throw IOException("Empty answer for " + request.method)
        }
        val json = JSONObject(text)
        json.optJSONObject("error")?.let { error ->
            throw VKApiExecutionException(error.optInt("error_code"), request.method, error.optString("error_msg"))
        }
        return request.parse(json)
    }
}
