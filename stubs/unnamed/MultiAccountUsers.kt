// Stand-in for the users of VK's sign-in kit a sign-in is asked for (a sign-in service; no registry serves
// it): their ids; it travels in an intent.
package unnamed

import android.os.Parcelable
import com.vk.dto.common.id.UserId
import kotlinx.parcelize.Parcelize

@Parcelize
data class MultiAccountUsers(val userIds: List<UserId>) : Parcelable
