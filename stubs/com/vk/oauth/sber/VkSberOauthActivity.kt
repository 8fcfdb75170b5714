// Stand-in for VK's Sber ID sign-in screen (a sign-in service, not rebuilt, no registry serves it): there
// is no Sber ID to sign in with, so nothing starts.
package com.vk.oauth.sber

import android.app.Activity

object VkSberOauthActivity {

    fun startForResult(activity: Activity, requestCode: Int, hash: String, appVerifyCode: String) = Unit
}
