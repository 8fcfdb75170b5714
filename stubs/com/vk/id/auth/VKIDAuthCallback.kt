// Stand-in for part of VK ID (com.vk.id:vkid; no registry serves it). Sign-in is not rebuilt.
package com.vk.id.auth

import com.vk.id.AccessToken
import com.vk.id.VKIDAuthFail

interface VKIDAuthCallback {
    fun onAuth(accessToken: AccessToken)

    /** For PKCE sign-in done by the app's server: the code to exchange. */
    fun onAuthCode(data: AuthCodeData, isCompletion: Boolean) {}

    fun onFail(fail: VKIDAuthFail)
}
