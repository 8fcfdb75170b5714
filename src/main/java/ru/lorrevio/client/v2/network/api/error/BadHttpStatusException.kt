/*
 * Turns a Retrofit response into a runtime exception whose message names the request method, the
 * URL, the status code and the reason phrase, giving for example "Failed POST '<url>'. Status
 * code: 500, reason: Internal Server Error."
 */
package ru.lorrevio.client.v2.network.api.error

import retrofit2.Response

import ru.lorrevio.client.v2.network.api.retrofit.response.RetrofitResponse

class BadHttpStatusException(
    method: String,
    source: String,
    statusCode: Int,
    reason: String
) : RuntimeException("Failed $method '$source'. Status code: $statusCode, reason: $reason.") {

    companion object {
        @JvmStatic
        fun <T: RetrofitResponse> from(
            retrofitResponse: Response<T>
        ): BadHttpStatusException {
            // Method and URL are read from the request of the raw OkHttp response, not from the
            // Retrofit call.
            val method = retrofitResponse.raw().request.method
            val url = retrofitResponse.raw().request.url.toString()
            val code = retrofitResponse.code()
            val reason = retrofitResponse.message()
            return BadHttpStatusException(method, url, code, reason)
        }
    }
}
