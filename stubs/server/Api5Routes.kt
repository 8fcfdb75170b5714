// Stands in for the app's server (see stubs/server/README.md): API v5 (/v5.<platform>.239.30/...). Answers in
// the shapes of the app's RetrofitResponseApi5 family: "isAuth", "profile" (ProfileMini), "errorCode" /
// "errorMessage" / "errors" for failures, "formBuilder" (blocks of fields) for forms.
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeParseException

class Api5Routes(private val state: ServerState) {

    fun handle(call: Call): String? {
        val route = call.method + " " + call.path.trimEnd('/')
        return when (route) {
            "GET registration" -> ok(call, JsonObject().apply { add("formBuilder", registrationForm(null, emptyMap())) })
            "POST registration" -> register(call)
            "POST login" -> login(call)
            "POST login/secret" -> loginBySecret(call)
            "GET logout" -> logout(call)
            "GET oauth/vendors" -> ok(call, JsonObject().apply { add("vendors", vendors()) })
            "GET profile/mini" -> miniProfile(call)
            "GET profile" -> miniProfile(call)
            else -> ProfileRoutes(state).handle5(call) ?: DatingRoutes(state).handleV5(call)
        }
    }

    /** Every v5 answer says whether the session is signed in and, when it is, carries the mini profile. */
    private fun ok(call: Call, body: JsonObject): String {
        val user = state.userOf(call.session)
        body.addProperty("isAuth", user != null)
        if (user != null && !body.has("profile")) body.add("profile", miniProfile(user))
        return body.toString()
    }

    private fun error(code: Int, message: String, errors: Map<String, String>? = null): String = JsonObject().apply {
        addProperty("errorCode", code)
        addProperty("errorMessage", message)
        addProperty("isAuth", false)
        if (errors != null) add("errors", JsonObject().also { o -> errors.forEach { (k, v) -> o.addProperty(k, v) } })
    }.toString()

    private fun vendors(): JsonArray = JsonArray().also { arr ->
        state.oauthVendors.forEach { (name, url) ->
            arr.add(JsonObject().apply { addProperty("name", name); addProperty("url", url) })
        }
    }

    private fun field(name: String, formField: String, inputType: String, value: String?, error: String?) = JsonObject().apply {
        addProperty("inputType", inputType)
        addProperty("name", name)
        addProperty("field", formField)
        addProperty("enable", true)
        if (value != null) addProperty("value", value)
        if (error != null) addProperty("error", error)
    }

    /** The registration form: one block "registration" with name, e-mail, gender and birth date. */
    private fun registrationForm(values: JsonObject?, errors: Map<String, String>): JsonObject {
        fun v(f: String) = values?.get(f)?.takeIf { !it.isJsonNull }?.asString
        val fields = JsonArray().apply {
            add(field("Name", "name", "Text", v("name"), errors["name"]))
            add(field("E-mail", "email", "Text", v("email"), errors["email"]))
            add(field("Gender", "gender", "SingleSelect", v("gender"), errors["gender"]).apply {
                add("variants", JsonArray().apply {
                    add(JsonObject().apply { addProperty("key", "MALE"); addProperty("name", "Male") })
                    add(JsonObject().apply { addProperty("key", "FEMALE"); addProperty("name", "Female") })
                })
            })
            add(field("Birth date", "birth", "Calendar", v("birth"), errors["birth"]))
        }
        val block = JsonObject().apply {
            addProperty("name", "Registration")
            addProperty("field", "registration")
            add("fields", fields)
        }
        return JsonObject().apply { add("blocks", JsonArray().apply { add(block) }) }
    }

    private fun register(call: Call): String {
        val form = call.bodyObject().get("registration")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        fun v(f: String) = form.get(f)?.takeIf { !it.isJsonNull }?.asString?.trim().orEmpty()
        val name = v("name")
        val email = v("email")
        val gender = v("gender").uppercase().let { if (it == "M" || it == "BOY") "MALE" else if (it == "F" || it == "GIRL") "FEMALE" else it }
        val errors = mutableMapOf<String, String>()
        if (name.isEmpty()) errors["name"] = "Enter your name"
        if (!Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(email)) {
            errors["email"] = "Enter a valid e-mail"
        } else if (state.findByLogin(email) != null) {
            errors["email"] = "This e-mail is already registered"
        }
        if (gender != "MALE" && gender != "FEMALE") errors["gender"] = "Choose your gender"
        val birth = try { LocalDate.parse(v("birth")) } catch (e: DateTimeParseException) { null }
        if (birth == null) {
            errors["birth"] = "Enter your birth date"
        } else {
            val age = Period.between(birth, LocalDate.now()).years
            if (age < 18) errors["birth"] = "You should be older than 18"
            if (age > 80) errors["birth"] = "You should be younger than 80"
        }
        if (errors.isNotEmpty()) {
            return ok(call, JsonObject().apply { add("formBuilder", registrationForm(form, errors)) })
        }
        val user = state.register(email, name, gender, birth!!, call.host)
        call.session.userId = user.id
        return ok(call, JsonObject().apply {
            addProperty("isNew", true)
            addProperty("isOAuth", false)
            addProperty("authSecret", user.authSecret)
        })
    }

    private fun login(call: Call): String {
        val login = call.str("login").orEmpty()
        val password = call.str("password").orEmpty()
        val user = state.findByLogin(login)
        if (user == null || user.password != password) {
            call.session.userId = null
            return error(71, "Incorrect e-mail or password")
        }
        call.session.userId = user.id
        return signedIn(call, user)
    }

    private fun loginBySecret(call: Call): String {
        val secret = call.str("authSecret").orEmpty()
        val user = state.users.values.firstOrNull { it.authSecret == secret }
            ?: return error(71, "The sign-in link is no longer valid")
        call.session.userId = user.id
        return signedIn(call, user)
    }

    private fun signedIn(call: Call, user: User): String = ok(call, JsonObject().apply {
        addProperty("authSecret", user.authSecret)
        addProperty("login", user.email)
        addProperty("isNew", false)
    })

    private fun logout(call: Call): String {
        call.session.userId = null
        return ok(call, JsonObject().apply { addProperty("message", "Signed out") })
    }

    private fun miniProfile(call: Call): String {
        val user = state.userOf(call.session) ?: return error(31, "Authorization required")
        return ok(call, JsonObject().apply { add("anketa", miniProfile(user)) })
    }

    companion object {
        fun miniProfile(user: User) = JsonObject().apply {
            addProperty("id", user.id)
            addProperty("name", user.name)
            addProperty("login", user.email)
            addProperty("age", user.age)
            addProperty("isVip", user.vip)
            addProperty("unreadMessages", user.unreadMessages)
            addProperty("accountBalance", user.balance.toFloat())
            addProperty("gender", user.gender)
            addProperty("verifiedPhotos", false)
            addProperty("incognitoIsOn", false)
            addProperty("isReal", user.emailVerified)
        }
    }
}
