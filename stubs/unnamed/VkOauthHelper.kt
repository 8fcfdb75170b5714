// Stand-in for the OAuth helper of VK's sign-in kit (no registry serves it; the files name it
// unnamed.VkOauthHelper): opens the OAuth page and builds the result for its redirect.
package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

object VkOauthHelper {

    /** Opens [uri] in a custom tab when [openUriInApp], else in the browser; false when none is there. */
    fun openOauthUri(activity: Activity, uri: Uri, openUriInApp: Boolean): Boolean =
        try {
            if (openUriInApp) {
                CustomTabsIntent.Builder().build().launchUrl(activity, uri)
            } else {
                activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
            true
        } catch (e: ActivityNotFoundException) {
            false
        }

    /** The redirect as the intent's data, with the values of the request it answers. */
    fun createResultIntent(redirectUri: Uri?, uuid: String?, codeVerifier: String?, state: String?): Intent =
        Intent()
            .setData(redirectUri)
            .putExtra("uuid", uuid)
            .putExtra("codeVerifier", codeVerifier)
            .putExtra("state", state)
}
