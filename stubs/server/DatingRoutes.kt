// Stands in for the app's server (see stubs/server/README.md): the dating side of API v5 and v6 — encounters,
// search, contacts, contact requests and chat — over the users the server holds. Api5Routes and Api6Routes
// fall back to it for the calls they do not answer themselves. Answers follow the app's response classes.
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDate
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

/** A photo a user uploaded. */
class Photo(val id: Long, val ownerId: Long)

/** A message of a chat between two users. */
class ChatMessage(val id: Long, val from: Long, val to: Long, val text: String, val time: Long) {
    @Volatile var read = false
}

/** A request for communication: a first message to someone who is not a contact yet, waiting for an answer. */
class ContactRequest(val from: Long, val to: Long, val text: String, val time: Long) {
    /** "pending", "approved" or "declined". */
    @Volatile var status = "pending"
}

/** A complaint of one user about another (add_complaint/): the entity's type and id and the chosen cause. */
class Complaint(val from: Long, val violator: Long, val type: String, val cause: Int, val entityId: Long, val time: Long)

/** The dating data of the server: photos, votes, contacts and messages. */
class DatingState {
    val nextId = AtomicLong(5_000_001)
    val photos = CopyOnWriteArrayList<Photo>()
    /** Votes in encounters: voter id to (photo id to like?). */
    val votes = ConcurrentHashMap<Long, ConcurrentHashMap<Long, Boolean>>()
    val messages = CopyOnWriteArrayList<ChatMessage>()
    val requests = CopyOnWriteArrayList<ContactRequest>()
    val complaints = CopyOnWriteArrayList<Complaint>()
    /** The causes a complaint can give (complaints/general_causes/): id to title. */
    val complaintCauses = mapOf(1 to "Spam or advertising", 2 to "Fake profile", 3 to "Insults or threats")

    fun votesOf(userId: Long): MutableMap<Long, Boolean> = votes.getOrPut(userId) { ConcurrentHashMap() }

    /** The messages between two users, oldest first. */
    fun chat(a: Long, b: Long): List<ChatMessage> = messages.filter { (it.from == a && it.to == b) || (it.from == b && it.to == a) }

    /** Whom a user has messages with, the latest chat first. */
    fun contactsOf(userId: Long): List<Long> = messages.filter { it.from == userId || it.to == userId }
        .sortedByDescending { it.time }.map { if (it.from == userId) it.to else it.from }.distinct()

    /** A message from one user to another, stored as the server stores a sent message. */
    fun post(from: Long, to: Long, text: String): ChatMessage =
        ChatMessage(nextId.getAndIncrement(), from, to, text, System.currentTimeMillis()).also { messages += it; onPost(it) }

    /** Told of each posted message (the comet server pushes it to the recipient). */
    @Volatile var onPost: (ChatMessage) -> Unit = {}

    /** The search options of a user (search/options/), by user id. */
    val searchOptions = ConcurrentHashMap<Long, SearchOptions>()
}

/** Whom a user searches for: gender ("M"/"F") and age range. */
class SearchOptions(var lookFor: String, var ageFrom: Int, var ageTo: Int)

/** The photos of the encounters queue (GraphQL photoRating.queue) and the contacts list, over [DatingState]. */
class DatingGraph(private val state: ServerState, private val me: User) {
    private val d: DatingState get() = state.dating

    fun photoRating(): GqlObject = MapObject("PhotoRating", mapOf("queue" to { args: Map<String, Any?> -> queue(args) }))

    /** Photos of other users that match the given filters and that the user has not voted for yet. */
    private fun queue(args: Map<String, Any?>): GqlObject {
        val gender = args["gender"]?.toString()
        val from = (args["ageFrom"] as? Number)?.toInt() ?: 18
        val to = (args["ageTo"] as? Number)?.toInt() ?: 80
        val limit = (args["limit"] as? Number)?.toInt() ?: 20
        val voted = d.votesOf(me.id)
        val photos = d.photos.filter { p ->
            val owner = state.users[p.ownerId]
            owner != null && owner.id != me.id && p.id !in voted && owner.age in from..to &&
                (gender == null || gender == genderLetter(owner))
        }.take(limit)
        return MapObject("RatingVotingPhotosSet", mapOf(
            "offsetPhotoId" to photos.lastOrNull()?.id,
            "photos" to photos.map { p -> votingPhoto(p, state.users.getValue(p.ownerId)) }
        ))
    }

