// Stand-in for VK's OK sign-in screen (a sign-in service, not rebuilt, no registry serves VK's part): asks
// the served OK SDK for the sign-in.
package com.vk.oauth.ok

import android.app.Activity
import ru.ok.android.sdk.Odnoklassniki
import ru.ok.android.sdk.util.OkAuthType

object VkOkAuthActivity {

    fun startAuth(activity: Activity, appId: String, appKey: String, redirectUri: String) {
        Odnoklassniki.of(activity).requestAuthorization(activity, redirectUri, OkAuthType.ANY)
    }
}
