package unnamed

import ru.lorrevio.client.v3.ui.call.CallAction

/**
 * Holds one call action while its permission is asked: it is run once granted, or dropped once
 * refused.
 */
interface CallActionHandler {
    fun setPendingAction(action: CallAction)

    fun performPendingAction()

    fun cancelPendingAction()
}
