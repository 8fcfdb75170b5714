// Stands in for the app's server (see stubs/server/README.md): the signed-in user's own profile — the
// "personal" settings form (API v5), privacy settings, interests, the dating profile's fields (their change calls,
// dictionaries and the cascade's next field), the hit list (visitors and likes), account removal (API v6) and
// the fields of `my` they add to the GraphQL graph. Api5Routes and Api6Routes hand the
// calls they do not know to this class; answers follow the app's response classes (gson @SerializedName).
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.Instant
import java.util.Locale
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

/** One entry of a user's hit list: [from] visited or liked the profile ("direct", "photolike", "favorites"...). */
class Hit(val from: User, val type: String, val at: Instant = Instant.now()) {
    var isNew = true
}

/** A photo of the user's album; one photo of the album is the main (profile) photo. */
class AlbumPhoto(val id: Long, var main: Boolean = false)

/** What the server holds of a user's own profile besides [User]. */
class MyProfile {
    var hiddenAge = false
    var hiddenLastAccessTime = false
    var invisibleMode = false
    var incognito = false
    /** Who finds the profile in search: "all" or only signed-in users, "auth". */
    var searchVisibility = "all"
    /** How the main photo is chosen: "manual" or "auto". */
    var mainPhotoMode = "manual"
    val interests = CopyOnWriteArrayList<Pair<Long, String>>()
    val hits = CopyOnWriteArrayList<Hit>()
    var removalReason: String? = null
    /** The last coordinates the user's device reported (latitude, longitude). */
    var coords: Pair<Double, Double>? = null
    val photos = CopyOnWriteArrayList<AlbumPhoto>()
    /** The server's moderation refuses the user's uploads as breaking the photo rules. */
    var photosRefused = false
    /** The user's Teamo survey results (peculiarities with points); null while the survey is not taken. */
    var teamoResults: List<TeamoPeculiarity>? = null
    /**
     * The dating profile's answers by the key of their change call's body ("height", "orientation", "knownLanguages"...):
     * a number, a text, a list of texts or an age range; an unanswered field is absent.
     */
    val dating = ConcurrentHashMap<String, Any>()
}

/** One result of the Teamo survey: a peculiarity of the user with its points. */
class TeamoPeculiarity(val id: Int, val title: String, val description: String, val points: Int)

class ProfileRoutes(private val state: ServerState) {

    /** The profile data of a user, made on first use. */
    fun of(user: User): MyProfile = synchronized(profiles) { profiles.getOrPut(user) { MyProfile() } }

    /** Records that [from] visited or liked [to]'s profile, as the server does when it happens. */
    fun hit(from: User, to: User, type: String): Hit = Hit(from, type).also { of(to).hits += it }

    /** Adds a photo to the user's album, as an upload does; the first photo becomes the main one. */
    fun addPhoto(user: User): AlbumPhoto = AlbumPhoto(nextPhotoId.getAndIncrement()).also { photo ->
        photo.main = of(user).photos.none { it.main }
        of(user).photos += photo
    }

    fun handle5(call: Call): String? = when (call.method + " " + call.path.trimEnd('/')) {
        // With a photo id the photo is made the main one; with a file part the upload becomes the main photo.
        "POST profile/main_photo" -> authorized5(call) { user ->
            if (call.query["photoId"] != null) setMainPhoto(call, user) else uploadPhoto(call, user, asMain = true)
        }
        "POST photos/upload/v2" -> authorized5(call) { user -> uploadPhoto(call, user) }
        "GET settings/personal/edit" -> authorized5(call) { user -> v5(call, user, JsonObject().apply { add("formBuilder", personalForm(user.name, null)) }) }
        "PUT settings/personal" -> authorized5(call) { user -> savePersonal(call, user) }
        else -> null
    }