    private fun votingPhoto(p: Photo, owner: User) = MapObject("RatingVotingPhoto", mapOf(
        "photoOwner" to MapObject("Profile", mapOf(
            "id" to owner.id.toString(),
            "name" to owner.name,
            "gender" to genderLetter(owner),
            "age" to owner.age,
            "deleted" to false,
            "photos" to MapObject("ProfilePhotos", mapOf("photosCount" to d.photos.count { it.ownerId == owner.id })),
            "location" to MapObject("Location", mapOf("name" to "", "region" to MapObject("Region", mapOf("name" to "")))),
            "verification" to MapObject("ProfileVerification", mapOf("verifiedPhotos" to false, "verifiedAccount" to owner.emailVerified)),
            "online" to MapObject("Online", mapOf("status" to false)),
            "vip" to MapObject("ProfileVipInfo", mapOf("active" to owner.vip)),
            "interests" to MapObject("ProfileInterests", mapOf(
                "interests" to { _: Map<String, Any?> -> MapObject("ProfileInterestsConnection", mapOf("nodes" to emptyList<Any>())) },
                "interestsCount" to 0
            )),
            "dating" to MapObject("DatingProfile", mapOf(
                "aboutMe" to "",
                "datingGoals" to owner.datingGoals,
                "knownLanguages" to emptyList<String>(),
                // A profile always looks for someone: one that has not chosen looks for the other gender (as EncountersPrefs starts).
                "lookFor" to owner.lookFor.ifEmpty { listOf(if (owner.gender == "FEMALE") "M" else "F") },
                "lookForAge" to MapObject("AgeRange", mapOf("from" to 18, "to" to 80))
            )),
            "teamo" to null,
            "zodiacSign" to null,
            "compatibility" to 0,
            "incognito" to false,
            "isPossibleIgnore" to true,
            "travelAtlas" to MapObject("TravelAtlas", mapOf(
                "visitedCountries" to MapObject("TravelAtlasVisitedCountries", mapOf(
                    "visitedCountries" to { _: Map<String, Any?> -> MapObject("TravelAtlasVisitedCountriesConnection", mapOf("nodes" to emptyList<Any>())) }
                ))
            )),
            "relations" to MapObject("ProfileRelations", mapOf("distance" to null, "contact" to null))
        )),
        "photo" to photo(p),
        "extraPhotos" to emptyList<Any>(),
        "featuredLiker" to false,
        "requestForCommunicationMessage" to null
    ))

