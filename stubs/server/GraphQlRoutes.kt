// Stands in for the app's server (see stubs/server/README.md): the /graphql/ endpoint. Reads the Apollo request
// ({"operationName", "variables", "query"}), runs the operation's selections over the graph built from the
// in-memory state and answers {"data": ...} or {"errors": [{"message", "extensions": {"code"}}]} as
// ApiErrorFactory reads GraphQL errors.
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject

class GraphQlRoutes(private val state: ServerState) {
    private val documents = java.util.concurrent.ConcurrentHashMap<String, Document>()

    fun handle(call: Call): String {
        val request = call.bodyObject()
        val query = request.get("query")?.takeIf { !it.isJsonNull }?.asString
            ?: call.query["query"]
            ?: return errors(call, "invalid_input", "No query in the request")
        val variables = request.get("variables")?.takeIf { it.isJsonObject }?.asJsonObject
        val operationName = request.get("operationName")?.takeIf { !it.isJsonNull }?.asString
        return try {
            val document = documents.getOrPut(query) { GraphQlParser(query).parseDocument() }
            val data = GraphQlExecutor(document, variables).execute(operationName, Graph(state, call.session, call.host))
            JsonObject().apply { add("data", data) }.toString()
        } catch (e: GqlError) {
            errors(call, e.code, e.message.orEmpty())
        } catch (e: IllegalArgumentException) {
            errors(call, "invalid_input", e.message.orEmpty())
        }
    }

    private fun errors(call: Call, code: String, message: String): String = JsonObject().apply {
        add("data", JsonNull.INSTANCE)
        add("errors", JsonArray().apply {
            add(JsonObject().apply {
                addProperty("message", message)
                add("extensions", JsonObject().apply { addProperty("code", code) })
            })
        })
    }.toString()
}

/** The root Query (and Mutation) object over the server state, seen from one session. */
class Graph(private val state: ServerState, private val session: Session, private val host: String) : GqlObject {
    override val typeName = "Query"

    private fun me(): User = state.userOf(session) ?: throw GqlError("auth", "Authorization required")

    override fun field(name: String, args: Map<String, Any?>): Any? = when (name) {
        "my" -> my(me())
        "ui" -> ui()
        "systemSettings" -> MapObject("SystemSettings", mapOf(
            "promoServices" to MapObject("PromoServices", mapOf("available" to ProfileRoutes(state).availablePromos(state.userOf(session))))
        ))
        "photoRating" -> DatingGraph(state, me()).photoRating()
        "user" -> DatingGraph(state, me()).user(args)
        else -> MessagingRoutes(state).mutation(name, args, state.userOf(session))
    }

    private fun connection(type: String, nodes: List<Any?>) = MapObject(type, mapOf("nodes" to nodes))

    private fun counters(all: Int = 0, visits: Int = 0, likes: Int = 0, favorites: Int = 0) =
        MapObject("HitGroupCounters", mapOf("all" to all, "visits" to visits, "likes" to likes, "favorites" to favorites))

    private fun my(user: User): GqlObject = MapObject("My", mapOf(
        "id" to user.id,
        "balance" to user.balance.toDouble(),
        "vip" to user.vip,
        "profile" to MapObject("MyProfile", mapOf(
            "name" to user.name,
            "age" to user.age,
            "gender" to (if (user.gender == "FEMALE") "F" else "M"),
            "email" to user.email,
            "location" to MapObject("Location", mapOf(
                "name" to "",
                "city" to MapObject("City", mapOf("name" to "")),
                "region" to MapObject("Region", mapOf("name" to ""))
            ))
        )),
        "hitList" to MapObject("HitList", mapOf(
            "popularity" to MapObject("Popularity", mapOf("rank" to "low")),
            "newHitsCounters" to counters(),
            "hitCounters" to { _: Map<String, Any?> -> counters() }
        )),
        "vipInfo" to MapObject("MyVipInfo", mapOf("active" to user.vip, "presentVip" to null, "subscriptionWithRenewingIssue" to null)),
        "verification" to MapObject("MyVerification", mapOf(
            "accountVerified" to user.emailVerified,
            "photosVerified" to false,
            "photoVerificationRequestStatus" to "not_started",
            "emailVerified" to user.emailVerified,
            "liveness" to MapObject("LivenessVerification", mapOf("allowed" to false))
        )),
        "moderation" to MapObject("MyModeration", mapOf("aboutMeRejected" to false)),
        "travelAtlas" to MapObject("MyTravelAtlas", mapOf(
            "visitedCountries" to MapObject("MyTravelAtlasVisitedCountries", mapOf(
                "visitedCountries" to { _: Map<String, Any?> -> connection("MyTravelAtlasVisitedCountriesConnection", emptyList()) },
                "visitedCountriesCount" to 0
            ))
        )),
        "gifts" to MapObject("MyGifts", mapOf(
            "gifts" to { _: Map<String, Any?> -> connection("MyGiftsConnection", emptyList()) },
            "giftsCount" to 0
        )),
        "photos" to ProfileRoutes(state).myPhotos(user, host),
        "interests" to MapObject("MyInterests", mapOf(
            "interests" to { a: Map<String, Any?> ->
                val interests = ProfileRoutes(state).of(user).interests
                connection("MyInterestsConnection", interests.take((a["limit"] as? Number)?.toInt() ?: interests.size).map { (id, text) ->
                    MapObject("MyInterest", mapOf("interestId" to id, "text" to text))
                })
            },
            "interestsCount" to ProfileRoutes(state).of(user).interests.size
        )),
        "dating" to ProfileRoutes(state).dating(user),
        "completenessPercentage" to completeness(user),
        "messenger" to MessagingRoutes(state).messenger(user, MapObject("Messenger", mapOf(
            "limits" to MapObject("ChatLimitsType", mapOf("vipDailyMaxContacts" to user.vipDailyMaxContacts)),
            "settings" to MapObject("ChatSettings", mapOf("autodeleteNotMutualContactInDays" to (user.autodeleteNotMutualContactInDays ?: 0)))
        )))
    ) + ProfileRoutes(state).myFields(user) + SettingsRoutes(state).myFields(user))

    /** Name, gender, birth date and e-mail are filled at registration; photo, about-me and interests are not. */
    private fun completeness(user: User): Int {
        val filled = listOf(user.name.isNotEmpty(), user.gender.isNotEmpty(), true, user.email.isNotEmpty(), false, false, false)
        return filled.count { it } * 100 / filled.size
    }

    /** The glossary's dictionaries are those of options/dating-profile/ (alcohol and smoking are the attitudes). */
    private fun ui(): GqlObject {
        val dictionary = listOf("alcohol", "appearance", "children", "constitution", "datingGoals", "education", "homeStatus",
            "knownLanguages", "lookFor", "materialStatus", "orientation", "smoking").associateWith { name ->
            ProfileRoutes.DICTIONARIES.getValue(if (name == "alcohol" || name == "smoking") "${name}Attitude" else name)
                .map { (value, lexeme) -> MapObject("DatingProfileLexicalOptionType", mapOf("value" to value, "lexeme" to lexeme)) }
        }
        return MapObject("Ui", mapOf(
            "giftFormats" to emptyList<Any>(),
            "glossary" to MapObject("LexicalGlossary", mapOf(
                "datingProfile" to MapObject("DatingProfileLexicalDictionary", dictionary)
            ))
        ))
    }
}
