// Stand-in for the missing part of the edna chat center SDK: HTTP, socket and certificate
// settings of ChatNetworkConfig.
package edna.chatcenter.core.config.transport

/** Timeouts of the chat's HTTP client, in seconds. */
data class HTTPConfig(
    val connectionTimeout: Long = 30,
    val readTimeout: Long = 30,
    val writeTimeout: Long = 30,
)

/** Timeouts and ping of the chat socket, in seconds. */
data class WSConfig(
    val connectionTimeout: Long = 30,
    val readTimeout: Long = 30,
    val writeTimeout: Long = 30,
    val pingInterval: Long = 15,
)

/** A certificate the chat trusts besides the system ones, from the app's raw resources. */
data class ChatSSLCertificate(
    val resourceId: Int,
)
