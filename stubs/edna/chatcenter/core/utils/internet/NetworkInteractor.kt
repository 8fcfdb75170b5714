// Stand-in for the missing part of the edna chat center SDK: the answer given for a request that
// timed out.
package edna.chatcenter.core.utils.internet

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class NetworkInteractor {
    /** A 408 response carrying [message], used in place of a request that timed out. */
    fun getResponseWhenTimeout(message: String): Response = Response.Builder()
        .request(Request.Builder().url("http://localhost/").build())
        .protocol(Protocol.HTTP_1_1)
        .code(408)
        .message(message)
        .body(message.toResponseBody("text/plain".toMediaType()))
        .build()
}
