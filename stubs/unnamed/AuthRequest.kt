// Stand-in for VK's AuthRequest (a mini app's request for a VK access token, VK's superapp kit; no registry
// serves it, the files name it unnamed.AuthRequest): only the members called.
package unnamed

data class AuthRequest(
    val androidLink: String,
    val iosLink: String?,
    val appId: Long,
    /** The scopes asked for, comma-separated. */
    val scope: String,
    val deviceId: String,
    /** The page of the mini app that asks. */
    val webReferer: String,
    /** The community the token is asked for; null for the user's own token. */
    val groupId: Long?,
    /** Whether the user is not asked for consent again. */
    val skipConsent: Boolean,
) {
    companion object {
        fun create(
            androidLink: String,
            iosLink: String?,
            appId: Long,
            scope: String,
            deviceId: String,
            webReferer: String,
            groupId: Long?,
            skipConsent: Boolean,
        ): AuthRequest = AuthRequest(androidLink, iosLink, appId, scope, deviceId, webReferer, groupId, skipConsent)
    }
}
