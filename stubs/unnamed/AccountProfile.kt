// Stand-in for VK's multi-account profile (the sign-in kit's account switcher; no registry serves it): what the
// switcher shows of one account.
package unnamed

import android.os.Parcelable
import com.vk.dto.common.id.UserId
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountProfile(
    val userId: UserId,
    val fullname: String,
    val avatar: String?,
    val phone: String?,
    val hash: String?,
) : Parcelable
