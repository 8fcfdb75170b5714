// Stand-in for VK's GroupInfoResult (a community's info a mini app asked for; VK's superapp kit, no registry
// serves it, the files name it unnamed.GroupInfoResult): only the members called.
package unnamed

import org.json.JSONObject

class GroupInfoResult(
    private val group: Group,
    /** 2 when the browser shows the info itself, other values when the mini app gets it. */
    private val resultType: Int,
    /** The community's info as the mini app gets it. */
    private val info: JSONObject,
) {
    fun resultType(): Int = resultType

    fun app(): Group = group

    /** The info for the mini app, with whether the community owns the open mini app. */
    fun toPayload(isAppOwner: Boolean): JSONObject = JSONObject(info.toString()).put("is_app_owner", isAppOwner)

    /** The community by its id. */
    class Group(val id: Long)
}
