// Stand-in for the missing part of the edna chat center SDK: errors of the chat transport.
package edna.chatcenter.core.transport

/** A failed request or socket message; [correlationId] names the client message it concerns. */
open class TransportException(
    message: String?,
    val correlationId: String? = null,
) : Exception(message)

/** The device is offline or the server cannot be reached. */
class NetworkException(message: String?) : TransportException(message)
