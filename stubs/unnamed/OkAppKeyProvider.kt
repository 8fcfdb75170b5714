// Stand-in for the provider of the OK app key in VK's sign-in kit (a sign-in service; no registry serves
// it): the client's app key for sign-in with OK.
package unnamed

import android.content.Context

interface OkAppKeyProvider {
    fun getAppKey(context: Context): String
}
