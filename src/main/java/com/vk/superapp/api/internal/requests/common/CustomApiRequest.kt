/*
 * Builds and runs HTTP calls against a base URL, optionally joining a method path onto it and
 * adding the default keys v, lang, https and device_id from the API config, then reads the reply
 * as JSON and turns error payloads into API exceptions. The Builder collects the URL, method path,
 * verb, plain and pre-encoded params, headers, an optional raw Form body and an optional client.
 * GET and HEAD put everything into the query string; every other verb sends either the Form bytes
 * or a url-encoded form of defaults plus params. executeForJson, executeRequest and toObservable
 * each build a fresh HTTP request when called, and I/O failures are logged and rethrown as API
 * exceptions.
 */
package com.vk.superapp.api.internal.requests.common

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.exceptions.VKApiException
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.core.extensions.fromCallableSafe
import com.vk.superapp.core.utils.WebLogger
import java.io.IOException
import java.util.Locale
import org.json.JSONObject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import unnamed.ApiErrorParser
import unnamed.ApiExceptionFactory
import unnamed.ContentType
import unnamed.HttpClient
import unnamed.HttpRequest
import unnamed.HttpRequestBody
import unnamed.HttpResponse
import io.reactivex.rxjava3.core.Observable
import unnamed.RequestUrl
import unnamed.Schedulers
import unnamed.UrlEncodedFormBody