    fun handle6(call: Call): String? = when (call.method + " " + call.path.trimEnd('/').replace(Regex("^users/\\d+/"), "users/{id}/")) {
        "GET users/{id}/photos/omnialbum" -> authorized(call) { _ -> omniAlbum(call) }
        "GET settings/vip/settings" -> authorized(call) { user -> vipSettings(of(user)) }
        "POST settings/vip/hideOrRevealAge" -> authorized(call) { user -> onlyVip(call, user) { of(user).hiddenAge = flag(call, "hidden") } }
        "POST settings/vip/hideOrRevealLastAccessTime" -> authorized(call) { user -> onlyVip(call, user) { of(user).hiddenLastAccessTime = flag(call, "hidden") } }
        "POST settings/vip/switchInvisibleMode" -> authorized(call) { user -> onlyVip(call, user) { of(user).invisibleMode = flag(call, "enabled") } }
        "GET settings/profile_visibility/status" -> authorized(call) { user ->
            JsonObject().apply { addProperty("status", of(user).searchVisibility) }.toString()
        }
        "GET settings/main_photo_mode/mode" -> authorized(call) { user ->
            JsonObject().apply { addProperty("mode", of(user).mainPhotoMode) }.toString()
        }
        "GET incognito" -> authorized(call) { user ->
            JsonObject().apply {
                addProperty("isOn", of(user).incognito); addProperty("isOff", !of(user).incognito); addProperty("isInProcess", false)
            }.toString()
        }
        "GET email/change/passwordRequirement" -> authorized(call) { _ -> JsonObject().apply { addProperty("required", true) }.toString() }
        "GET interests/my" -> authorized(call) { user -> interests("d", of(user).interests) }
        "GET interests/popular" -> authorized(call) { _ -> interests("interests", popular()) }
        "GET interests/search" -> authorized(call) { _ ->
            val part = call.query["partialName"].orEmpty().trim()
            interests("d", popular().filter { part.isNotEmpty() && it.second.contains(part, ignoreCase = true) })
        }
        "POST interests/addInterest" -> authorized(call) { user -> addInterest(call, of(user)) }
        "POST interests/removeInterest" -> authorized(call) { user ->
            val id = call.bodyObject().get("interestId")?.asLong
            if (of(user).interests.removeIf { it.first == id }) done() else error(call, 404, "resource_not_found", "No such interest")
        }
        "POST profiles/my/coords" -> authorized(call) { user -> saveCoords(call, of(user)) }
        "POST settings/removeAccountDirect" -> authorized(call) { user -> removeAccount(call, user) }
        "GET options/dating-profile" -> authorized(call) { _ -> dictionaries(call.query["names"].orEmpty().split(',')) }
        "GET cascade-change/profile-fields/next-field" -> authorized(call) { user -> nextField(call, user) }
        else -> DATING_CHANGES[call.path.trimEnd('/').removePrefix("dating-profile/")]
            ?.takeIf { call.method == "POST" && call.path.startsWith("dating-profile/") }
            ?.let { key -> authorized(call) { user -> changeDating(call, of(user), key) } }
    }

    /** Fields of the GraphQL `my` object kept here: the hit list and the encounters voting limits. */
    fun myFields(user: User): Map<String, Any?> = mapOf(
        "hitList" to hitList(of(user)),
        "teamo" to MapObject("MyTeamo", mapOf("surveyResults" to of(user).teamoResults?.map {
            MapObject("TeamoPeculiarity", mapOf("id" to it.id, "title" to it.title, "description" to it.description, "points" to it.points))
        })),
        "encounters" to MapObject("MyEncounters", mapOf(
            "voting" to MapObject("EncountersVoting", mapOf(
                "limits" to MapObject("VotingLimits", mapOf("dailyLimit" to 100, "numberOfVotesMade" to 0, "limitRenewalIn" to 0))
            ))
        ))
    )

    private fun authorized(call: Call, block: (User) -> String): String {
        val user = state.userOf(call.session) ?: return error(call, 401, "auth", "Authorization required")
        return block(user)
    }

    private fun error(call: Call, status: Int, code: String, message: String): String {
        call.status = status
        return JsonObject().apply { addProperty("code", code); addProperty("message", message) }.toString()
    }

    private fun done(): String = JsonObject().toString()

