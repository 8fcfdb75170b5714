// Stands in for the app's server (see stubs/server/README.md): the messenger side of the GraphQL graph — the
// contact lists (all, new, favourites, ignored) with their counters, one contact, and the mutations that move
// contacts between the lists or remove them. The chats themselves are the messages DatingState holds; the lists
// each user keeps are here. GraphQlRoutes hands the user's messenger object and the mutations it does not know
// to this class.
package stubserver

import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

/** The lists one user keeps of the people they have chats with. */
class ContactLists {
    val favourites: MutableSet<Long> = ConcurrentHashMap.newKeySet()
    val ignored: MutableSet<Long> = ConcurrentHashMap.newKeySet()
    val muted: MutableSet<Long> = ConcurrentHashMap.newKeySet()
    /** Removed contacts, with the time of removal: a contact comes back with a newer message. */
    val removed = ConcurrentHashMap<Long, Long>()
}

class MessagingRoutes(private val state: ServerState) {
    private val d: DatingState get() = state.dating

    /** The lists of a user (the other user's id in each set). */
    fun listsOf(userId: Long): ContactLists = lists(state).getOrPut(userId) { ContactLists() }

    /** The user's messenger object: [base] with the contact lists, one contact and the counters over them. */
    fun messenger(user: User, base: GqlObject): GqlObject = object : GqlObject {
        override val typeName = base.typeName
        override fun field(name: String, args: Map<String, Any?>): Any? = when (name) {
            "contactsList" -> MapObject("ChatContactsList", mapOf("contacts" to { a: Map<String, Any?> -> contacts(user, a) }))
            "contact" -> id(args["userId"])?.let { other -> contactsOf(user).firstOrNull { id(it.field("contactId", emptyMap())) == other } }
            "listsCounters" -> counters(user)
            else -> base.field(name, args)
        }
    }

    /** The user's contacts (DatingGraph's nodes) with the list flags, less the removed ones, newest first. */
    private fun contactsOf(user: User): List<GqlObject> {
        val lists = listsOf(user.id)
        @Suppress("UNCHECKED_CAST")
        val connection = DatingGraph(state, user).contactsList().field("contacts", emptyMap()) as GqlObject
        @Suppress("UNCHECKED_CAST")
        val nodes = connection.field("nodes", emptyMap()) as List<GqlObject>
        return nodes.mapNotNull { node ->
            val other = id(node.field("contactId", emptyMap())) ?: return@mapNotNull null
            val lastTime = d.chat(user.id, other).lastOrNull()?.time ?: 0
            if ((lists.removed[other] ?: -1) >= lastTime) return@mapNotNull null
            flagged(node, other, user.id, lists)
        }
    }

    private fun flagged(node: GqlObject, other: Long, me: Long, lists: ContactLists): GqlObject = object : GqlObject {
        override val typeName = node.typeName
        override fun field(name: String, args: Map<String, Any?>): Any? = when (name) {
            "favorite" -> other in lists.favourites
            "favoriteByThem" -> me in listsOf(other).favourites
            "ignoredByMe" -> other in lists.ignored
            "ignoredByThem" -> me in listsOf(other).ignored
            "isMutedByMe" -> other in lists.muted
            else -> node.field(name, args)
        }
    }

    private fun unread(node: GqlObject) = (node.field("newMessagesCount", emptyMap()) as? Number)?.toInt() ?: 0

    /** Which contacts a list type (ALL, NEW, FAV, IGNORED) holds: the ignored ones only in their own list. */
    private fun inList(node: GqlObject, type: String?): Boolean {
        val ignored = node.field("ignoredByMe", emptyMap()) == true
        return when (type) {
            "IGNORED" -> ignored
            "FAV" -> !ignored && node.field("favorite", emptyMap()) == true
            "NEW" -> !ignored && unread(node) > 0
            else -> !ignored
        }
    }

    private fun contacts(user: User, args: Map<String, Any?>): GqlObject {
        val limit = (args["limit"] as? Number)?.toInt() ?: 20
        val from = (args["fromChangeTime"] as? Number)?.toInt() ?: 0
        val offset = args["after"]?.toString()?.toIntOrNull() ?: 0
        val all = contactsOf(user).filter { inList(it, args["type"]?.toString()) }
            .filter { ((it.field("changeTime", emptyMap()) as? Number)?.toInt() ?: 0) >= from }
        val page = all.drop(offset).take(limit)
        val more = offset + page.size < all.size
        return MapObject("ChatContactsConnection", mapOf(
            "nodes" to page,
            "pageInfo" to MapObject("PageInfo", mapOf("endCursor" to (offset + page.size).toString(), "hasNextPage" to more))
        ))
    }

    private fun counters(user: User): GqlObject {
        val nodes = contactsOf(user)
        fun count(type: String) = MapObject("ChatContactListCounters", mapOf(
            "newMessagesCount" to nodes.filter { inList(it, type) }.sumOf { unread(it) }
        ))
        return MapObject("ChatContactListsCounters", mapOf(
            "all" to count("ALL"), "fav" to count("FAV"), "ignored" to count("IGNORED"), "new" to count("NEW")
        ))
    }

    /** The messenger mutations, by field name; null for a field this class does not answer. */
    fun mutation(name: String, args: Map<String, Any?>, me: User?): Any? {
        val change: ((ContactLists, Long) -> Unit) = when (name) {
            "contactsAddToFav" -> { l, id -> l.favourites += id }
            "contactsRemoveFromFav" -> { l, id -> l.favourites -= id }
            "contactsIgnoreContacts" -> { l, id -> l.ignored += id }
            "contactsRemoveFromIgnore" -> { l, id -> l.ignored -= id }
            "contactsRemoveContacts" -> { l, id -> l.removed[id] = System.currentTimeMillis(); l.favourites -= id }
            "usersMute" -> { l, id -> l.muted += id }
            "usersUnmute" -> { l, id -> l.muted -= id }
            else -> return null
        }
        val user = me ?: throw GqlError("auth", "Authorization required")
        val ids = (args["usersIds"] as? List<*>).orEmpty().map { id(it) ?: throw GqlError("invalid_input", "Wrong user id $it") }
        if (ids.isEmpty()) throw GqlError("invalid_input", "No users")
        ids.forEach { other ->
            if (state.users[other] == null) throw GqlError("resource_not_found", "No such user $other")
        }
        val lists = listsOf(user.id)
        ids.forEach { change(lists, it) }
        return MapObject("MutationPayload", mapOf("mutationId" to state.token(8)))
    }

    private fun id(value: Any?): Long? = when (value) {
        is Number -> value.toLong()
        else -> value?.toString()?.toLongOrNull()
    }

    companion object {
        private val all = Collections.synchronizedMap(WeakHashMap<ServerState, ConcurrentHashMap<Long, ContactLists>>())

        private fun lists(state: ServerState) = all.getOrPut(state) { ConcurrentHashMap() }
    }
}
