// Stand-in for VK's signed hash of a mini app's payload (VK's superapp kit; no registry serves it, the files
// reach it through SuperAppApi's app calls): only the members read.
package unnamed

class SignedHash(
    val sign: String,
    /** When it was signed, in seconds. */
    val ts: Long,
    val payload: String? = null,
    val eduSign: String? = null,
)