    private fun flag(call: Call, name: String): Boolean = call.bodyObject().get(name)?.takeIf { !it.isJsonNull }?.asBoolean ?: false

    /** The privacy switches are a VIP service. */
    private fun onlyVip(call: Call, user: User, change: () -> Unit): String {
        if (!user.vip) return error(call, 403, "vip_required", "This setting is available with VIP")
        change()
        return done()
    }

    private fun vipSettings(p: MyProfile): String = JsonObject().apply {
        addProperty("invisibleMode", p.invisibleMode)
        addProperty("hiddenAge", p.hiddenAge)
        addProperty("hiddenLastAccessTime", p.hiddenLastAccessTime)
    }.toString()

    // --- API v5: the "personal" form

    private fun authorized5(call: Call, block: (User) -> String): String {
        state.userOf(call.session) ?: return JsonObject().apply {
            addProperty("errorCode", 31); addProperty("errorMessage", "Authorization required"); addProperty("isAuth", false)
        }.toString()
        return block(state.userOf(call.session)!!)
    }

    private fun v5(call: Call, user: User, body: JsonObject): String = body.apply {
        addProperty("isAuth", true)
        add("profile", Api5Routes.miniProfile(user))
    }.toString()

    private fun personalForm(name: String, error: String?): JsonObject {
        val field = JsonObject().apply {
            addProperty("inputType", "Text")
            addProperty("name", "Name")
            addProperty("field", "name")
            addProperty("enable", true)
            addProperty("value", name)
            if (error != null) addProperty("error", error)
        }
        val block = JsonObject().apply {
            addProperty("name", "Personal")
            addProperty("field", "personal")
            add("fields", JsonArray().apply { add(field) })
        }
        return JsonObject().apply { add("blocks", JsonArray().apply { add(block) }) }
    }

    /** Saves the name of the "personal" block; a wrong name comes back as the form with the field's error. */
    private fun savePersonal(call: Call, user: User): String {
        val form = call.bodyObject().get("personal")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        val name = form.get("name")?.takeIf { !it.isJsonNull }?.asString?.trim().orEmpty()
        val error = when {
            name.length < 2 -> "The name is too short"
            name.length > 30 -> "The name is too long"
            name.any { !it.isLetter() && it != ' ' && it != '-' } -> "The name has characters that are not allowed"
            else -> null
        }
        if (error != null) return v5(call, user, JsonObject().apply { add("formBuilder", personalForm(name, error)) })
        user.name = name
        return v5(call, user, JsonObject().apply { addProperty("message", "Saved") })
    }

    // --- interests

    private fun popular(): List<Pair<Long, String>> = POPULAR

    private fun interests(key: String, list: List<Pair<Long, String>>): String = JsonObject().apply {
        add(key, JsonArray().apply {
            list.forEach { (id, text) ->
                add(JsonObject().apply { addProperty("id", id); addProperty("text", text); addProperty("matched", false) })
            }
        })
    }.toString()

    /** Adds an interest by its text: a known one keeps its id, a new text gets a new id. */
    private fun addInterest(call: Call, p: MyProfile): String {
        val text = call.str("text").orEmpty().trim()
        if (text.isEmpty()) return error(call, 400, "invalid_input", "Enter an interest")
        if (p.interests.any { it.second.equals(text, ignoreCase = true) }) {
            return error(call, 400, "interest_already_added", "This interest is already in your list")
        }
        val id = POPULAR.firstOrNull { it.second.equals(text, ignoreCase = true) }?.first ?: nextInterestId.getAndIncrement()
        p.interests += id to text
        return JsonObject().apply { addProperty("id", id); addProperty("text", text); addProperty("matched", false) }.toString()
    }

    private fun saveCoords(call: Call, p: MyProfile): String {
        val b = call.bodyObject()
        val lat = b.get("lat")?.takeIf { !it.isJsonNull }?.asDouble
        val lng = b.get("lng")?.takeIf { !it.isJsonNull }?.asDouble
        if (lat == null || lng == null || lat !in -90.0..90.0 || lng !in -180.0..180.0) {
            return error(call, 400, "invalid_input", "The coordinates are wrong")
        }
        p.coords = lat to lng
        return done()
    }

