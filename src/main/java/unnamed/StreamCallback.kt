package unnamed

import ru.lorrevio.client.v2.controlles.callbacks.Callbacks

/**
 * A listener of the stream list's network source, handed on to it by the stream list repository.
 */
interface StreamCallback : Callbacks.ControllerCallback
