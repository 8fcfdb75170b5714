// Stand-in for VK's sign-in with ESIA (Gosuslugi; a sign-in service, not rebuilt, no registry serves it):
// opens the ESIA sign-in page in the browser.
package com.vk.auth.oauth.esia

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

object VkEsiaOauthManager {

    fun startAuth(activity: Activity, esiaUri: Uri) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, esiaUri))
    }

    fun startAuth(fragment: Fragment, esiaUri: Uri) {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, esiaUri))
    }
}
