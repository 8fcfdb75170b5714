/*
 * Serves the authentication calls a web app makes over the JS bridge: requesting an access token
 * for a user or community, listing stored tokens, and checking which scopes are granted.
 * parseAuthParams is the shared first step for the token calls; it sends its own error reply and
 * returns null, so callers just stop. requestAuth builds an AuthRequest on the main thread from
 * the presenter URL and the first available link source. On a consent-required failure it hands
 * off to reauthorize, which asks the view to authorize and passes a ReauthorizeCallback holding
 * this delegate. Every result or error goes back through bridge under the calling method type.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import android.annotation.SuppressLint

import com.vk.api.external.exceptions.VKWebAuthException
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.errors.VkAppsErrors.Client
import com.vk.superapp.core.utils.ThreadUtils
import com.vk.superapp.core.utils.WebLogger

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import unnamed.AuthRequest
import unnamed.DeviceIds
import unnamed.ReauthorizeCallback
import unnamed.SuperAppApi
import unnamed.isNotNullOrEmpty

/**
 * Keeps no state of its own; presenter, auth params and session sources are read from bridge at
 * call time.
 */
internal open class JsAuthDelegate(open val bridge: JsVkBrowserCoreBridge) {

    fun handleGetAuthToken(
        data: String,
        isForCommunity: Boolean,
        method: JsApiMethodType
    ) {
        try {
            val request = JSONObject(data)
            // A null here means parseAuthParams already replied with an error, so returning avoids
            // a second reply.
            val params = parseAuthParams(data, method) ?: return
            val groupId = if (isForCommunity) {
                if (request.has("group_id")) {
                    // Negative ids are rejected while 0 passes; e.g. group_id -5 gives
                    // INVALID_PARAMS, group_id 0 continues with groupId 0.
                    request.getLong("group_id").takeIf { it >= 0 } ?: run {
                        bridge.sendError(method, Client.INVALID_PARAMS)
                        return
                    }
                } else {
                    bridge.sendError(method, Client.MISSING_PARAMS)
                    return
                }
            } else {
                null
            }
            // skipConsent is false, so a consent-required failure can lead to reauthorize.
            requestAuth(params.first, params.second, false, method, groupId)
        } catch (ex: JSONException) {
            // Covers both a malformed payload and a non-numeric group_id thrown by getLong.
            bridge.sendError(method, Client.INVALID_PARAMS)
        }
    }

    fun handleGetTokens(data: String, method: JsApiMethodType) {
        val params = parseAuthParams(data, method) ?: return
        // Only the app id is sent; the parsed scope list is not used by this call.
        val disposable = SuperAppApi.getApi().tokens.getTokens(params.first)
            .subscribe({ tokens ->
                val jsonTokens = JSONArray()
                // putOpt skips null values, so a token without a phone, for example, simply has no
                // "phone" key.
                tokens.forEach { authToken ->
                    val jsonAuthToken = JSONObject()
                        .putOpt("token", authToken.accessToken)
                        .putOpt("ttl", authToken.ttl)
                        .putOpt("uuid", authToken.uuid)
                        .putOpt("first_name", authToken.firstName)
                        .putOpt("last_name", authToken.lastName)
                        .putOpt("phone", authToken.phone)
                        .putOpt("photo_50", authToken.photo50)
                        .putOpt("photo_100", authToken.photo100)
                        .putOpt("photo_200", authToken.photo200)
                        .putOpt("service_info", authToken.serviceInfo)
                    jsonTokens.put(jsonAuthToken)
                }
                val response = JSONObject().apply {
                    put("tokens", jsonTokens)
                }
                bridge.sendSuccess(method, response)
            }, { t ->
                if (t is VKApiExecutionException && t.code == 15) {
                    bridge.sendResult(method, VkAppsErrors.createAuthError(t.errorMsg.orEmpty(), "access_denied", ""))
                } else {
                    bridge.sendError(method, t)
                }
            })
        // The subscription is tracked only when a presenter and view exist; otherwise it is not
        // added anywhere.
        bridge.presenter?.view?.addDisposable(disposable)
    }

