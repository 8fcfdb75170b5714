// Stand-in for VK's multi-account user (the sign-in kit's account switcher; no registry serves it): one account
// of the switcher, kept in the switcher's cache file.
package unnamed

import android.os.Parcelable
import com.vk.auth.multiaccount.ValidationRequiredType
import kotlinx.parcelize.Parcelize

sealed class AccountUser : Parcelable {

    abstract val profile: AccountProfile

    @Parcelize
    data class Primary(override val profile: AccountProfile, val status: AccountStatus) : AccountUser()

    @Parcelize
    data class Secondary(override val profile: AccountProfile, val status: AccountStatus) : AccountUser()

    @Parcelize
    data class Regular(override val profile: AccountProfile) : AccountUser()

    /** An account whose session must be validated again before it is used. */
    @Parcelize
    data class Validation(override val profile: AccountProfile, val type: ValidationRequiredType) : AccountUser()
}
