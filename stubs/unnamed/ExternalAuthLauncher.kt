// Stand-in for the launcher of an outside sign-in in VK's sign-in kit (a sign-in service; no registry
// serves it): opens the sign-in page in the browser and keeps what the answer is checked against.
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

object ExternalAuthLauncher {

    /** The sign-in under way. */
    var lastLaunch: ExternalAuthLaunchParams? = null
        private set

    /** The answer comes back to the app by its package name's scheme. */
    fun getRedirectUri(context: Context): String = "${context.packageName}://external-auth"

    fun launch(activity: Activity, params: ExternalAuthLaunchParams) {
        lastLaunch = params
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(params.url)))
    }
}
