package unnamed

import android.net.Uri

/**
 * A deep link that came with an install: the screen it redirects to and the link itself. It is
 * valid when it names a redirection.
 */
interface AppsFlyerDeepLinkInfo {
    val redirection: String?
    val uri: Uri
    fun isValid(): Boolean
}
