// Stands in for the app's server (see stubs/server/README.md): the API v6 calls of the account's safety and
// service screens — promo codes, GDPR consent, the account's e-mail, the e-mail confirmation letter, the captcha key, the support
// form and the app feedback. Api6Routes falls back to these routes for paths it does not know. Answers and errors follow
// Api6Routes (RetrofitResponseApi6 subclasses; {"code", "message"[, "data"]} with an HTTP error status).
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** A promo code and what it gives: days of VIP; each account may use it once. */
class PromoCode(val code: String, val vipDays: Int) {
    val usedBy: MutableSet<Long> = ConcurrentHashMap.newKeySet()
}

/** The user's consent to the personal-data agreement: when (epoch seconds) and to which text. */
class GdprConsent(val at: Long, val lexeme: String, val language: String)

/** A message sent through the support form (the photo, if any, as its size in bytes). */
class SupportMessage(val userId: Long?, val name: String, val email: String, val login: String, val text: String, val photoBytes: Int)

/** A rating of the app with its feedback topic and comment. */
class AppFeedback(val userId: Long?, val rating: Int, val topicId: Int, val comment: String)

/** The state behind these routes; ServerState holds one. */
class AccountSafetyState {
    val promoCodes = ConcurrentHashMap<String, PromoCode>()
    val gdprConsents = ConcurrentHashMap<Long, GdprConsent>()
    val supportMessages = CopyOnWriteArrayList<SupportMessage>()
    val feedbackTopics = CopyOnWriteArrayList(listOf(1 to "The app is slow", 2 to "Few people near me", 3 to "Something else"))
    val feedback = CopyOnWriteArrayList<AppFeedback>()
    /** The reCAPTCHA site key the app is given; empty: this server runs no reCAPTCHA site. */
    @Volatile var recaptchaKey = ""
}

class AccountSafetyRoutes(private val state: ServerState) {

    private val safety get() = state.accountSafety

    fun handle(call: Call): String? = when (call.method + " " + call.path.trimEnd('/')) {
        "POST promocodes/apply" -> authorized(call) { user -> applyPromoCode(call, user) }
        "GET gdpr/status" -> authorized(call) { user ->
            JsonObject().apply { addProperty("consentGivenAt", safety.gdprConsents[user.id]?.at ?: 0L) }.toString()
        }
        "POST gdpr/giveConsent" -> authorized(call) { user ->
            val lexeme = call.str("lexeme").orEmpty()
            if (lexeme.isBlank()) return@authorized error(call, 400, "invalid_input", "The agreement text is missing")
            safety.gdprConsents[user.id] = GdprConsent(Instant.now().epochSecond, lexeme, call.str("language").orEmpty())
            noContent(call)
        }
        "POST gdpr/rejectAgreement", "POST gdpr/withdrawConsent" -> authorized(call) { user ->
            // Without a password the server asks for it (the app then opens its password check) before it lets go.
            if (call.str("password").isNullOrEmpty()) return@authorized error(call, 400, "password_is_required", "Enter your password")
            if (call.str("password") != user.password) return@authorized error(call, 400, "password_is_wrong", "The password is wrong")
            safety.gdprConsents.remove(user.id)
            noContent(call)
        }
        "POST email/resendLink" -> authorized(call) { user ->
            if (user.emailVerified) return@authorized error(call, 400, "email_already_confirmed", "The address is already confirmed")
            state.send("email", user.email, "Confirm e-mail", mapOf("login" to user.email, "secret" to state.token()))
            noContent(call)
        }
        // The address the password check offers to send a new password to (ProfileEmailResponse).
        "GET profiles/my/email" -> authorized(call) { user ->
            JsonObject().apply { addProperty("email", user.email); addProperty("domain", user.email.substringAfter('@')) }.toString()
        }
        "GET captcha" -> JsonObject().apply { addProperty("recaptchaV2Key", safety.recaptchaKey) }.toString()
        "POST support/unauthorized/message" -> supportMessage(call)
        "GET app-feedback/topic-list" -> JsonObject().apply {
            add("topics", JsonArray().also { a ->
                safety.feedbackTopics.forEach { (id, name) -> a.add(JsonObject().apply { addProperty("id", id); addProperty("name", name) }) }
            })
        }.toString()
        "POST app-feedback/comment" -> {
            val b = call.bodyObject()
            val rating = b.get("rating")?.asInt ?: 0
            val topic = b.get("topicId")?.asInt ?: 0
            if (rating !in 1..5 || safety.feedbackTopics.none { it.first == topic }) {
                error(call, 400, "invalid_input", "Choose a topic and a rating from 1 to 5")
            } else {
                safety.feedback += AppFeedback(state.userOf(call.session)?.id, rating, topic, call.str("comment").orEmpty())
                done()
            }
        }
        else -> null
    }

    private fun applyPromoCode(call: Call, user: User): String {
        val promo = safety.promoCodes[call.str("promoCode").orEmpty().trim().uppercase()]
            ?: return error(call, 404, "promocode_not_found", "There is no such promo code")
        if (!promo.usedBy.add(user.id)) return error(call, 400, "promocode_already_used", "You have already used this promo code")
        user.vip = true
        return done("VIP for ${promo.vipDays} days is on")
    }

    /** The form's multipart fields message[name|email|login|text]; wrong fields come back in data.fields. */
    private fun supportMessage(call: Call): String {
        fun f(name: String) = call.str("message[$name]").orEmpty().trim()
        val wrong = mutableListOf<String>()
        if (f("name").isEmpty()) wrong += "name"
        if (!Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(f("email"))) wrong += "email"
        if (f("text").isEmpty()) wrong += "text"
        if (wrong.isNotEmpty()) {
            call.status = 400
            return JsonObject().apply {
                addProperty("code", "request_invalid")
                addProperty("message", "Check the form")
                add("data", JsonObject().apply { add("fields", JsonArray().also { a -> wrong.forEach { a.add(it) } }) })
            }.toString()
        }
        val user = state.userOf(call.session)
        safety.supportMessages += SupportMessage(user?.id, f("name"), f("email"), f("login"), f("text"), call.str("image[contents]")?.length ?: 0)
        state.send("email", f("email"), "Support: your message is received", mapOf("text" to f("text")))
        return noContent(call)
    }

    private fun error(call: Call, status: Int, code: String, message: String): String {
        call.status = status
        return JsonObject().apply { addProperty("code", code); addProperty("message", message) }.toString()
    }

    /** The app reads the answers of these writes as Void (its controllers take no body): 204, no content. */
    private fun noContent(call: Call): String {
        call.status = 204
        return ""
    }

    private fun done(message: String? = null): String =
        JsonObject().apply { if (message != null) addProperty("message", message) }.toString()

    private fun authorized(call: Call, block: (User) -> String): String {
        val user = state.userOf(call.session) ?: return error(call, 401, "auth", "Authorization required")
        return block(user)
    }
}

/** The text fields of a multipart/form-data body, by part name (a file part keeps its raw text). */
fun multipartFields(text: String, contentType: String): JsonObject {
    val boundary = contentType.substringAfter("boundary=", "").trim('"')
    val fields = JsonObject()
    if (boundary.isEmpty()) return fields
    text.split("--$boundary").forEach { part ->
        val head = part.substringBefore("\r\n\r\n", "")
        val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@forEach
        fields.addProperty(name, part.substringAfter("\r\n\r\n").removeSuffix("\r\n"))
    }
    return fields
}