    // --- the dating profile

    /** The dictionaries asked for (options/dating-profile/?names=a,b), as the app's LexicalDictionary: name and options. */
    private fun dictionaries(names: List<String>): String = JsonObject().apply {
        add("dictionaries", JsonArray().apply {
            names.filter { it in DICTIONARIES }.forEach { name ->
                add(JsonObject().apply {
                    addProperty("name", name)
                    add("options", JsonArray().apply {
                        DICTIONARIES.getValue(name).forEach { (value, lexeme) ->
                            add(JsonObject().apply { addProperty("value", value); addProperty("lexeme", lexeme) })
                        }
                    })
                })
            }
        })
    }.toString()

    /**
     * Keeps the value of a dating-profile/change<Field>/ call under its body's key: {"value": n} as the number, a list
     * as texts, {"from", "to"} as the age range, else the text; a choice must be among its dictionary's options, and
     * null (or an empty list) clears the field.
     */
    private fun changeDating(call: Call, p: MyProfile, key: String): String {
        val sent = call.bodyObject().get(key)?.takeIf { !it.isJsonNull }
        val value: Any? = when {
            sent == null -> null
            sent.isJsonArray -> sent.asJsonArray.map { it.asString }.ifEmpty { null }
            sent.isJsonObject && sent.asJsonObject.has("from") ->
                sent.asJsonObject.get("from").asInt to sent.asJsonObject.get("to").asInt
            sent.isJsonObject -> sent.asJsonObject.get("value")?.takeIf { !it.isJsonNull }?.asInt
            else -> sent.asString
        }
        val options = DICTIONARIES[key]?.map { it.first }
        if (options != null && ((value as? List<*>) ?: listOfNotNull(value)).any { it !in options }) {
            return error(call, 400, "invalid_input", "No such option")
        }
        val range = value as? Pair<*, *>
        if (range != null && ((range.first as Int) < 18 || (range.second as Int) > 80 || (range.first as Int) > (range.second as Int))) {
            return error(call, 400, "invalid_input", "The age range is wrong")
        }
        if (value == null) p.dating.remove(key) else p.dating[key] = value
        return done()
    }

    /** The first cascade field the user has not answered and the app did not ask to skip (ignoredFields=a,b). */
    private fun nextField(call: Call, user: User): String {
        val ignored = call.query["ignoredFields"].orEmpty().split(',').toSet()
        val next = CASCADE.firstOrNull { it !in ignored && !(if (it == "datingGoals") user.datingGoals.isNotEmpty() else of(user).dating.containsKey(it)) }
            ?: return error(call, 400, "profile_fields_ended_for_cascade_change", "All the profile's fields are filled")
        return JsonObject().apply { addProperty("name", next) }.toString()
    }

    /** GraphQL `my.dating`: the dating profile's answers, under the graph's names (alcohol, smoking, lookForAge). */
    fun dating(user: User): GqlObject {
        val d = of(user).dating
        val ages = d["lookForAgeRange"] as? Pair<*, *> ?: (18 to 80)
        return MapObject("MyDatingProfile", mapOf(
            "aboutMe" to (d["aboutMe"] ?: ""),
            "datingGoals" to user.datingGoals,
            "knownLanguages" to (d["knownLanguages"] ?: emptyList<String>()),
            "lookFor" to user.lookFor,
            "lookForAge" to MapObject("AgeRange", mapOf("from" to ages.first, "to" to ages.second)),
            "lookForAgeRangeMaxLength" to 62,
            "alcohol" to d["alcoholAttitude"],
            "smoking" to d["smokingAttitude"]
        ) + listOf("orientation", "children", "education", "appearance", "constitution", "homeStatus", "materialStatus",
            "height", "weight").associateWith { d[it] })
    }

    // --- photos

    /** A photo's address on this server, in one of the sizes of the app's PhotoUrls ("_sq", "_sql", "_sqs", "", "_xl"). */
    private fun photoUrl(host: String, p: AlbumPhoto, size: String) = "http://$host/photos/${p.id}$size.jpg"

