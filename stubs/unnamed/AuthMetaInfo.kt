// Stand-in for VK's AuthMetaInfo (the sign-in kit's notes on where a sign-in came from; no registry serves
// it, the files name it unnamed.AuthMetaInfo): only the members called.
package unnamed

import android.os.Parcelable
import com.vk.auth.main.SilentAuthSource
import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthMetaInfo(val sourceFlow: SilentAuthSource? = null) : Parcelable {
    companion object {
        /** Notes of a sign-in whose source is unknown. */
        fun createEmpty(): AuthMetaInfo = AuthMetaInfo()
    }
}
