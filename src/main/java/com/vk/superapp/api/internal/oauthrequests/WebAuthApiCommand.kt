/*
 * Sends a form-encoded POST to the given url and parses the reply into a WebAuthResult. onExecute
 * builds an HttpUrlPostCall whose body comes from a lambda that calls buildQuery. buildQuery picks
 * the token and secret, adds device and provider params without overriding values the caller
 * supplied, and formats the query with this url's path.
 */
package com.vk.superapp.api.internal.oauthrequests

import android.net.Uri
import com.vk.api.external.call.HttpUrlPostCall
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.internal.QueryStringGenerator
import com.vk.superapp.api.core.SuperappApiCore
import unnamed.AdditionalParamsProvider
import unnamed.ApiManagerCommand
import unnamed.WebAuthArgs
import unnamed.WebAuthResponseParser
import unnamed.WebAuthResult
import unnamed.accessTokenOf
import unnamed.an6
import unnamed.executeCall
import unnamed.pv8
import unnamed.secretOf

internal open class WebAuthApiCommand(val url: String, val args: WebAuthArgs, val accessTokenParameterName: String) :
    ApiManagerCommand<WebAuthResult>() {
    /**
     * Empty string when the url has no path; passed as the first argument to
     * QueryStringGenerator.d.
     */
    private val path = Uri.parse(url).path ?: ""

    override fun onExecute(manager: VKApiManager): WebAuthResult {
        // Captured when the call is created, so buildQuery can tell whether the value it reads
        // again still matches this one.
        val fakeToken = accessTokenOf(manager.m().l().value)
        val call = HttpUrlPostCall(
            url = url,
            executor = SuperappApiCore.config.executor,
            requestBody = {
                val query = buildQuery(this, manager, fakeToken)
                pv8.g(query, an6.a("application/x-www-form-urlencoded; charset=utf-8"))
            }
        )

        // The parser gets the call and the parameter name used to read the access token from the
        // reply.
        return manager.executeCall(call, WebAuthResponseParser(manager, call, accessTokenParameterName))
    }

    companion object {
        private fun buildQuery(command: WebAuthApiCommand, manager: VKApiManager, fakeToken: String): String {
            val clientId = command.args.clientId
            val clientSecret = command.args.clientSecret

            var token = accessTokenOf(manager.m().l().value)
            var secret = secretOf(manager.m().l().value)
            // An empty token, one equal to the captured token, or one equal to the client id all
            // switch to the args' client id and client secret. For example, an empty token gives
            // clientId as the token and clientSecret as the secret.
            if (token.isEmpty() || token == fakeToken || token == clientId) {
                // Fall back to the credentials passed in the args
                token = clientId
                secret = clientSecret
            }

            val deviceIdKey = "device_id"
            val deviceIdValue = manager.l().n().value
            val additionalParams = ArrayList<Pair<String, String>>(4)
            // device_id is added only when the manager has a non-empty value and the args' entry
            // is absent or empty, so a non-empty caller value always wins.
            if (!deviceIdValue.isNullOrEmpty() && command.args.params[deviceIdKey].isNullOrEmpty()) {
                additionalParams.add(deviceIdKey to deviceIdValue)
            }
            for ((k, v) in AdditionalParamsProvider().collectParams()) {
                if (!v.isNullOrEmpty() && command.args.params[k].isNullOrEmpty()) {
                    additionalParams.add(k to v)
                }
            }
            // args.params is copied before anything is merged, so the caller's map is never
            // modified.
            val params = if (additionalParams.isNotEmpty()) {
                command.args.params.toMutableMap().apply {
                    putAll(additionalParams)
                }
            } else {
                command.args.params
            }

            return QueryStringGenerator.d(
                command.path,
                params,
                manager.l().A(),
                token,
                secret,
                manager.l().h(),
            )
        }
    }
}
