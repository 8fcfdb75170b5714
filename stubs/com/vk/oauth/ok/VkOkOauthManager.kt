// Stand-in for VK's sign-in with OK (a sign-in service, not rebuilt, no registry serves VK's part): the
// client's OK app id from its resources and the redirect URI OK answers to.
package com.vk.oauth.ok

import android.annotation.SuppressLint
import android.content.Context

object VkOkOauthManager {

    /** The "vk_odnoklassniki_app_id" string of the client; empty when it has none. */
    @SuppressLint("DiscouragedApi")
    fun getAppId(context: Context): String {
        val id = context.resources.getIdentifier("vk_odnoklassniki_app_id", "string", context.packageName)
        return if (id == 0) "" else context.getString(id)
    }

    fun getOkRedirectUri(): String = "okauth://ok"
}
