package unnamed

import ru.lorrevio.client.v2.controlles.callbacks.Callbacks

/**
 * Gets the index of the screen the app opens first (-1 when the server names no known screen);
 * errors come through ControllerCallback.onError.
 */
interface ScreenCallback : Callbacks.ControllerCallback {

    fun onScreen(screen: Int)
}
