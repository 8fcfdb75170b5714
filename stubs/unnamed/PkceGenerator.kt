// Stand-in for the PKCE helper of VK's sign-in kit (a sign-in service; no registry serves it): the code
// verifier and its S256 challenge (RFC 7636).
package unnamed

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom

object PkceGenerator {

    private const val FLAGS = Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP

    /** 32 random bytes, URL-safe Base64 without padding (43 characters). */
    fun createCodeVerifier(random: SecureRandom): String =
        Base64.encodeToString(ByteArray(32).also { random.nextBytes(it) }, FLAGS)

    /** The SHA-256 of [codeVerifier], URL-safe Base64 without padding. */
    fun createCodeChallenge(codeVerifier: String): String =
        Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(codeVerifier.toByteArray(Charsets.US_ASCII)), FLAGS)
}
