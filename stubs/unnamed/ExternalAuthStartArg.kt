// Stand-in for how VK's sign-in kit starts an outside sign-in (a sign-in service; no registry serves it):
// with a URL built on the device, or with one asked of the provider (null: the provider's default).
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ExternalAuthStartArg : Parcelable {

    @Parcelize
    data class Local(val url: String) : ExternalAuthStartArg()

    @Parcelize
    data class Remote(val url: String?) : ExternalAuthStartArg()
}
