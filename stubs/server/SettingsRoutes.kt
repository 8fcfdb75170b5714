// Stands in for the app's server (see stubs/server/README.md): the account's settings held under the GraphQL
// `my.settings` (the calls-from-others "do not disturb" setting), which the settings list reads through the
// app's MySettingsQuery. GraphQlRoutes adds these fields to `my`. API v6 calls (Api6Routes hands them on): the
// do-not-disturb setting itself (calls/settings/dnd/) and the e-mail change (email/change/, confirmed by the link
// of the letter sent to the new address, a link of the site the app opens itself: user/confirm/changeEmail/), and
// the push subscriptions (notifications/subscriptions/, switched by notifications/subscribeOnPushes/) that the app
// turns into its notification channels and keeps in line with them.
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.WeakHashMap

/** Who may call the user: "always", "online", "period" (between [from] and [to], hours and minutes) or "never". */
class DndSetting(var mode: String = "always", var from: Pair<Int, Int>? = null, var to: Pair<Int, Int>? = null)

/** A kind of push the user may switch off: the app's own ones (cname "messages" and "events"; group 73, incoming calls). */
class PushSubscription(val id: Long, val name: String, val cname: String?, var subscribed: Boolean = true)

/** An e-mail change waiting for the link of the letter sent to [email]. */
class PendingEmail(val email: String, val mailstat: String, val secret: String)

class SettingsRoutes(private val state: ServerState) {

    /** API v6 (/v6/...): the calls kept here, or null for a path this file does not serve. */
    fun api6(call: Call): String? = when (call.method + " " + call.path.trimEnd('/')) {
        "POST calls/settings/dnd" -> authorized(call) { user -> setDnd(call, user) }
        "POST email/change" -> authorized(call) { user -> changeEmail(call, user) }
        "POST user/confirm/changeEmail" -> authorized(call) { user -> confirmEmail(call, user) }
        "GET notifications/subscriptions" -> authorized(call) { user -> subscriptionGroups(user) }
        "POST notifications/subscribeOnPushes" -> authorized(call) { user -> subscribeOnPushes(call, user) }
        else -> null
    }

    /** The e-mail change the user asked for and has not confirmed yet. */
    fun pendingEmail(user: User): PendingEmail? = synchronized(pending) { pending[user] }

    private fun setDnd(call: Call, user: User): String {
        val mode = call.str("mode")?.lowercase()
        if (mode !in listOf("always", "online", "period", "never")) return error(call, 400, "invalid_input", "Unknown mode")
        fun time(name: String): Pair<Int, Int>? = call.bodyObject().get(name)?.takeIf { it.isJsonObject }?.asJsonObject?.let { t ->
            val h = t.get("hours")?.takeIf { !it.isJsonNull }?.asInt
            val m = t.get("minutes")?.takeIf { !it.isJsonNull }?.asInt
            if (h == null || m == null || h !in 0..23 || m !in 0..59) null else h to m
        }
        val from = time("dndFrom")
        val to = time("dndTo")
        if (mode == "period" && (from == null || to == null)) return error(call, 400, "invalid_input", "Give the period's start and end")
        val d = dnd(user)
        synchronized(byUser) {
            d.mode = mode!!
            d.from = if (mode == "period") from else null
            d.to = if (mode == "period") to else null
        }
        return JsonObject().toString()
    }

    private fun changeEmail(call: Call, user: User): String {
        val email = call.str("newEmail")?.trim().orEmpty()
        if (call.str("password") != user.password) return error(call, 400, "password_is_wrong", "The password is wrong")
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) return error(call, 400, "email_invalid_format", "This is not an e-mail address")
        if (state.findByLogin(email) != null) return error(call, 400, "email_already_exists", "This address belongs to another account")
        val change = PendingEmail(email, state.token(4), state.token())
        synchronized(pending) { pending[user] = change }
        val link = "https://m.dating.example/system/redirect/notice/confirm-email/?oid=${user.id}&mailstat=${change.mailstat}&so=${change.secret}"
        state.send("email", email, "Confirm your new e-mail", mapOf("login" to email, "link" to link))
        return JsonObject().toString()
    }

    private fun confirmEmail(call: Call, user: User): String {
        val change = pendingEmail(user)
        if (change == null || call.str("uid") != user.id.toString() || call.str("mailstat") != change.mailstat || call.str("secret") != change.secret) {
            return error(call, 400, "invalid_input", "The confirmation link is no longer valid")
        }
        synchronized(pending) { pending.remove(user) }
        user.email = change.email
        user.emailVerified = true
        return JsonObject().toString()
    }

    /** The user's push subscriptions, all on until the user switches one off. */
    fun pushSubscriptions(user: User): List<PushSubscription> = synchronized(pushes) {
        pushes.getOrPut(user) {
            listOf(PushSubscription(1, "Messages", "messages"), PushSubscription(2, "Events", "events"), PushSubscription(73, "Incoming calls", null))
        }
    }

    private fun subscriptionGroups(user: User): String = JsonObject().apply {
        add("emailGroups", JsonArray())
        add("pushGroups", JsonArray().apply {
            pushSubscriptions(user).forEach { s ->
                add(JsonObject().apply {
                    addProperty("id", s.id); addProperty("name", s.name); addProperty("description", "")
                    addProperty("subscribed", s.subscribed); addProperty("cname", s.cname)
                })
            }
        })
    }.toString()

    private fun subscribeOnPushes(call: Call, user: User): String {
        fun ids(name: String) = call.bodyObject().get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asLong }.orEmpty()
        val subs = pushSubscriptions(user)
        val on = ids("subscribed")
        val off = ids("unsubscribed")
        if ((on + off).any { id -> subs.none { it.id == id } }) return error(call, 400, "invalid_input", "Unknown subscription")
        synchronized(pushes) { subs.forEach { s -> if (s.id in on) s.subscribed = true else if (s.id in off) s.subscribed = false } }
        return JsonObject().toString()
    }

    private fun error(call: Call, status: Int, code: String, message: String): String {
        call.status = status
        return JsonObject().apply { addProperty("code", code); addProperty("message", message) }.toString()
    }

    private fun authorized(call: Call, block: (User) -> String): String {
        val user = state.userOf(call.session) ?: return error(call, 401, "auth", "Authorization required")
        return block(user)
    }

    /** The user's do-not-disturb setting, made on first use. */
    fun dnd(user: User): DndSetting = synchronized(byUser) { byUser.getOrPut(user) { DndSetting() } }

    /** Fields of the GraphQL `my` object kept here: settings.main.dndSettings. */
    fun myFields(user: User): Map<String, Any?> = mapOf(
        "settings" to MapObject("MySettings", mapOf(
            "main" to MapObject("MyMainSettings", mapOf("dndSettings" to dndNode(dnd(user))))
        ))
    )

    private fun dndNode(d: DndSetting) = MapObject("DndSettings", mapOf(
        "mode" to d.mode,
        "timeFrom" to d.from?.let { time(it) },
        "timeTo" to d.to?.let { time(it) }
    ))

    private fun time(t: Pair<Int, Int>) = MapObject("Time", mapOf("hours" to t.first, "minutes" to t.second, "seconds" to 0))

    companion object {
        private val byUser = WeakHashMap<User, DndSetting>()
        private val pending = WeakHashMap<User, PendingEmail>()
        private val pushes = WeakHashMap<User, List<PushSubscription>>()
    }
}
