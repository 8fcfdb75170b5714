// Stand-in for the request of an outside sign-in in VK's sign-in kit (a sign-in service; no registry serves
// it): the service, a silent sign-in to go on with, the caller's arguments and the goal; it travels in an
// intent.
package unnamed

import android.os.Bundle
import android.os.Parcelable
import com.vk.auth.oauth.VkOAuthGoal
import com.vk.auth.oauth.VkOAuthService
import kotlinx.parcelize.Parcelize

@Parcelize
data class OAuthRequest(
    val service: VkOAuthService,
    val silentAuthInfo: SilentAuthInfo?,
    val args: Bundle?,
    val goal: VkOAuthGoal
) : Parcelable
