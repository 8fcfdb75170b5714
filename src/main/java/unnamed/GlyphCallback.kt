package unnamed

import ru.lorrevio.client.v2.controlles.callbacks.Callbacks

/**
 * Receives the result of sending a glyph (a reaction) to a stream.
 */
interface GlyphCallback : Callbacks.ControllerCallback {
    fun onSuccess()
}
