// Stand-in for the OAuth launch parameters of VK's sign-in kit (no registry serves it; the files name
// it unnamed.VkOauthParams): the OAuth page and the values its redirect is paired with.
package unnamed

import android.net.Uri

data class VkOauthParams(
    val uri: Uri,
    val uuid: String?,
    val codeVerifier: String?,
    val state: String?,
    val openUriInApp: Boolean,
)
