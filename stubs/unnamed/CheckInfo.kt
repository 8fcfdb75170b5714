// Stand-in for the check info of VK's verification screens (VK's auth kit, a sign-in service; no
// registry serves it, the files name it unnamed.CheckInfo): how the code to check is delivered; only
// the members called.
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class CheckInfo : Parcelable {

    /** A code sent by SMS to [phoneMask]; [route] names the check the code answers. */
    @Parcelize
    class Sms(val phoneMask: String, val isLibverify: Boolean, val route: String?) : CheckInfo()
}
