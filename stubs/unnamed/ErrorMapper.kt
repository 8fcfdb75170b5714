// Stand-in for VK's ErrorMapper (how a superapp browser bridge reports a refused call as an event of its
// own; VK's superapp kit, no registry serves it, the files name it unnamed.ErrorMapper).
package unnamed

import com.vk.superapp.js.bridge.events.EventNames

interface ErrorMapper {
    /** The event result that reports [clientError]. */
    fun createError(clientError: ClientError): EventResult

    /** The event the error is reported under. */
    fun getEventName(): EventNames
}
