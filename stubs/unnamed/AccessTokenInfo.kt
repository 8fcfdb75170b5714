// Stand-in for VK's access token info (VK's auth kit, a sign-in service; no registry serves it, the
// files name it unnamed.AccessTokenInfo): a VK access token, its user and secret, and how long it lives.
package unnamed

import com.vk.dto.common.id.UserId

class AccessTokenInfo(
    val accessToken: String,
    val userId: UserId,
    val secret: String?,
    val expiresInSec: Int,
    val createdMs: Long
)
