/*
 * Supplies the registered device address from the data captured at construction.
 */
package edna.chatcenter.core.transport.websocketGate

import edna.chatcenter.core.transport.websocketGate.responses.RegisterDeviceData

private class DeviceAddressOrEmpty(
    private val data: RegisterDeviceData
) : Function0<String> {
    override fun invoke(): String {
        // orEmpty turns a null address into an empty string, so callers always get a non-null
        // String.
        return data.deviceAddress.orEmpty()
    }
}
