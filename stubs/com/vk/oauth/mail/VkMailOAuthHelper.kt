// Stand-in for VK's sign-in with Mail.ru (a sign-in service, not rebuilt, no registry serves it): a silent
// sign-in can't be made, so it fails.
package com.vk.oauth.mail

object VkMailOAuthHelper {

    fun startSilentLogin(token: String, onSuccess: (email: String, accessToken: String) -> Unit, onError: (error: String) -> Unit) {
        onError("Sign-in with Mail.ru is not available")
    }
}