internal class CustomApiRequest private constructor(
    val methodName: String,
    val baseUrl: String,
    val requestMethod: RequestMethod,
    val params: Map<String, String>?,
    val encodedParams: Map<String, String>?,
    val headers: Map<String, String>?,
    val body: Form?,
    client: HttpClient?
) {

    companion object {
        /**
         * Puts exactly one slash between the parts when at most one leading slash is involved; "a"
         * + "b" gives "a/b", "a/" + "b" or "a" + "/b" give "a/b".
         */
        private fun joinPath(basePath: String, methodPath: String): String =
            when {
                basePath.endsWith("/") && methodPath.startsWith("/") -> basePath + methodPath.substring(1)
                basePath.endsWith("/") || methodPath.startsWith("/") -> basePath + methodPath
                else -> "$basePath/$methodPath"
            }

        /**
         * Execution errors raised from the body check pass through unchanged after logging. With a
         * null response findApiError takes its last branch, so an IOException always becomes an
         * exception from ApiExceptionFactory.
         */
        internal fun executeForJson(request: CustomApiRequest): JSONObject {
            return request.run {
                try {
                    val httpRequest = buildRequest()
                    val body = try {
                        executeForBody(httpRequest)
                    } catch (e: VKApiExecutionException) {
                        WebLogger.logThrowable(e)
                        throw e
                    } catch (io: IOException) {
                        WebLogger.logThrowable(io)
                        throw findApiError(methodName, null)
                            ?: ApiExceptionFactory.create(apiConfig.j(), methodName)
                    }

                    // A body that is not a JSON object, including an empty one, throws
                    // JSONException here; it is not an IOException, so neither catch maps it.
                    JSONObject(body)
                } catch (io: IOException) {
                    WebLogger.logThrowable(io)
                    throw findApiError(methodName, null)
                        ?: ApiExceptionFactory.create(apiConfig.j(), methodName)
                }
            }
        }
    }

    /**
     * Read once per request object, when it is constructed.
     */
    private val apiConfig: VKApiConfig = SuperappApiCore.getApiConfig()

    /**
     * A client passed through Builder.setClient wins; otherwise one is taken from the config.
     */
    private val client: HttpClient = client ?: apiConfig.x().a()

    private fun buildRequest(): HttpRequest {
        val builder = HttpRequest.Builder()
            .apply {
                // Headers are added before the verb-specific branch, so they apply to every
                // method.
                headers?.forEach {
                    val (key, value) = it
                    addHeader(key, value)
                }
            }

        when (requestMethod) {
            RequestMethod.GET, RequestMethod.HEAD -> {
                var url = baseUrl
                // isNotEmpty here but isBlank below: a methodName of "  " is joined into the path
                // yet adds no default keys and lets a "method" param through.
                if (methodName.isNotEmpty()) {
                    url = joinPath(url, methodName)
                }
                val httpUrlBuilder = RequestUrl
                    .parse(url)
                    .newBuilder()
                if (!(methodName.isBlank())) {
                    // These defaults are added without a hasParam check, so a caller param named
                    // "v" appears twice in the query.
                    httpUrlBuilder
                        .addQueryParameter("v", apiConfig.A())
                        .addQueryParameter("lang", apiConfig.r())
                        .addQueryParameter("https", "1")
                        .addQueryParameter("device_id", apiConfig.n().value)
                }
                params?.forEach { entry ->
                    if ("method" == entry.key && !(methodName.isBlank()))
                        return@forEach
                    httpUrlBuilder.addQueryParameter(entry.key, entry.value)
                }
                encodedParams?.forEach { entry ->
                    if ("method" == entry.key && !(methodName.isBlank()))
                        return@forEach
                    // Values here are put into the URL without further encoding.
                    httpUrlBuilder.addEncodedQueryParameter(entry.key, entry.value)
                }

                builder.url(httpUrlBuilder.build()).method(requestMethod.name, null)
            }
            else -> {
                var url = baseUrl
                if (methodName.isNotEmpty()) {
                    url = joinPath(url, methodName)
                }
                // A Form body is sent verbatim, and params and encodedParams are then ignored.
                val requestBody: HttpRequestBody = if (body == null) {
                    val bodyBuilder = UrlEncodedFormBody.Builder()
                    // Defaults are only added when neither map holds a non-null value for that
                    // key, so caller values replace them.
                    if (!hasParam("v")) {
                        bodyBuilder.add("v", apiConfig.A())
                    }
                    if (!hasParam("lang")) {
                        bodyBuilder.add("lang", apiConfig.r())
                    }
                    if (!hasParam("https")) {
                        bodyBuilder.add("https", "1")
                    }
                    if (!hasParam("device_id")) {
                        bodyBuilder.add("device_id", apiConfig.n().value)
                    }
                    // Caller params follow the defaults, plain ones before pre-encoded ones.
                    params?.forEach { entry ->
                        if ("method" == entry.key && !(methodName.isBlank()))
                            return@forEach
                        bodyBuilder.add(entry.key, entry.value)

                    }
                    encodedParams?.forEach { entry ->
                        if ("method" == entry.key && !(methodName.isBlank()))
                            return@forEach
                        bodyBuilder.addEncoded(entry.key, entry.value)
                    }
                    bodyBuilder.build()
                } else {
                    HttpRequestBody.create(body.content, ContentType.parse(body.type))
                }

                builder.run {
                    method(requestMethod.name, requestBody)
                    // Content-Length is set explicitly from the body's own reported length.
                    header("Content-Length", requestBody.contentLength().toString())
                    // The URL is set from the joined string, so nothing is added to its query in
                    // this branch.
                    urlFromString(url)
                }
            }
        }

        return builder.build()
    }

    /**
     * A missing body becomes "". Any exception raised while scanning the text is swallowed and the
     * text is returned as is; for "" the scan's JSON parse fails, "" comes back, and
     * executeForJson then throws JSONException.
     */
    private fun executeForBody(request: HttpRequest): String {
        return FirebasePerfOkHttpClient.execute(client.newCall(request))
            .body()
            ?.string()
            .orEmpty().also {
                try {
                    findApiError(methodName, it)
                } catch (e: Exception) {
                    null
                }?.run {
                    // A reply such as {"error":{...}} without a "response" key is thrown here as
                    // the parsed API exception.
                    throw this
                }
            }
    }

    /**
     * Returns the raw response without inspecting its body for API errors.
     */
    fun executeRequest(): HttpResponse {
        return try {
            FirebasePerfOkHttpClient.execute(client.newCall(buildRequest()))
        } catch (e: VKApiExecutionException) {
            WebLogger.logThrowable(e)
            throw e
        } catch (io: IOException) {
            WebLogger.logThrowable(io)
            throw findApiError(methodName, null)
                ?: ApiExceptionFactory.create(apiConfig.j(), methodName)
        }
    }

    /**
     * Checks in a fixed order: a "response" key means success even if "error" is also present,
     * then the "error" object, then the first entry of "execute_errors". A null response always
     * yields a factory exception.
     */
    private fun findApiError(method: String?, response: String?): VKApiException? =
        when {
            response != null -> {
                val json = JSONObject(response)
                when {
                    json.has("response") -> null
                    json.optJSONObject("error") != null -> ApiErrorParser.parse(
                        json.optJSONObject("error"), method
                    )
                    json.optJSONArray("execute_errors") != null -> {
                        // Only the first execute error is reported; an empty array throws here,
                        // which executeForBody swallows.
                        val errorJson = json.optJSONArray("execute_errors").getJSONObject(0)
                        if (errorJson == null) {
                            ApiExceptionFactory.create(apiConfig.j(), method)
                        } else {
                            ApiErrorParser.parse(errorJson, method)
                        }
                    }
                    else -> null
                }
            }
            else -> ApiExceptionFactory.create(apiConfig.j(), method)
        }

    /**
     * @return observable with [JSONObject] json data of server answer
     */
    fun toObservable(): Observable<JSONObject> {
        // The call runs on each subscription, on the io scheduler, and the result is delivered on
        // the Android main thread.
        return fromCallableSafe { executeForJson(this@CustomApiRequest) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * A key mapped to null in both maps counts as absent.
     */
    private fun hasParam(param: String): Boolean {
        return params?.get(param) != null || encodedParams?.get(param) != null
    }

    enum class RequestMethod {
        GET, HEAD, POST, PUT, DELETE, CONNECT, OPTIONS, TRACE;

        companion object {
            /**
             * Case-insensitive: "post" gives POST, while an unknown name such as "patch" is logged
             * and falls back to GET.
             */
            internal fun parse(name: String): RequestMethod {
                return try {
                    valueOf(name.uppercase(Locale.ROOT))
                } catch (e: Exception) {
                    WebLogger.logThrowable(e)
                    GET
                }
            }
        }
    }

    /**
     * Defaults are an empty method path, an empty URL and POST.
     */
    class Builder {
        private var methodName: String = ""
        private var url: String = ""
        private var requestMethod: RequestMethod = RequestMethod.POST
        private var params: Map<String, String>? = null
        private var encodedParams: Map<String, String>? = null
        private var headers: Map<String, String>? = null
        private var body: Form? = null
        private var client: HttpClient? = null

        companion object {
            @JvmStatic
            fun fromUrl(url: String) = setUrl(Builder(), url)

            private fun setUrl(builder: Builder, url: String) =
                builder
                    .apply {
                        this.url = url
                    }
        }

        fun setMethodName(name: String) = apply { this.methodName = name }
        fun setMethod(method: RequestMethod) = apply { this.requestMethod = method }
        fun setBody(body: Form) = apply { this.body = body }
        fun setParams(params: Map<String, String>?) = apply { this.params = params }
        fun setEncodedParams(encodedParams: Map<String, String>?) = apply { this.encodedParams = encodedParams }
        fun setHeaders(headers: Map<String, String>?) = apply { this.headers = headers }
        fun setClient(client: HttpClient?) = apply { this.client = client }
        /**
         * The stored url becomes baseUrl; nothing is validated until the request is built.
         */
        fun build() = CustomApiRequest(methodName, url, requestMethod, params, encodedParams, headers, body, client)
    }

    /**
     * Arrays compare by identity, so equals and hashCode compare content by value; type is
     * mutable, so changing it changes the hash of a stored Form.
     */
    class Form(var type: String, val content: ByteArray) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Form

            if (type != other.type) return false
            if (!content.contentEquals(other.content)) return false

            return true
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + content.contentHashCode()
            return result
        }

        override fun toString(): String {
            // Prints every byte of content, so large bodies give long strings.
            return "Form(type=$type, content=${content.contentToString()})"
        }
    }
}
