// Stand-in for VK's ClientErrorFactory (turns a client error into a bridge event's error answer; no
// registry serves it, the files name it unnamed.ClientErrorFactory).
package unnamed

import com.vk.superapp.js.bridge.events.EventNames

interface ClientErrorFactory {
    fun getEventName(): EventNames

    fun createError(clientError: ClientError): BridgeEventError
}
