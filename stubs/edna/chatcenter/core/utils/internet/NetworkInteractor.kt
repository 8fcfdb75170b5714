// Stand-in for the missing part of the edna chat center SDK: network state and the answer given
// for a request that timed out.
package edna.chatcenter.core.utils.internet

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import edna.chatcenter.core.main.ContextHolder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class NetworkInteractor {
    fun hasNoInternet(context: Context = ContextHolder.context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return true
        return !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** A 408 response carrying [message], used in place of a request that timed out. */
    fun getResponseWhenTimeout(message: String): Response = Response.Builder()
        .request(Request.Builder().url("http://localhost/").build())
        .protocol(Protocol.HTTP_1_1)
        .code(408)
        .message(message)
        .body(message.toResponseBody("text/plain".toMediaType()))
        .build()
}
