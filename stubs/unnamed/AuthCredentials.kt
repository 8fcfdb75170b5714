// Stand-in for VK's sign-in credentials (VK's auth kit, a sign-in service; no registry serves it, the
// files name it unnamed.AuthCredentials): a login and, when there is one, its password.
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class AuthCredentials(val login: String, val password: String?) : Parcelable
