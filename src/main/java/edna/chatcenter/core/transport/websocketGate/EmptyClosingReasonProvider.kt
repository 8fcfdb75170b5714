/*
 * Always supplies an empty string as a closing reason.
 */
package edna.chatcenter.core.transport.websocketGate

internal object EmptyClosingReasonProvider : Function0<String> {
    override fun invoke(): String = ""
}
