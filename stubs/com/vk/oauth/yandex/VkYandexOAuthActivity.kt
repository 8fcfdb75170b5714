// Stand-in for VK's Yandex ID sign-in screen (a sign-in service, not rebuilt, no registry serves it): there
// is no Yandex ID to sign in with, so nothing starts.
package com.vk.oauth.yandex

import android.app.Activity

object VkYandexOAuthActivity {

    fun startForResult(activity: Activity) = Unit
}
