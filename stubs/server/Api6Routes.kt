// Stands in for the app's server (see stubs/server/README.md): API v6 (/v6/...). Successful answers follow the
// app's RetrofitResponseApi6 subclasses; failures are {"code": <string code>, "message": ...} with an HTTP
// error status, as ApiErrorFactory/Api6ErrorDeserializer read them ("auth", "csrf", "password_is_wrong", ...).
package stubserver

import com.google.gson.JsonObject

class Api6Routes(private val state: ServerState) {

    fun handle(call: Call, cookies: Map<String, String>): String? {
        val route = call.method + " " + call.path.trimEnd('/')
        CoreRoutes(state).refusal(call)?.let { return it }
        // Writes need the session's CSRF cookie, as session_init/ hands it out.
        if (call.method != "GET" && cookies["s_post"] != call.session.csrf) {
            return error(call, 403, "csrf", "CSRF token is missing or wrong")
        }
        return when (route) {
            "GET session_init" -> sessionInit(call)
            "POST features" -> features(call)
            "GET abtests/group" -> abGroup(call)
            "GET abtests/my/groups-list" -> authorized(call) { user -> abGroups(call, user) }
            "GET start_screen" -> startScreen(call)
            "GET system_settings" -> systemSettings(call)
            "POST registration/checkUsername" -> checkUsername(call)
            "POST registration/validateBirthdate" -> validateBirthdate(call)
            "GET real_user/allowed_methods" -> authorized(call) { user -> allowedMethods(user) }
            "POST users/password/testPassword" -> authorized(call) { user ->
                JsonObject().apply { addProperty("result", user.password == call.str("password")) }.toString()
            }
            "POST users/password/changePassword" -> authorized(call) { user -> changePassword(call, user) }
            "POST dating-profile/changeLookFor" -> authorized(call) { user -> user.lookFor = stringList(call, "lookFor"); done() }
            "POST dating-profile/changeDatingGoals" -> authorized(call) { user -> user.datingGoals = stringList(call, "datingGoals"); done() }
            "GET ratings/v2/preferences" -> authorized(call) { user -> encountersPrefs(user.encounters) }
            "PUT ratings/v2/preferences" -> authorized(call) { user -> saveEncountersPrefs(call, user.encounters) }
            "POST ratings/v2/preferences/normalize" -> authorized(call) { user -> user.encounters.normalize(); done() }
            "GET ratings/featured_photos/photos" -> authorized(call) { _ -> JsonObject().apply { add("d", com.google.gson.JsonArray()) }.toString() }
            // The server shows no banners: no ad network (the app's SourceType.UNDEFINED).
            "GET banners/availability" -> JsonObject().apply { addProperty("available", false); addProperty("mediationType", "UNDEFINED") }.toString()
            "GET settings/messenger_filter/settings" -> authorized(call) { user ->
                JsonObject().apply {
                    addProperty("genderFilter", user.messengerGenderFilter)
                    addProperty("onlyLiked", user.messagesOnlyLiked)
                    addProperty("onlyVip", user.messagesOnlyVip)
                    addProperty("messagesOnlyFromVerifiedByPhoto", user.messagesOnlyFromVerified)
                    addProperty("isAvailableMessagesOnlyFromVerifiedByPhoto", false)
                }.toString()
            }
            "POST password_reset/requestResetByEmail" -> requestResetByEmail(call, cross = false)
            "POST password_reset/requestResetByEmailCross" -> requestResetByEmail(call, cross = true)
            "POST password_reset/requestResetBySms" -> requestResetBySms(call)
            "POST password_reset/verifySmsCode" -> verifySmsCode(call)
            "POST users/password/generateNewPassword" -> generateNewPassword(call)
            "GET helpdesk/edna/clientData" -> authorized(call) { user ->
                state.ednaChat?.clientData(user) ?: error(call, 404, "resource_not_found", "The support chat is not running")
            }
            "POST user/confirm/profile" -> state.confirmProfile(call.str("uid")?.toLongOrNull(), call.str("mailstat"), call.str("secret"))
                ?.let { done() } ?: error(call, 400, "invalid_input", "The confirmation link is no longer valid")
            else -> uniNotice(call) ?: ProfileRoutes(state).handle6(call) ?: SalesRoutes(state).api6(call) ?: AccountSafetyRoutes(state).handle(call)
                ?: DatingRoutes(state).handleV6(call) ?: SettingsRoutes(state).api6(call)
        }
    }

