/*
 * Reads the query values that the mail-driven deep links need. It leaves every property null when
 * the URI is null, is not a deep link, or cannot be parsed.
 */
package ru.lorrevio.client.v2.utils.initialization.deeplink

import android.net.Uri
import ru.lorrevio.client.util.UriUtils

internal class DeepLinkParamsExtractor(uri: Uri?) {
    var oid: String? = null
        private set

    var source: String? = null
        private set

    var secret: String? = null
        private set

    var mailStat: String? = null
        private set

    init {
        if (uri != null && IDeepLink.isDeepLinkUri(uri)) {
            val params = UriUtils.parseUrlParams(uri.toString())
            if (params != null) {
                mailStat = params["mailstat"]
                // secret and oid are set as a pair: both from secret and oid, else both from s and
                // u. E.g. secret=x with u=7 matches neither pair, so both stay null.
                if (params.containsKey("secret") && params.containsKey("oid")) {
                    secret = params["secret"]
                    oid = params["oid"]
                }
                else if (params.containsKey("s") && params.containsKey("u")) {
                    secret = params["s"]
                    oid = params["u"]
                }
                source = params["so"]
            }
        }
    }
}