    /** GraphQL `my.photos`: the user's album, as the API v6 album pages through it; the main photo is the default one. */
    fun myPhotos(user: User, host: String): GqlObject {
        val photos = of(user).photos.toList()
        fun photo(p: AlbumPhoto) = MapObject("MyPhoto", mapOf(
            "id" to p.id,
            "urls" to MapObject("MyPhotoUrls", mapOf("square" to photoUrl(host, p, "_sq"), "squareLarge" to photoUrl(host, p, "_sql"),
                "squareSmall" to photoUrl(host, p, "_sqs"), "huge" to photoUrl(host, p, ""), "xHuge" to photoUrl(host, p, "_xl"))),
            "relativeFaceCenter" to null,
            "verified" to false,
            "moderation" to MapObject("MyPhotoModeration", mapOf("status" to "APPROVED"))
        ))
        return MapObject("MyPhotos", mapOf(
            "default" to photos.firstOrNull { it.main }?.let { photo(it) },
            "photos" to { a: Map<String, Any?> ->
                MapObject("MyPhotosConnection", mapOf("nodes" to photos.take((a["limit"] as? Number)?.toInt() ?: photos.size).map { photo(it) }))
            },
            "photosCount" to photos.size
        ))
    }

    /** A photo of the omni album: its urls in the sizes of the app's model.api.v6.PhotoUrls. */
    private fun photoJson(host: String, owner: User, p: AlbumPhoto) = JsonObject().apply {
        addProperty("photoId", p.id)
        add("urls", JsonObject().apply {
            addProperty("id", p.id)
            addProperty("aid", owner.id)
            addProperty("square", photoUrl(host, p, "_sq"))
            addProperty("squareLarge", photoUrl(host, p, "_sql"))
            addProperty("squareSmall", photoUrl(host, p, "_sqs"))
            addProperty("huge", photoUrl(host, p, ""))
            addProperty("xHuge", photoUrl(host, p, "_xl"))
        })
        addProperty("portrait", true)
        addProperty("pending", false)
        addProperty("verified", false)
        addProperty("likes", 0)
        addProperty("liked", false)
        addProperty("voted", false)
        addProperty("voteable", false)
        addProperty("main", p.main)
        addProperty("commentsCount", 0)
        addProperty("moderationStatus", "approved")
        addProperty("width", 600)
        addProperty("height", 800)
    }

    /** The album of the user named in the path, a page at a time (paging[offset], paging[limit]). */
    private fun omniAlbum(call: Call): String {
        val owner = call.path.split('/')[1].toLongOrNull()?.let { state.users[it] }
            ?: return error(call, 404, "resource_not_found", "No such user")
        val photos = of(owner).photos.toList()
        val offset = call.query["paging[offset]"]?.toIntOrNull() ?: 0
        val limit = call.query["paging[limit]"]?.toIntOrNull() ?: 20
        return JsonObject().apply {
            add("photos", JsonArray().apply { photos.drop(offset).take(limit).forEach { add(photoJson(call.host, owner, it)) } })
            addProperty("totalPhotos", photos.size)
        }.toString()
    }

    /** A multipart upload with a file part adds the photo to the album (as the main one if [asMain]); an empty upload is refused. */
    private fun uploadPhoto(call: Call, user: User, asMain: Boolean = false): String {
        val headers = call.exchange.requestHeaders
        val size = headers.getFirst("Content-Length")?.toLongOrNull() ?: 0
        if (headers.getFirst("Content-Type")?.startsWith("multipart/form-data") != true || size < 200) {
            return JsonObject().apply {
                addProperty("errorCode", 2); addProperty("errorMessage", "Choose a photo"); addProperty("isAuth", true)
            }.toString()
        }
        if (of(user).photosRefused) return JsonObject().apply {
            add("errors", JsonObject().apply { addProperty("photo", "The photo breaks the photo rules") }); addProperty("isAuth", true)
        }.toString()
        val photo = addPhoto(user)
        if (asMain) of(user).photos.forEach { it.main = it === photo }
        val url = "http://${call.host}/photos/${photo.id}"
        return v5(call, user, JsonObject().apply {
            add("photo", JsonObject().apply {
                addProperty("id", photo.id)
                addProperty("status", "pending")
                addProperty("erotic", false)
                addProperty("smallPhotoUrl", "$url.jpg")
                addProperty("mediumPhotoUrl", "$url.jpg")
                addProperty("hugePhotoUrl", "$url.jpg")
                addProperty("squarePhotoUrl", "${url}_sq.jpg")
                addProperty("largePhotoUrl", "$url.jpg")
            })
        })
    }