    private fun stringList(call: Call, name: String): List<String> =
        call.bodyObject().get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }.orEmpty()

    private fun error(call: Call, status: Int, code: String, message: String): String {
        call.status = status
        return JsonObject().apply { addProperty("code", code); addProperty("message", message) }.toString()
    }

    private fun done(message: String? = null): String =
        JsonObject().apply { if (message != null) addProperty("message", message) }.toString()

    private fun authorized(call: Call, block: (User) -> String): String {
        val user = state.userOf(call.session) ?: return error(call, 401, "auth", "Authorization required")
        return block(user)
    }

    /** Opens (or renews) the session: a fresh CSRF token in the s_post cookie. */
    private fun sessionInit(call: Call): String {
        call.session.csrf = state.token()
        return done()
    }

    /** The app sends the features it supports; the server enables those it has not switched off. */
    private fun features(call: Call): String {
        val asked = call.str("features").orEmpty().chunked(4).filter { it.length == 4 }
        val details = call.str("details").orEmpty().chunked(8).filter { it.length == 8 }
        val enabled = asked.filter { it.uppercase() !in state.disabledFeatures }
        return JsonObject().apply {
            addProperty("features", enabled.joinToString(""))
            addProperty("details", details.filter { it.substring(0, 4) in enabled }.joinToString(""))
        }.toString()
    }

    private fun subjectKey(call: Call): String =
        state.userOf(call.session)?.id?.toString()
            ?: call.exchange.requestHeaders.getFirst("Mamba-Device-Id")
            ?: call.session.sid

    private fun abGroup(call: Call): String {
        val test = call.query["testName"].orEmpty()
        val group = call.session.abGroups.getOrPut(test) { state.abGroup(test, subjectKey(call)) }
        return JsonObject().apply { addProperty("name", group); addProperty("testName", test) }.toString()
    }

    private fun abGroups(call: Call, user: User): String {
        val groups = com.google.gson.JsonArray()
        call.query["testNames"].orEmpty().split(',').filter { it.isNotEmpty() }.forEach { test ->
            groups.add(JsonObject().apply {
                addProperty("name", state.abGroup(test, user.id.toString()))
                addProperty("testName", test)
            })
        }
        return JsonObject().apply { add("groups", groups) }.toString()
    }

    private fun startScreen(call: Call): String {
        val screen = state.userOf(call.session)?.startScreen ?: "Voting"
        return JsonObject().apply { addProperty("startScreen", screen) }.toString()
    }

    /** Only the setting groups asked for in "settings" are answered. */
    private fun systemSettings(call: Call): String {
        val asked = call.query["settings"].orEmpty().split(',').toSet()
        val user = state.userOf(call.session)
        return JsonObject().apply {
            if ("comet" in asked) add("comet", JsonObject().apply {
                addProperty("http", "http://${call.host}/comet/")
                addProperty("websocket", state.comet.address ?: "ws://${call.host}/comet/socket")
                addProperty("ws", "ws://${call.host}/comet/ws")
            })
            if ("vip_trial_promo" in asked) add("vipTrialPromo", JsonObject().apply {
                addProperty("enabled", user != null && !user.vip)
            })
            if ("featured_photos_x3_promo" in asked) add("feturedPhotosPromoX3", JsonObject().apply {
                addProperty("isActive", false)
                addProperty("secondsLeft", 0)
            })
            if ("geo_relocation" in asked) add("geoRelocation", JsonObject().apply { addProperty("distance", 0) })
            if ("streams_tv" in asked) add("streamsTv", JsonObject().apply { addProperty("enabled", false) })
        }.toString()
    }

    private fun checkUsername(call: Call): String {
        val name = call.str("username").orEmpty().trim()
        return when {
            name.length < 2 -> error(call, 400, "name_is_too_short", "The name is too short")
            name.length > 30 -> error(call, 400, "name_is_too_long", "The name is too long")
            name.any { !it.isLetter() && it != ' ' && it != '-' } ->
                error(call, 400, "name_has_forbidden_characters", "The name has characters that are not allowed")
            else -> done()
        }
    }

    private fun validateBirthdate(call: Call): String {
        val birth = runCatching { java.time.LocalDate.parse(call.str("birthdate")) }.getOrNull()
            ?: return error(call, 400, "invalid_input", "Enter your birth date")
        val age = java.time.Period.between(birth, java.time.LocalDate.now()).years
        return if (age in 18..80) done() else error(call, 400, "invalid_input", "The birth date is out of range")
    }

    private fun encountersPrefs(p: EncountersPrefs): String = JsonObject().apply {
        add("location", JsonObject().apply {
            addProperty("location", p.location)
            addProperty("country", 0); addProperty("region", 0); addProperty("city", 0); addProperty("metro", 0)
        })
        add("locationName", JsonObject().apply { addProperty("countryName", ""); addProperty("regionName", ""); addProperty("cityName", "") })
        add("ageRange", JsonObject().apply { addProperty("from", p.ageFrom); addProperty("to", p.ageTo) })
        addProperty("gender", p.gender)
        if (p.heightFrom != null && p.heightTo != null) {
            add("heightRange", JsonObject().apply { addProperty("from", p.heightFrom); addProperty("to", p.heightTo) })
        }
        addProperty("coordinates", p.nearMe)
    }.toString()

    private fun saveEncountersPrefs(call: Call, p: EncountersPrefs): String {
        val b = call.bodyObject()
        fun int(name: String) = b.get(name)?.takeIf { !it.isJsonNull }?.asInt
        val from = int("ageFrom") ?: p.ageFrom
        val to = int("ageTo") ?: p.ageTo
        if (from < 18 || to > 80 || from > to) return error(call, 400, "invalid_input", "The age range is wrong")
        p.ageFrom = from
        p.ageTo = to
        p.gender = call.str("gender") ?: p.gender
        p.nearMe = b.get("coordinates")?.takeIf { !it.isJsonNull }?.asBoolean ?: p.nearMe
        p.location = call.str("locationStr") ?: p.location
        p.heightFrom = int("heightFrom")
        p.heightTo = int("heightTo")
        return done()
    }

    /** E-mail is the only method here; it counts as verified once the user confirmed the address. */
    private fun allowedMethods(user: User): String = JsonObject().apply {
        add("email", JsonObject().apply {
            addProperty("allowed", true)
            addProperty("status", if (user.emailVerified) "verified" else "not_verified")
        })
    }.toString()

    private fun changePassword(call: Call, user: User): String {
        if (call.str("currentPassword") != user.password) return error(call, 400, "password_is_wrong", "The current password is wrong")
        val next = call.str("newPassword").orEmpty()
        return when {
            next.length < 6 -> error(call, 400, "password_too_short", "The password is too short")
            next.equals(user.email, ignoreCase = true) -> error(call, 400, "password_contains_login", "The password contains the login")
            else -> { user.password = next; done() }
        }
    }

    /** Mails a reset link carrying login, mailstat and secret; the app sends them back to generateNewPassword/. */
    private fun requestResetByEmail(call: Call, cross: Boolean): String {
        val email = call.str("email").orEmpty().trim()
        if (!email.contains('@')) return error(call, 400, "email_invalid_format", "Enter a valid e-mail")
        // An address without an account is refused as not accepted, the error the restore screen marks the login field for.
        val user = state.findByLogin(email) ?: return error(call, 400, "email_invalid_format", "No account with this e-mail")
        val reset = PasswordReset(user.id, state.token(), state.token(4), null)
        state.resets += reset
        state.send("email", user.email, if (cross) "Password reset (cross)" else "Password reset",
            mapOf("login" to user.email, "mailstat" to reset.mailstat, "secret" to reset.secret))
        return done("A letter with a link has been sent to $email")
    }

    private fun requestResetBySms(call: Call): String {
        val phone = call.str("phone").orEmpty().filter { it.isDigit() || it == '+' }
        if (phone.length < 10) return error(call, 400, "phone_number_invalid_format", "Enter a valid phone number")
        val user = state.users.values.firstOrNull { it.phone == phone }
            ?: return error(call, 404, "resource_not_found", "No account with this phone number")
        val reset = PasswordReset(user.id, state.token(), state.token(4), state.digits(6))
        state.resets.removeIf { it.userId == user.id && it.smsCode != null }
        state.resets += reset
        state.send("sms", phone, "Password reset code", mapOf("code" to reset.smsCode!!))
        return done()
    }

    /** A right code resets the password to a new one, sent by SMS. */
    private fun verifySmsCode(call: Call): String {
        val phone = call.str("phone").orEmpty().filter { it.isDigit() || it == '+' }
        val code = call.str("code").orEmpty()
        val reset = state.resets.firstOrNull { r -> r.smsCode == code && state.users[r.userId]?.phone == phone }
            ?: return error(call, 400, "password_reset_code_is_expired_or_invalid", "The code is wrong or has expired")
        state.resets.remove(reset)
        val user = state.users.getValue(reset.userId)
        user.password = state.generatePassword()
        state.send("sms", phone, "New password", mapOf("login" to user.email, "password" to user.password))
        return done()
    }

    /** The link from the reset letter: a new password is generated and mailed. */
    private fun generateNewPassword(call: Call): String {
        val reset = state.resets.firstOrNull { r ->
            r.secret == call.str("secret") && r.mailstat == call.str("mailstat") &&
                state.users[r.userId]?.email.equals(call.str("login"), ignoreCase = true)
        } ?: return error(call, 400, "password_reset_code_was_invalidated", "The link is no longer valid")
        state.resets.remove(reset)
        val user = state.users.getValue(reset.userId)
        user.password = state.generatePassword()
        user.emailVerified = true
        state.send("email", user.email, "New password", mapOf("login" to user.email, "password" to user.password))
        return done("A new password has been sent to ${user.email}")
    }

    /** A notice the app asks for by id (uni-notice/<id>/), from [NOTICES]: {email} is the user's address, {name} the
     *  name of the user data[anketa_id]. */
    private fun uniNotice(call: Call): String? {
        val id = Regex("GET uni-notice/([^/]+)").matchEntire(call.method + " " + call.path.trimEnd('/'))?.groupValues?.get(1) ?: return null
        return authorized(call) { user ->
            val n = NOTICES[id] ?: return@authorized error(call, 404, "resource_not_found", "No notice $id")
            val name = call.query["data[anketa_id]"]?.toLongOrNull()?.let { state.users[it] }?.name
            if ("{name}" in n.title + n.text && name == null) return@authorized error(call, 404, "resource_not_found", "No such user")
            fun fill(t: String) = t.replace("{email}", user.email).replace("{name}", name.orEmpty())
            val payload = JsonObject().apply {
                addProperty(if (n.button == null) "title" else "noticeTitle", fill(n.title))
                addProperty("text", fill(n.text))
                if (n.button != null) {
                    add("appearance", JsonObject().apply { addProperty("display", "container") })
                    add("actionBtn", JsonObject().apply {
                        addProperty("title", n.button.first)
                        add("action", JsonObject().apply { addProperty("actionId", n.button.second) })
                    })
                }
            }
            JsonObject().apply {
                addProperty("noticeId", id)
                addProperty("type", if (n.button == null) "shortcut" else "notification")
                add("payload", payload)
            }.toString()
        }
    }

    /** A notice's texts; a notice with a [button] (title to action id) is a popup of its own, the others a shortcut. */
    private class Notice(val title: String, val text: String, val button: Pair<String, String>? = null)

    companion object {
        private val NOTICES = mapOf(
            "confirm-change-email-success" to Notice("E-mail confirmed", "Your account's e-mail is now {email}"),
            "contacts-deleted-one" to Notice("{name}", "The contact has been removed"),
            "user-added-to-ignore" to Notice("User blocked", "The user has been added to your ignore list"),
            "complaint-sent-with-ignore" to Notice("Complaint sent", "Thank you. The user has been added to your ignore list"),
            "messages-only-from-verified-by-photo-announcement" to Notice(
                "Messages only from verified users", "You can get messages only from users who have verified their photos",
                "Turn on" to "enable-setting-messages-only-from-verified"
            )
        )
    }
}
