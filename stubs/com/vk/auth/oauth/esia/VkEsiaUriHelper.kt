// Stand-in for the URI helper of VK's sign-in with ESIA (Gosuslugi; a sign-in service, not rebuilt, no
// registry serves it): the sign-in page's URI from what VK's servers gave, answering to the client's scheme.
package com.vk.auth.oauth.esia

import android.content.Context
import android.net.Uri

object VkEsiaUriHelper {

    fun buildUri(context: Context, action: String, esiaBaseUri: String, esiaOid: String, clientId: String, scheme: String): Uri =
        Uri.parse(esiaBaseUri).buildUpon()
            .appendQueryParameter("action", action)
            .appendQueryParameter("oid", esiaOid)
            .appendQueryParameter("client_id", clientId)
            .appendQueryParameter("redirect_uri", "$scheme://${context.packageName}/esia")
            .build()
}