    private fun setMainPhoto(call: Call, user: User): String {
        val id = call.query["photoId"]?.toLongOrNull()
        val photo = of(user).photos.firstOrNull { it.id == id } ?: return JsonObject().apply {
            addProperty("errorCode", 404); addProperty("errorMessage", "No such photo"); addProperty("isAuth", true)
        }.toString()
        of(user).photos.forEach { it.main = it === photo }
        return v5(call, user, JsonObject().apply { addProperty("message", "The main photo is changed") })
    }

    // --- account removal

    /** Removes the account at once: the user, and every session signed in as them, are gone. */
    private fun removeAccount(call: Call, user: User): String {
        val reason = call.bodyObject().getAsJsonObject("removalReason")?.get("value")?.takeIf { !it.isJsonNull }?.asString
            ?: return error(call, 400, "invalid_input", "Choose a reason")
        of(user).removalReason = reason
        state.users.remove(user.id)
        state.sessions.values.filter { it.userId == user.id }.forEach { it.userId = null }
        return done()
    }

    // --- the hit list (GraphQL)

    private fun group(type: String): String = when (type) {
        "photolike", "featured_photolike" -> "LIKES"
        "favorites" -> "FAVORITES"
        else -> "VISITS"
    }

    private fun counters(hits: List<Hit>) = MapObject("HitGroupCounters", mapOf(
        "all" to hits.size,
        "visits" to hits.count { group(it.type) == "VISITS" },
        "likes" to hits.count { group(it.type) == "LIKES" },
        "favorites" to hits.count { group(it.type) == "FAVORITES" }
    ))

    private fun hitList(p: MyProfile): GqlObject = MapObject("HitList", mapOf(
        "popularity" to MapObject("Popularity", mapOf("rank" to "low")),
        "newHits" to p.hits.count { it.isNew },
        "newHitsCounters" to counters(p.hits.filter { it.isNew }),
        "hitCounters" to { _: Map<String, Any?> -> counters(p.hits) },
        "hits" to { args: Map<String, Any?> ->
            val group = args["group"]?.toString() ?: "LIKES"
            val limit = (args["limit"] as? Number)?.toInt() ?: 20
            val after = args["after"]?.toString()?.toIntOrNull() ?: 0
            val all = p.hits.sortedByDescending { it.at }.filter { group == "ALL" || group(it.type) == group }
            val page = all.drop(after).take(limit)
            MapObject("HitConnection", mapOf(
                "nodes" to page.map { hitNode(it) },
                "pageInfo" to MapObject("PageInfo", mapOf(
                    "hasNextPage" to (after + page.size < all.size),
                    "endCursor" to (after + page.size).toString()
                ))
            ))
        }
    ))

    private fun hitNode(h: Hit): GqlObject = MapObject("Hit", mapOf(
        "type" to h.type,
        "text" to h.type,
        "invisible" to false,
        "incognito" to false,
        "count" to 1,
        "new" to h.isNew,
        "lastHit" to h.at.toString(),
        "lastHitHumanDate" to "today",
        "details" to null,
        "author" to MapObject("HitAuthor", mapOf(
            "deleted" to !state.users.containsKey(h.from.id),
            "encryptedId" to h.from.id.toString(),
            "profile" to MapObject("HitListProfile", mapOf(
                "id" to h.from.id.toString(),
                "gender" to (if (h.from.gender == "FEMALE") "F" else "M"),
                "name" to h.from.name,
                "online" to MapObject("Online", mapOf("status" to false)),
                "verification" to MapObject("Verification", mapOf("verifiedPhotos" to false)),
                "age" to h.from.age,
                "photos" to MapObject("Photos", mapOf("default" to null)),
                "relations" to MapObject("Relations", mapOf("spaceTimeLocation" to null))
            ))
        ))
    ))