    /**
     * Another user's profile as the profile screen asks for it (GraphQL user(userId, hitType), ProfileQuery): name,
     * age, photos (the first is the main one, liked when the user has liked it) and what the user has sent them.
     */
    fun user(args: Map<String, Any?>): GqlObject? {
        val owner = args["userId"]?.toString()?.toLongOrNull()?.let { state.users[it] } ?: return null
        val photos = d.photos.filter { it.ownerId == owner.id }
        fun profilePhoto(p: Photo) = MapObject("Photo", mapOf(
            "id" to p.id,
            "urls" to MapObject("PhotoUrls", mapOf(
                "huge" to photoUrl(p, "huge"), "xHuge" to photoUrl(p, "xhuge"),
                "square" to photoUrl(p, "square"), "squareLarge" to photoUrl(p, "square_large")
            )),
            "relativeFaceCenter" to null,
            "verified" to false, "width" to 600, "height" to 800,
            "liked" to (d.votesOf(me.id)[p.id] == true),
            "voteable" to (owner.id != me.id && p.id !in d.votesOf(me.id))
        ))
        return MapObject("Profile", mapOf(
            "id" to owner.id.toString(),
            "name" to owner.name,
            "gender" to genderLetter(owner),
            "isBirthdayToday" to false,
            "location" to MapObject("Location", mapOf("id" to "0", "name" to "", "region" to MapObject("Region", mapOf("name" to "")))),
            "age" to owner.age,
            "verification" to MapObject("ProfileVerification", mapOf("verifiedPhotos" to false, "verifiedAccount" to owner.emailVerified)),
            "dating" to MapObject("DatingProfile", mapOf(
                "alcohol" to null, "aboutMe" to "", "appearance" to null, "children" to null, "constitution" to null,
                "datingGoals" to owner.datingGoals, "education" to null, "height" to null, "homeStatus" to null,
                "knownLanguages" to emptyList<String>(),
                "lookFor" to owner.lookFor.ifEmpty { listOf(if (owner.gender == "FEMALE") "M" else "F") },
                "lookForAge" to MapObject("AgeRange", mapOf("from" to 18, "to" to 80)),
                "materialStatus" to null, "orientation" to null, "smoking" to null, "weight" to null
            )),
            "photos" to MapObject("ProfilePhotos", mapOf(
                "default" to photos.firstOrNull()?.let { profilePhoto(it) },
                "photosCount" to photos.size,
                "photos" to { a: Map<String, Any?> ->
                    val limit = (a["limit"] as? Number)?.toInt() ?: photos.size
                    MapObject("ProfilePhotosConnection", mapOf("nodes" to photos.take(limit).map { profilePhoto(it) }))
                }
            )),
            "travelAtlas" to MapObject("TravelAtlas", mapOf(
                "visitedCountries" to MapObject("TravelAtlasVisitedCountries", mapOf(
                    "visitedCountries" to { _: Map<String, Any?> -> MapObject("TravelAtlasVisitedCountriesConnection", mapOf("nodes" to emptyList<Any>())) }
                ))
            )),
            "online" to MapObject("Online", mapOf("status" to false, "description" to "")),
            "deleted" to false,
            "vip" to MapObject("ProfileVipInfo", mapOf("active" to owner.vip, "presentVip" to null)),
            "relations" to MapObject("ProfileRelations", mapOf(
                "contact" to null, "winkedByMe" to false, "spaceTimeLocation" to null, "distance" to null
            )),
            "teamo" to null,
            "interests" to MapObject("ProfileInterests", mapOf(
                "interests" to { _: Map<String, Any?> -> MapObject("ProfileInterestsConnection", mapOf("nodes" to emptyList<Any>())) },
                "interestsCount" to 0
            )),
            "zodiacSign" to null,
            "compatibility" to 0,
            "incognito" to false,
            "isPossibleIgnore" to true
        ))
    }

    /** The people the user has a chat with, newest message first (my.messenger.contactsList.contacts). */
    fun contactsList(): GqlObject = MapObject("ChatContactsList", mapOf("contacts" to { _: Map<String, Any?> ->
        val nodes = d.contactsOf(me.id).mapNotNull { id -> state.users[id]?.let { contact(it) } }
        MapObject("ChatContactsConnection", mapOf(
            "nodes" to nodes,
            "pageInfo" to MapObject("PageInfo", mapOf("endCursor" to null, "hasNextPage" to false))
        ))
    }))

