// Stand-in for the request VK's sign-in kit sends an outside sign-in provider for its sign-in URI (a
// sign-in service; no registry serves it).
package unnamed

sealed class ExternalAuthRequest {

    sealed class Login : ExternalAuthRequest() {

        class WithUrl(
            val url: String, val appId: Int, val state: String, val redirectUri: String,
            val codeChallenge: String?, val nonce: String?
        ) : Login()

        class Default(
            val appId: Int, val state: String, val redirectUri: String,
            val codeChallenge: String?, val nonce: String?
        ) : Login()
    }
}