    /** The promo services the server offers the user (systemSettings.promoServices.available): the Teamo survey. */
    fun availablePromos(user: User?): List<String> = if (user == null) emptyList() else listOf("TEAMO")

    companion object {
        private val profiles = WeakHashMap<User, MyProfile>()
        private val nextInterestId = AtomicLong(5_000)
        private val nextPhotoId = AtomicLong(7_000_001)
        private val POPULAR = listOf(1L to "Travel", 2L to "Music", 3L to "Books", 4L to "Cooking", 5L to "Hiking")

        /** The change calls of the dating profile (dating-profile/<call>/) that this class serves, with their body's key. */
        private val DATING_CHANGES = mapOf(
            "changeHeight" to "height", "changeWeight" to "weight", "changeOrientation" to "orientation",
            "changeChildren" to "children", "changeEducation" to "education", "changeAppearance" to "appearance",
            "changeConstitution" to "constitution", "changeAlcoholAttitude" to "alcoholAttitude",
            "changeSmokingAttitude" to "smokingAttitude", "changeHomeStatus" to "homeStatus",
            "changeMaterialStatus" to "materialStatus", "changeKnownLanguages" to "knownLanguages",
            "changeAboutMe" to "aboutMe", "changeLookForAgeRange" to "lookForAgeRange"
        )

        /** The fields the cascade asks for, in the order the server offers them (the names of the app's CascadeField). */
        private val CASCADE = listOf("datingGoals", "knownLanguages", "height", "weight", "orientation", "children", "education",
            "appearance", "constitution", "alcoholAttitude", "smokingAttitude", "homeStatus", "materialStatus")

        /** "SeriousRelationship" -> "Serious relationship". */
        private fun lexeme(value: String) = value.replace(Regex("(?<=[a-z])(?=[A-Z])"), " ").lowercase().replaceFirstChar { it.uppercase() }

        private fun options(vararg values: String) = values.map { it to lexeme(it) }

        /**
         * The dictionaries by the names of the app's LexicalDictionary.Type; the values are those of the app's GraphQL
         * enums (api.ql.type), the languages are the ISO 639 codes with their English names.
         */
        internal val DICTIONARIES: Map<String, List<Pair<String, String>>> = mapOf(
            "lookFor" to listOf("M" to "Men", "F" to "Women"),
            "datingGoals" to options("SeriousRelationship", "FriendlyCommunication", "FlirtationAndDating", "WillDecideWhenMeet",
                "Friendship", "Email", "Love", "Flirtation", "Family", "Sport", "Travel", "Meet"),
            "knownLanguages" to Locale.getISOLanguages().map { it to Locale(it).getDisplayLanguage(Locale.ENGLISH) },
            "orientation" to options("Getero", "Bi", "Gay", "Lesbi", "Other"),
            "children" to options("No", "Want", "Together", "Apart"),
            "education" to options("IncompleteSecondaryEducation", "HighSchool", "College", "SomeUniversityCourses",
                "HigherEducationUniversity", "TwoOrMoreUniversityDegrees", "MDPhD"),
            "appearance" to options("European", "Asian", "Caucasian", "Indian", "Black", "Hispanic", "MiddleEastern",
                "NativeAmerican", "MixedRace", "Other"),
            "constitution" to options("Thin", "Normal", "Sports", "Athletic", "Thick", "Stout"),
            "alcoholAttitude" to options("No", "Sometimes", "Yes"),
            "smokingAttitude" to options("No", "Sometimes", "GiveUp", "Yes"),
            "materialStatus" to options("Unemployed", "Student", "NonStable", "Stable", "Average", "Huge"),
            "homeStatus" to options("Along", "Public", "Family", "Friend", "Punk")
        )
    }
}
