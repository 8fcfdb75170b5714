// Stand-in for a parameter of VK's sign-in (a sign-in service; no registry serves it) that a screen hands on
// to the sign-in screen: a named value.
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthParam(val name: String, val value: String) : Parcelable
