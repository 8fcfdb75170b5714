package ru.ok.android.commons.http

/**
 * HTTP request.
 */
class HttpRequest(
    val priority: Int,
    val method: String,
    val url: String,
    val headers: HttpHeaders,
    val body: HttpRequestBody?,
    val logContext: String?
) {
    companion object {
        /**
         * Creates an empty request builder with default method and priority.
         * @return Instance of builder class.
         */
        @JvmStatic
        fun builder(): Builder {
            return Builder()
        }
    }

    class Builder {
        private val headers = ArrayList<HttpHeader>()
        private var body: HttpRequestBody? = null
        private var logContext: String? = null
        /**
         * Default priority is 16 unless priority() is called.
         */
        private var priority = 16
        private var method = "GET"
        private var url: String? = null

        fun body(body: HttpRequestBody?): Builder = apply {
            this.body = body
        }

        fun build(): HttpRequest {
            // Throws IllegalStateException if url() was never called. Headers are snapshotted
            // here, so the builder can keep adding headers without changing requests already
            // built.
            return HttpRequest(priority, method, checkNotNull(url), HttpHeaders.create(headers), body, logContext)
        }

        /**
         * Adds HTTP header.
         * @param name HTTP header name.
         * @param value HTTP header value.
         * @return Instance of builder class.
         */
        fun header(name: String, value: String): Builder = apply {
            // Appends rather than replaces, so calling this twice with one name keeps both
            // headers.
            headers.add(HttpHeader(name, value))
        }

        /**
         * Sets the log context of the request.
         * @param logContext Context of this request within application logic.
         * @return Instance of builder class.
         */
        fun logContext(logContext: String?): Builder = apply {
            this.logContext = logContext
        }

        /**
         * Sets HTTP method for request.
         * @param method HTTP method.
         * @return Instance of builder class.
         */
        fun method(@HttpMethod method: String): Builder = apply {
            this.method = method
        }

        /**
         * Sets priority for the request.
         * @param priority Request priority.
         * @return Instance of builder class.
         */
        fun priority(@HttpPriority priority: Int): Builder = apply {
            this.priority = priority
        }

        /**
         * Sets target URL for request.
         * @param url Target URL.
         * @return Instance of builder class.
         */
        fun url(url: String): Builder = apply {
            this.url = url
        }
    }
}