    private fun contact(other: User): GqlObject {
        val chat = d.chat(me.id, other.id)
        val last = chat.last()
        val unread = chat.count { it.to == me.id && !it.read }
        return MapObject("ChatContact", mapOf(
            "autoDeleteDate" to null,
            "changeTime" to (last.time / 1000).toInt(),
            "contactId" to other.id.toString(),
            "favorite" to false,
            "favoriteByThem" to false,
            "ignoredByMe" to false,
            "ignoredByThem" to false,
            "initiatedByOwner" to (chat.first().from == me.id),
            "isMutedByMe" to false,
            "lastMessage" to MapObject("ChatMessage", mapOf(
                "messageId" to last.id,
                "my" to (last.from == me.id),
                "new" to !last.read,
                "postedAt" to java.time.Instant.ofEpochMilli(last.time).toString(),
                "text" to last.text
            )),
            "messagesCount" to chat.size,
            "newMessagesCount" to unread,
            "profile" to MapObject("Profile", mapOf(
                "age" to other.age,
                "bot" to false,
                "id" to other.id.toString(),
                "gender" to genderLetter(other),
                "incognito" to false,
                "name" to other.name,
                "vip" to MapObject("ProfileVipInfo", mapOf("active" to other.vip)),
                "online" to MapObject("Online", mapOf("status" to false)),
                "photos" to MapObject("ProfilePhotos", mapOf(
                    "default" to d.photos.firstOrNull { it.ownerId == other.id }?.let { photo(it) }
                )),
                "verification" to MapObject("ProfileVerification", mapOf("verifiedAccount" to other.emailVerified, "verifiedPhotos" to false)),
                "deleted" to false,
                "isPossibleIgnore" to true,
                "banned" to false
            )),
            "unreadReactions" to false,
            "historyWasErasedFrom" to null,
            "sortTime" to (last.time / 1000).toInt(),
            "superLike" to false,
            "support" to false,
            "userId" to other.id.toString(),
            "weight" to 0
        ))
    }

    companion object {
        fun genderLetter(user: User) = if (user.gender == "FEMALE") "F" else "M"

        fun photo(p: Photo) = MapObject("Photo", mapOf(
            "id" to p.id,
            "urls" to MapObject("PhotoUrls", mapOf(
                "huge" to photoUrl(p, "huge"), "xHuge" to photoUrl(p, "xhuge"),
                "square" to photoUrl(p, "square"), "squareLarge" to photoUrl(p, "square_large")
            )),
            "relativeFaceCenter" to null
        ))

        fun photoUrl(p: Photo, size: String) = "http://photos.lan.example/${p.ownerId}/${p.id}/$size.jpg"
    }
}

class DatingRoutes(private val state: ServerState) {
    private val d: DatingState get() = state.dating

    /** An account with a password, as one registered earlier (no letter is sent). */
    fun addUser(email: String, name: String, gender: String, birth: LocalDate): User {
        val user = User(d.nextId.getAndIncrement(), email, state.generatePassword(), name, gender, birth, state.token(20))
        state.users[user.id] = user
        return user
    }

    /** A user with a photo of their own: whom the others meet in encounters and search. */
    fun addPhoto(user: User): Photo = Photo(d.nextId.getAndIncrement(), user.id).also { d.photos += it }

    fun handleV6(call: Call): String? {
        val route = call.method + " " + call.path.trimEnd('/')
        val vote = Regex("POST ratings/v2/voting/photos/(\\d+)/(like|dislike)").matchEntire(route)
        val complaintState = Regex("GET complaints/state_with_general_causes/(\\d+)/(\\w+)").matchEntire(route)
        val causes = Regex("GET complaints/general_causes/\\d+/(\\w+)/\\d+").matchEntire(route)
        return when {
            vote != null -> authorized(call) { me -> vote(call, me, vote.groupValues[1].toLong(), vote.groupValues[2] == "like") }
            complaintState != null -> authorized(call) { me ->
                complaintState(me, complaintState.groupValues[1].toLong(), complaintState.groupValues[2])
            }
            causes != null -> authorized(call) { _ ->
                JsonObject().apply {
                    addProperty("type", causes.groupValues[1])
                    add("causes", JsonArray().also { arr ->
                        d.complaintCauses.forEach { (id, title) ->
                            arr.add(JsonObject().apply { addProperty("id", id); addProperty("message", title); addProperty("realComplaint", true) })
                        }
                    })
                }.toString()
            }
            route == "POST add_complaint" -> authorized(call) { me -> addComplaint(call, me) }
            route == "GET search" -> authorized(call) { me -> search(call, me) }
            route == "GET search/form/options" -> authorized(call) { me -> searchForm(me) }
            route == "POST search/options" -> authorized(call) { me -> saveSearchOptions(call, me) }
            route == "GET messenger/requests" -> authorized(call) { me -> contactRequests(me) }
            route == "GET messenger/requests/count" -> authorized(call) { me ->
                JsonObject().apply { addProperty("count", pendingRequests(me).size) }.toString()
            }
            route == "POST messenger/request/approve" -> authorized(call) { me -> consider(call, me, approve = true) }
            route == "POST messenger/request/decline" -> authorized(call) { me -> consider(call, me, approve = false) }
            else -> null
        }
    }

