// Stand-in for what VK's sign-in kit launches an outside sign-in with (a sign-in service; no registry
// serves it): the URL, whether it was built on the device, and the state, PKCE verifier and nonce to check
// the answer against.
package unnamed

data class ExternalAuthLaunchParams(
    val url: String,
    val isLocal: Boolean,
    val state: String,
    val codeVerifier: String,
    val nonce: String
)
