package unnamed

/**
 * A login and its password as the sign-in screens save and pick them; the password may be
 * missing.
 */
data class AuthCredentials(
    val id: String,
    val password: String?,
)