    private fun error(call: Call, status: Int, code: String, message: String): String {
        call.status = status
        return JsonObject().apply { addProperty("code", code); addProperty("message", message) }.toString()
    }

    private fun authorized(call: Call, block: (User) -> String): String {
        val user = state.userOf(call.session) ?: return error(call, 401, "auth", "Authorization required")
        return block(user)
    }

    /** A like or dislike of another user's photo; a like of someone who liked one's own photo is a match. */
    private fun vote(call: Call, me: User, photoId: Long, like: Boolean): String {
        val photo = d.photos.firstOrNull { it.id == photoId } ?: return error(call, 404, "resource_not_found", "No such photo")
        if (photo.ownerId == me.id) return error(call, 400, "invalid_input", "One cannot vote for one's own photo")
        if (d.votesOf(me.id).putIfAbsent(photoId, like) != null) return error(call, 400, "double_vote", "Already voted")
        val liked = if (like) d.photos.firstOrNull { p -> p.ownerId == me.id && d.votesOf(photo.ownerId)[p.id] == true } else null
        return JsonObject().apply {
            addProperty("photoOwnerId", photo.ownerId)
            addProperty("rewardedWithGift", false)
            // The match (VotingMatch): the voter's photo the owner liked and the photo the voter has just liked.
            if (liked != null) add("match", JsonObject().apply {
                addProperty("initiatorPhotoId", liked.id)
                add("initiatorPhotoUrls", photoUrls(liked))
                addProperty("matcherPhotoId", photo.id)
                add("matcherPhotoUrls", photoUrls(photo))
            })
        }.toString()
    }

    private fun complaintOf(me: User, violator: Long, type: String) = d.complaints.firstOrNull { it.from == me.id && it.violator == violator && it.type == type }

    /** Whether the user may complain about the entity (once) and the complaint they have already sent. */
    private fun complaintState(me: User, violator: Long, type: String): String {
        val sent = complaintOf(me, violator, type)
        return JsonObject().apply {
            add("permissions", JsonObject().apply { addProperty("isAllowedToComplain", sent == null); addProperty("isAllowedToBan", false) })
            if (sent != null) add("existingComplaint", JsonObject().apply {
                addProperty("date", java.time.Instant.ofEpochMilli(sent.time).toString())
                addProperty("type", sent.type)
                addProperty("cause", sent.cause)
                addProperty("text", d.complaintCauses[sent.cause])
            })
        }.toString()
    }

    /** A complaint (violatorId, type, cause, entityId) with one of the server's causes, kept once per user and entity type. */
    private fun addComplaint(call: Call, me: User): String {
        val b = call.bodyObject()
        val violator = b.get("violatorId")?.takeIf { !it.isJsonNull }?.asLong?.let { state.users[it] }
            ?: return error(call, 404, "resource_not_found", "No such user")
        val type = call.str("type") ?: return error(call, 400, "invalid_input", "No complaint type")
        val cause = b.get("cause")?.takeIf { !it.isJsonNull }?.asInt?.takeIf { it in d.complaintCauses }
            ?: return error(call, 400, "invalid_input", "No such cause")
        if (complaintOf(me, violator.id, type) != null) return error(call, 400, "already_complained", "The complaint is already sent")
        val entityId = b.get("entityId")?.takeIf { !it.isJsonNull }?.asLong ?: 0L
        d.complaints += Complaint(me.id, violator.id, type, cause, entityId, System.currentTimeMillis())
        return JsonObject().toString()
    }

