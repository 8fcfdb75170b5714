/*
 * Always supplies an empty string as a force-close reason.
 */
package edna.chatcenter.core.transport.websocketGate

private object EmptyForceCloseReasonProvider : Function0<String> {
    override fun invoke(): String = ""
}
