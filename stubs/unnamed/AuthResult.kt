// Stand-in for the sign-in result of VK's sign-in kit (no registry serves it; the files name it
// unnamed.AuthResult): the outcome AuthLib's callbacks are told of, with the credentials the user signed in
// with when there are any to save; only the members called.
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
open class AuthResult(val credentials: AuthCredentials? = null) : Parcelable {

    /** The user cancelled the sign-in. */
    @Parcelize
    object Cancelled : AuthResult()
}
