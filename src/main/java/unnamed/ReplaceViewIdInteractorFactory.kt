package unnamed

import javax.inject.Inject
import ru.lorrevio.client.util.autotest.maintenance.replace_id.ReplaceIdEnvironment

/**
 * Makes the view id replacer for a screen, for the given autotest environment (none by default).
 */
class ReplaceViewIdInteractorFactory @Inject constructor() {

    fun create(environment: ReplaceIdEnvironment? = null) = ReplaceViewIdInteractor(environment)
}
