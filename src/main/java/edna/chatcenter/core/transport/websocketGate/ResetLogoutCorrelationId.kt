/*
 * Clears the transport's logout correlation id by setting its value to null.
 */
package edna.chatcenter.core.transport.websocketGate

private fun WebsocketTransport.resetLogoutCorrelationId() {
    logoutCorrelationId.value = null
}
