// Stand-in for the URL builder of an outside sign-in in VK's sign-in kit (a sign-in service; no registry
// serves it): adds the OAuth parameters to the given URL.
package unnamed

import android.net.Uri

class ExternalAuthUriBuilder {

    private val params = LinkedHashMap<String, String>()

    fun setState(state: String) = apply { params["state"] = state }

    fun setRedirectUri(redirectUri: String) = apply { params["redirect_uri"] = redirectUri }

    /** The challenge is an S256 one. */
    fun usePkce() = apply { params["code_challenge_method"] = "S256" }

    fun setNonce(nonce: String) = apply { params["nonce"] = nonce }

    fun setCodeChallenge(codeChallenge: String) = apply { params["code_challenge"] = codeChallenge }

    fun build(url: String): String =
        Uri.parse(url).buildUpon().apply { params.forEach { (k, v) -> appendQueryParameter(k, v) } }.build().toString()
}
