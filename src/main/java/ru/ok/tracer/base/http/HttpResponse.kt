package ru.ok.tracer.base.http

import java.io.Closeable

/**
 *  The Http response data
 *  @see [HttpRequest]
 *
 *  @property statusCode response status code
 *  @property message response message
 */
class HttpResponse(
        val statusCode: Int,
        val message: String,
        val body: HttpResponseBody?
) : Closeable {

    /**
     * Closes only the body; a response with no body has nothing to release.
     */
    override fun close() {
        body?.close()
    }

}
