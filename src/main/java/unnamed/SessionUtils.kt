package unnamed

import ru.lorrevio.client.v2.injection.Injector

/**
 * The session state for code that has no injected gateways.
 */
object SessionUtils {

    /** Whether an account is signed in, as the account gateway keeps it. */
    @JvmStatic
    fun isLoggedIn(): Boolean = Injector.getComponent().accountGateway().isAuthorized
}
