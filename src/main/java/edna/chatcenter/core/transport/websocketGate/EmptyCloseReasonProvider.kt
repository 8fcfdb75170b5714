/*
 * Always supplies an empty string as a close reason.
 */
package edna.chatcenter.core.transport.websocketGate

internal object EmptyCloseReasonProvider : Function0<String> {
    override fun invoke(): String = ""
}