    /** A photo's urls in the form of the app's PhotoUrls. */
    private fun photoUrls(p: Photo) = JsonObject().apply {
        addProperty("id", p.id)
        addProperty("aid", p.ownerId)
        listOf("square", "squareLarge", "squareSmall", "huge", "xHuge").forEach { addProperty(it, DatingGraph.photoUrl(p, it)) }
    }

    private fun pendingRequests(me: User) = d.requests.filter { it.to == me.id && it.status == "pending" }

    /** The requests waiting for the user's answer, each with its initiator's profile and photo. */
    private fun contactRequests(me: User): String = JsonObject().apply {
        add("items", JsonArray().also { items ->
            pendingRequests(me).forEach { r ->
                val from = state.users.getValue(r.from)
                val photo = d.photos.firstOrNull { it.ownerId == from.id }
                items.add(JsonObject().apply {
                    add("initiator", JsonObject().apply {
                        addProperty("userId", from.id)
                        add("profile", JsonObject().apply {
                            addProperty("aid", from.id)
                            addProperty("name", from.name)
                            addProperty("gender", DatingGraph.genderLetter(from))
                            addProperty("age", from.age)
                            addProperty("balance", 0f)
                            addProperty("verifiedPhotos", false)
                        })
                        add("statuses", JsonObject())
                    })
                    add("extraPhotos", JsonArray())
                    add("message", JsonObject().apply {
                        addProperty("type", "Message")
                        addProperty("message", r.text)
                        addProperty("created", r.time / 1000)
                    })
                    if (photo != null) add("photoUrls", JsonObject().apply {
                        addProperty("id", photo.id)
                        addProperty("aid", from.id)
                        listOf("square", "squareLarge", "squareSmall", "huge", "xHuge").forEach { addProperty(it, DatingGraph.photoUrl(photo, it)) }
                    })
                })
            }
        })
    }.toString()

    /** Approving a request turns its message into a chat (the initiator becomes a contact); declining drops it. */
    private fun consider(call: Call, me: User, approve: Boolean): String {
        val from = call.bodyObject().get("userId")?.takeIf { !it.isJsonNull }?.asLong
        val request = pendingRequests(me).firstOrNull { it.from == from }
            ?: return error(call, 404, "resource_not_found", "No such request")
        request.status = if (approve) "approved" else "declined"
        if (approve) d.messages += ChatMessage(d.nextId.getAndIncrement(), request.from, me.id, request.text, request.time)
        return JsonObject().toString()
    }

    fun searchOptionsOf(me: User): SearchOptions = d.searchOptions.getOrPut(me.id) {
        SearchOptions(if (me.gender == "FEMALE") "M" else "F", 18, 80)
    }

    /** Users that match the user's search options, a page at a time (cursor[offset]). */
    private fun search(call: Call, me: User): String {
        val options = searchOptionsOf(me)
        val limit = call.query["limit"]?.toIntOrNull() ?: 20
        val offset = call.query["cursor[offset]"]?.toIntOrNull() ?: 0
        val found = state.users.values.filter { u ->
            u.id != me.id && DatingGraph.genderLetter(u) == options.lookFor && u.age in options.ageFrom..options.ageTo
        }.sortedBy { it.id }
        val page = found.drop(offset).take(limit)
        return JsonObject().apply {
            add("request", JsonObject().apply { addProperty("offset", offset); addProperty("limit", limit); addProperty("whoAreNear", false) })
            add("items", JsonArray().also { items -> page.forEach { items.add(searchProfile(it)) } })
            add("paging", JsonObject().apply { addProperty("total", found.size); addProperty("limit", limit) })
            if (offset + page.size < found.size) add("cursor", JsonObject().apply { addProperty("offset", (offset + page.size).toString()) })
        }.toString()
    }

