// Stand-in for VK's access token of a mini app and its user (VK's superapp kit; no registry serves it, the
// files reach it through SuperAppApi's account and token calls): only the members read.
package unnamed

class AuthToken(
    val accessToken: String,
    /** How long the token lives, in seconds. */
    val ttl: Int? = null,
    val uuid: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val phone: String? = null,
    val photo50: String? = null,
    val photo100: String? = null,
    val photo200: String? = null,
    val serviceInfo: String? = null,
)
