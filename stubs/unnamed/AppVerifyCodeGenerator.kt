// Stand-in for the app verify code maker of VK's Sber sign-in (a sign-in service; no registry serves it):
// a random code the app checks the answer against.
package unnamed

import android.util.Base64
import java.security.SecureRandom

class AppVerifyCodeGenerator {

    /** 32 random bytes, URL-safe Base64 without padding. */
    fun generate(): String {
        val bytes = ByteArray(32).also { SecureRandom().nextBytes(it) }
        return Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }
}