    /**
     * The subscription returned by requestToken is not kept, which the CheckResult lint would
     * otherwise flag.
     */
    @SuppressLint("CheckResult")
    fun requestAuth(
        appId: Long,
        scopes: List<String>,
        skipConsent: Boolean,
        method: JsApiMethodType,
        groupId: Long?
    ) {
        // All work, including reading the presenter URL, happens inside this block, so the method
        // returns before any request is made.
        ThreadUtils.runOnMainThread {
            val scopesStr = scopes.joinToString(",")

            val requestUrl = bridge.presenter?.url
            // Without a URL only a warning is logged and the web app gets no reply.
            if (requestUrl == null) {
                WebLogger.logWarning("empty url on auth request!")
                return@runOnMainThread
            }

            val linkInfo = bridge.authParams
            val source = SuperAppApi.sessionStore().authSource
            val fallbackSource = SuperAppApi.sessionStore().fallbackSource
            // The pending auth is cleared only after both session sources have been read.
            SuperAppApi.sessionStore().setPendingAuth(null)
            // Priority is link info with a non-empty link, then authSource, then fallbackSource;
            // e.g. an empty link, a null authSource and a set fallback give the fallback's link
            // and id.
            val (androidId, iosId) = when {
                linkInfo.link.isNotNullOrEmpty() -> linkInfo.link to linkInfo.appId
                source != null -> source.link to source.id
                fallbackSource != null -> fallbackSource.link to fallbackSource.id
                else -> null to null
            }

            val requestToken = AuthRequest.create(
                androidLink = androidId.orEmpty(),
                iosLink = iosId,
                appId = appId,
                scope = scopesStr,
                deviceId = DeviceIds.get(),
                webReferer = requestUrl,
                groupId = groupId,
                skipConsent = skipConsent
            )

            // The token key depends on the community; groupId 42 gives "access_token_42", no group
            // gives "access_token".
            SuperAppApi.getApi().account.requestToken(appId, requestToken, getTokenKey(groupId))
                .subscribe(
                    { response ->
                        bridge.sendSuccess(
                            method, JSONObject()
                                .put("access_token", response.accessToken)
                                .put("scope", scopesStr)
                        )
                        // The add-app prompt appears only when the app is known and not hidden.
                        if (bridge.presenter?.app?.let { !it.isHidden } == true) {
                            bridge.presenter?.view?.showAddAppPrompt()
                        }
                    },
                    { t ->
                        val throwable = t.cause ?: t
                        // Checking the cause lets a wrapped VKWebAuthException still count; a
                        // request made with skipConsent true reports the error instead of
                        // reauthorizing.
                        if (!skipConsent && (throwable as? VKWebAuthException)?.isConsentRequired == true) {
                            reauthorize(appId, scopes, groupId, method)
                        } else {
                            val error = if (throwable is VKWebAuthException) {
                                VkAppsErrors.createAuthError(
                                    throwable.errorDescription.orEmpty(),
                                    throwable.error.orEmpty(),
                                    throwable.errorReason.orEmpty()
                                )
                            } else {
                                // Non-auth errors are built from the original throwable, not from
                                // its cause.
                                VkAppsErrors.createError(t)
                            }
                            bridge.sendResult(method, error)
                        }
                    }
                )
        }
    }

    fun handleCheckAllowedScopes(data: String?) {
        val type = JsApiMethodType.CHECK_ALLOWED_SCOPES

        // When validate returns false nothing further is sent from here.
        if (bridge.validate(type, data)) {
            val app = bridge.presenter?.app

            if (app == null) {
                bridge.sendError(type, Client.UNKNOWN_ERROR)
                return
            }

            try {
                // Null data becomes an empty string, which JSONObject rejects, ending in
                // INVALID_PARAMS.
                val request = JSONObject(data ?: "")
                val scope = request.optString("scopes")
                // "a, ,b" yields [a, b]; a missing "scopes" key yields an empty list.
                val scopesList = scope.split(",").map { it.trim() }.filter { it.isNotBlank() }

                SuperAppApi.getApi().permissions.getAllowedScopes(app.id, scopesList)
                    .subscribe({ result ->
                        onAllowedScopesLoaded(result)
                    }, {
                        onAllowedScopesError(it)
                    })
            } catch (ignore: JSONException) {
                bridge.sendError(JsApiMethodType.CHECK_ALLOWED_SCOPES, Client.INVALID_PARAMS)
            }
        }
    }

    private fun onAllowedScopesError(e: Throwable) {
        bridge.sendResult(JsApiMethodType.CHECK_ALLOWED_SCOPES, VkAppsErrors.createError(e))
    }

    private fun onAllowedScopesLoaded(result: Map<String, Boolean>) {
        // Each map entry becomes one object such as {"scope": "friends", "allowed": true}.
        bridge.sendSuccess(
            JsApiMethodType.CHECK_ALLOWED_SCOPES,
            JSONObject().put(
                "result", JSONArray(result.map { entry ->
                    JSONObject(
                        mapOf(
                            "scope" to entry.key,
                            "allowed" to entry.value
                        )
                    )
                })
            )
        )
    }

    fun parseAuthParams(data: String, type: JsApiMethodType): Pair<Long, List<String>>? {
        return try {
            val request = JSONObject(data)
            val scope = request.optString("scope")
            // A missing "scope" key gives an empty string and so an empty list, which is not an
            // error.
            val scopeList = scope.split(",").map { it.trim() }.filter { it.isNotBlank() }
            if (!request.has("app_id")) {
                bridge.sendError(type, Client.MISSING_PARAMS)
                return null
            }
            val appId = request.getLong("app_id")
            val appIdFromSession = bridge.presenter?.appId ?: 0L
            // The session check applies only when the presenter reports a positive id; session 7
            // with request 8 is rejected, while a null or 0 session id accepts any app_id.
            if (appIdFromSession > 0 && appIdFromSession != appId) {
                bridge.sendError(type, Client.INVALID_PARAMS)
                return null
            }
            Pair(appId, scopeList)
        } catch (ne: JSONException) {
            bridge.sendError(type, Client.INVALID_PARAMS)
            null
        }
    }

    private fun reauthorize(appId: Long, scopes: List<String>, groupId: Long?, type: JsApiMethodType) {
        var currentApp: WebApiApplication? = null
        // For a disabled method type nothing is done and no reply is sent.
        if (!bridge.isDisabled(type)) {
            try {
                // Any exception while reading the app leaves currentApp null, and then no
                // authorize flow starts and no reply is sent.
                currentApp = bridge.presenter?.app
            } catch (ignore: Throwable) {
                // the application may be unavailable here; continue without it
            }

            if (currentApp != null) {
                bridge.presenter?.view?.authorize(
                    scopes, groupId, currentApp,
                    ReauthorizeCallback(this, appId, type, groupId, bridge)
                )
            }
        }
    }

    private fun getTokenKey(groupId: Long?) = groupId?.let { "access_token_$it" } ?: "access_token"
}