    private fun searchProfile(u: User): JsonObject = JsonObject().apply {
        addProperty("aid", u.id)
        addProperty("name", u.name)
        addProperty("selfAge", u.age)
        addProperty("gender", DatingGraph.genderLetter(u))
        addProperty("location", "")
        addProperty("incognito", false)
        d.photos.firstOrNull { it.ownerId == u.id }?.let { p ->
            add("userpic", JsonObject().apply {
                addProperty("id", p.id)
                listOf("square", "squareLarge", "squareSmall", "huge", "medium", "small", "smallWithFace").forEach {
                    addProperty(it, DatingGraph.photoUrl(p, it))
                }
            })
        }
    }

    private fun formField(name: String, formName: String, variants: List<Pair<String, String>>) = JsonObject().apply {
        addProperty("name", name)
        addProperty("formName", formName)
        addProperty("isEnabled", true)
        add("variants", JsonArray().also { arr ->
            variants.forEach { (value, label) -> arr.add(JsonObject().apply { addProperty("name", label); addProperty("value", value) }) }
        })
    }

    /** The search form: the fields this server searches by (gender, age) and the user's current options. */
    private fun searchForm(me: User): String {
        val options = searchOptionsOf(me)
        return JsonObject().apply {
            add("formSettings", JsonObject().apply {
                add("fields", JsonObject().apply {
                    add("lookFor", formField("Looking for", "lookFor", listOf("boy" to "Men", "girl" to "Women")))
                    add("ageFrom", formField("Age from", "ageFrom", emptyList()))
                    add("ageTo", formField("Age to", "ageTo", emptyList()))
                    add("location", formField("Location", "location", emptyList()))
                    add("withPhotoExtended", formField("Photo", "withPhotoExtended", listOf("all" to "All", "with_photo" to "With photo")))
                    add("signExtended", formField("Zodiac sign", "sign", emptyList()))
                })
            })
            add("formOptions", JsonObject().apply {
                addProperty("myGender", if (me.gender == "FEMALE") "girl" else "boy")
                addProperty("lookFor", if (options.lookFor == "F") "girl" else "boy")
                addProperty("ageFrom", options.ageFrom)
                addProperty("ageTo", options.ageTo)
                listOf("country", "region", "city", "metro", "replyRate", "weightFrom", "weightTo", "heightFrom", "heightTo").forEach { addProperty(it, 0) }
                addProperty("whoAreNear", false)
                addProperty("withPhotoExtended", "all")
                addProperty("withCompatibleSign", false)
                addProperty("location", "")
            })
            add("interests", JsonArray())
        }.toString()
    }

    /** Saves the search form (request: myGender, lookFor, ageFrom, ageTo, ...); the age range is checked. */
    private fun saveSearchOptions(call: Call, me: User): String {
        val r = call.bodyObject().get("request")?.takeIf { it.isJsonObject }?.asJsonObject
            ?: return error(call, 400, "invalid_input", "No search options")
        val options = searchOptionsOf(me)
        val from = r.get("ageFrom")?.takeIf { !it.isJsonNull }?.asInt ?: options.ageFrom
        val to = r.get("ageTo")?.takeIf { !it.isJsonNull }?.asInt ?: options.ageTo
        if (from < 18 || to > 80 || from > to) return error(call, 400, "invalid_input", "The age range is wrong")
        options.ageFrom = from
        options.ageTo = to
        // The form sends the app's gender codes ("boy", "girl"); the options keep the letters.
        when (r.get("lookFor")?.takeIf { !it.isJsonNull }?.asString) {
            "boy", "M" -> options.lookFor = "M"
            "girl", "F" -> options.lookFor = "F"
        }
        return JsonObject().toString()
    }

