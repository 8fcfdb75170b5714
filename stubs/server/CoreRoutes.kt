// Stands in for the app's server (see stubs/server/README.md): the rules the server applies to every API v6
// call before its route answers. An account the server deactivated gets "user_account_was_deactivated" on each
// call of its session (the app answers with its GDPR/activation screen), in the {"code", "message"} form of
// Api6Routes' other failures.
package stubserver

import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap

/** What the server holds about accounts it refuses. */
class CoreState {
    /** Ids of accounts that are deactivated until the user activates them again. */
    val deactivated: MutableSet<Long> = ConcurrentHashMap.newKeySet()
}

class CoreRoutes(private val state: ServerState) {

    /** The refusal of a v6 call, or null when the call may go on to its route. Opening a session is never refused. */
    fun refusal(call: Call): String? {
        if (call.path.trimEnd('/') == "session_init") return null
        val userId = call.session.userId
        if (userId != null && userId in state.core.deactivated) {
            return error(call, 403, "user_account_was_deactivated", "Your profile is deactivated")
        }
        return null
    }

    private fun error(call: Call, status: Int, code: String, message: String): String {
        call.status = status
        return JsonObject().apply { addProperty("code", code); addProperty("message", message) }.toString()
    }
}
