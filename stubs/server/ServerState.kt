// Stands in for the app's server (see stubs/server/README.md): the server's in-memory state — accounts,
// sessions, the mail/SMS it sends, A/B test groups and the feature flags it enables.
package stubserver

import java.security.SecureRandom
import java.time.LocalDate
import java.time.Period
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

class User(
    val id: Long,
    var email: String,
    var password: String,
    var name: String,
    var gender: String,
    var birth: LocalDate,
    val authSecret: String
) {
    var phone: String? = null
    var emailVerified = false
    /** Mailstat and secret of the confirmation link in the registration letter. */
    var confirmMailstat: String? = null
    var confirmSecret: String? = null
    var balance = 0
    var vip = false
    var startScreen = "Voting"
    var unreadMessages = 0
    var autodeleteNotMutualContactInDays: Int? = null
    var vipDailyMaxContacts = 0
    var lookFor: List<String> = emptyList()
    var datingGoals: List<String> = emptyList()
    val encounters = EncountersPrefs(this)
    var messengerGenderFilter = "all"
    var messagesOnlyLiked = false
    var messagesOnlyVip = false
    var messagesOnlyFromVerified = false

    val age: Int get() = Period.between(birth, LocalDate.now()).years
}

/** Whom the user wants to see in encounters; starts from the user's own age and the opposite gender. */
class EncountersPrefs(user: User) {
    var gender: String = user.lookFor.firstOrNull() ?: if (user.gender == "FEMALE") "M" else "F"
    var ageFrom: Int = maxOf(18, user.age - 5)
    var ageTo: Int = minOf(80, user.age + 5)
    var heightFrom: Int? = null
    var heightTo: Int? = null
    var nearMe = false
    var location = ""

    /** Puts the ranges back inside 18..80 and in order. */
    fun normalize() {
        ageFrom = ageFrom.coerceIn(18, 80)
        ageTo = ageTo.coerceIn(ageFrom, 80)
        if (heightFrom != null && heightTo != null && heightTo!! < heightFrom!!) heightTo = heightFrom
    }
}

class Session(val sid: String, var csrf: String) {
    @Volatile var userId: Long? = null
    val abGroups = ConcurrentHashMap<String, String>()
}

/** A letter or SMS the server sent; tests read them as a user reads the mailbox. */
class Message(val channel: String, val to: String, val subject: String, val data: Map<String, String>)

/** A pending password reset: by e-mail link (secret) or by SMS code. */
class PasswordReset(val userId: Long, val secret: String, val mailstat: String, val smsCode: String?)

class ServerState {
    private val random = SecureRandom()
    private val nextUserId = AtomicLong(1_000_001)

    val users = ConcurrentHashMap<Long, User>()
    val sessions = ConcurrentHashMap<String, Session>()
    val outbox = CopyOnWriteArrayList<Message>()
    val resets = CopyOnWriteArrayList<PasswordReset>()
    val accountSafety = AccountSafetyState()
    val dating = DatingState()
    val core = CoreState()

    /** The support chat's server while it runs (EdnaChatServer.start); it signs the client ids handed out. */
    @Volatile var ednaChat: EdnaChatServer? = null

    /** The comet server, which StubServer runs beside itself. */
    val comet = CometServer(this)

    /**
     * Feature ids (4 hex digits) the server will not enable even when the app supports them: at first those
     * whose services this server does not run (mail.ru OAuth 4, calls 33, edna 46, liveness 47 and 54,
     * AI compatibility/icebreaker 52 and 53, VK ID 57).
     */
    val disabledFeatures: MutableSet<String> = ConcurrentHashMap.newKeySet<String>().apply {
        addAll(listOf(4, 33, 46, 47, 52, 53, 54, 57).map { "%04X".format(it) })
    }

    /** Groups of each A/B test; a test not listed has groups A and B. */
    val abTestGroups = ConcurrentHashMap<String, List<String>>()

    /** Groups fixed by hand (test name to group); otherwise a subject is placed by its id. */
    val abTestOverrides = ConcurrentHashMap<String, String>()

    /** OAuth vendors offered on the sign-in screen: name to authorisation url. None by default. */
    val oauthVendors = ConcurrentHashMap<String, String>()

    fun token(bytes: Int = 16): String {
        val b = ByteArray(bytes)
        random.nextBytes(b)
        return b.joinToString("") { "%02x".format(it) }
    }

    fun digits(n: Int): String = (1..n).map { random.nextInt(10) }.joinToString("")

    fun newSession(): Session = Session(token(), token()).also { sessions[it.sid] = it }

    fun userOf(session: Session?): User? = session?.userId?.let { users[it] }

    fun findByLogin(login: String): User? {
        val l = login.trim()
        return users.values.firstOrNull { it.email.equals(l, ignoreCase = true) || it.phone == l || it.id.toString() == l }
    }

    /**
     * The registration letter carries the generated password and the link that confirms the address
     * (on the site [host], as the app's ConfirmRegistrationDeepLink reads it: oid, mailstat, so).
     */
    fun register(email: String, name: String, gender: String, birth: LocalDate, host: String): User {
        val user = User(nextUserId.getAndIncrement(), email.trim(), generatePassword(), name.trim(), gender, birth, token(20))
        user.confirmMailstat = token(4)
        user.confirmSecret = token()
        users[user.id] = user
        val link = "http://$host/system/redirect/notice/confirm-profile/?oid=${user.id}&mailstat=${user.confirmMailstat}&so=${user.confirmSecret}"
        send("email", user.email, "Registration", mapOf("login" to user.email, "password" to user.password, "link" to link))
        return user
    }

    /** The confirmation link of the registration letter, followed in the app or in a browser: the address is verified. */
    fun confirmProfile(userId: Long?, mailstat: String?, secret: String?): User? {
        val user = userId?.let { users[it] } ?: return null
        if (user.confirmSecret == null || user.confirmSecret != secret || user.confirmMailstat != mailstat) return null
        user.emailVerified = true
        return user
    }

    fun generatePassword(): String = token(4)

    fun send(channel: String, to: String, subject: String, data: Map<String, String>) {
        outbox += Message(channel, to, subject, data)
        // The server's own log shows what it sent, so a person running it by hand can read the mail.
        println("[$channel to $to] $subject: $data")
    }

    /** The last letter or SMS sent to an address, e.g. to read the password the server mailed. */
    fun lastMessageTo(to: String): Message? = outbox.lastOrNull { it.to.equals(to, ignoreCase = true) }

    fun abGroup(test: String, subjectKey: String): String {
        abTestOverrides[test]?.let { return it }
        val groups = abTestGroups[test] ?: listOf("A", "B")
        return groups[Math.floorMod(subjectKey.hashCode(), groups.size)]
    }
}
