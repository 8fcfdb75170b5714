// Stand-in for a silent sign-in of an outside service in VK's sign-in kit (a sign-in service; no registry
// serves it; the files name it unnamed.SilentAuthInfo): the service's name and the token it gave.
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SilentAuthInfo(val serviceName: String, val token: String?) : Parcelable