    fun handleV5(call: Call): String? {
        val route = call.method + " " + call.path.trimEnd('/')
        val chat = Regex("(GET|POST) users/(\\d+)/(chat|post)").matchEntire(route)
        val me = state.userOf(call.session)
        return when {
            chat != null && me == null -> v5Error(31, "Authorization required")
            chat != null -> {
                val other = state.users[chat.groupValues[2].toLong()] ?: return v5Error(404, "No such user")
                if (chat.groupValues[3] == "chat") messages(call, me!!, other) else postMessage(call, me!!, other)
            }
            else -> null
        }
    }

    private fun v5Error(code: Int, message: String): String = JsonObject().apply {
        addProperty("errorCode", code)
        addProperty("errorMessage", message)
        addProperty("isAuth", false)
    }.toString()

    private fun v5Ok(me: User, body: JsonObject): String = body.apply {
        addProperty("isAuth", true)
        add("profile", Api5Routes.miniProfile(me))
    }.toString()

    /** A page of the chat with [other] (limit, offset from the newest); the user has now read the incoming ones. */
    private fun messages(call: Call, me: User, other: User): String {
        val all = d.chat(me.id, other.id)
        val limit = call.query["limit"]?.toIntOrNull()?.takeIf { it > 0 } ?: 50
        val offset = call.query["offset"]?.toIntOrNull() ?: 0
        val page = all.dropLast(offset).takeLast(limit)
        val json = JsonArray().also { arr -> page.forEach { arr.add(message(it, me)) } }
        page.filter { it.to == me.id }.forEach { it.read = true }
        return v5Ok(me, JsonObject().apply {
            add("recipient", recipient(me, other))
            add("messages", json)
            addProperty("photoAttachmentsAllow", false)
            add("availableFeatures", JsonObject().apply { addProperty("calls", false) })
        })
    }

    private fun postMessage(call: Call, me: User, other: User): String {
        val text = call.str("message").orEmpty().trim()
        if (text.isEmpty()) return v5Error(400, "The message is empty")
        val sent = d.post(me.id, other.id, text)
        return v5Ok(me, JsonObject().apply {
            addProperty("sentMessageId", sent.id)
            add("lastMessage", message(sent, me))
        })
    }

    fun message(m: ChatMessage, me: User): JsonObject = JsonObject().apply {
        val incoming = m.to == me.id
        addProperty("id", m.id)
        addProperty("contact_id", if (incoming) m.from else m.to)
        addProperty("message", m.text)
        addProperty("message_text", m.text)
        addProperty("uuid", "m-${m.id}")
        addProperty("type", "Message")
        addProperty("user_from_id", m.from)
        addProperty("user_to_id", m.to)
        addProperty("incoming", incoming)
        addProperty("unread", !m.read)
        addProperty("removeAllowed", true)
        addProperty("removeForRecipientAllowed", !incoming)
        addProperty("reactionAllowed", true)
        addProperty("replyAllowed", true)
        addProperty("created", (m.time / 1000).toString())
        addProperty("folder_to_id", 0)
    }

    private fun recipient(me: User, other: User): JsonObject = JsonObject().apply {
        val chat = d.chat(me.id, other.id)
        addProperty("contactId", other.id)
        addProperty("contactTypeId", 0)
        addProperty("contactName", other.name)
        add("anketa", Api5Routes.miniProfile(other))
        addProperty("canStopChat", true)
        addProperty("stopChat", false)
        addProperty("isChatBlocked", false)
        addProperty("isMsgBlocked", false)
        addProperty("folderId", 0)
        addProperty("totalMessages", chat.size)
        addProperty("unread", chat.count { it.to == me.id && !it.read })
        addProperty("lastMessageTimestamp", (chat.lastOrNull()?.time ?: 0) / 1000)
        addProperty("isPrivatePhotoEnabled", false)
        addProperty("isPrivateStreamEnabled", false)
        addProperty("initiatedByOwner", chat.firstOrNull()?.from == me.id)
        addProperty("isMutedByMe", false)
        addProperty("hideInput", false)
        addProperty("incognitoCanView", false)
    }
}
