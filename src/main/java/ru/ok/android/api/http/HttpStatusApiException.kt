/*
 * An ApiException that keeps the HTTP status code, with a message built from the code alone or
 * from the whole status line.
 */
package ru.ok.android.api.http

import ru.ok.android.api.core.ApiException

class HttpStatusApiException : ApiException {
    val statusCode: Int

    constructor(statusCode: Int) : super("HTTP $statusCode") {
        this.statusCode = statusCode
    }

    constructor(protocol: String, statusCode: Int, reasonPhrase: String) : super("$protocol $statusCode $reasonPhrase") {
        this.statusCode = statusCode
    }
}
