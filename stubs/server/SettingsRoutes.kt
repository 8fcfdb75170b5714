// Stands in for the app's server (see stubs/server/README.md): the account's settings held under the GraphQL
// `my.settings` (the calls-from-others "do not disturb" setting), which the settings list reads through the
// app's MySettingsQuery. GraphQlRoutes adds these fields to `my`.
package stubserver

import java.util.WeakHashMap

/** Who may call the user: "always", "online", "period" (between [from] and [to], hours and minutes) or "never". */
class DndSetting(var mode: String = "always", var from: Pair<Int, Int>? = null, var to: Pair<Int, Int>? = null)

class SettingsRoutes(private val state: ServerState) {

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
    }
}
