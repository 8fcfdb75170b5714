package unnamed

import javax.inject.Inject
import ru.lorrevio.client.MambaApplication

/**
 * What the app lets the Mindbox SDK do.
 */
class MindboxInteractor @Inject constructor() {

    /**
     * The SDK writes its own logs in debug builds only.
     */
    fun canSendLogs(): Boolean = MambaApplication.isDebug
}
