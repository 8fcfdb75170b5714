package ru.ok.tracer.base.http

/**
 *  The Http request data.
 *  @see [HttpResponse]
 *
 *  @property method request method
 *  @property url request url
 *  @property body request body
 */
class HttpRequest(
        val method: String,
        val url: String,
        val body: HttpRequestBody?
) {
    /**
     * Chooses GET when there is no body and POST when there is one.
     */
    constructor(url: String, body: HttpRequestBody?) : this(if (body == null) "GET" else "POST", url, body)
}
