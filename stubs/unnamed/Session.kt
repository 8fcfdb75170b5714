// Stand-in for VK's sign-in session (the sign-in kit's stored sessions; no registry serves it): a session of an
// account and its user.
package unnamed

import com.vk.dto.common.id.UserId

sealed class Session {

    class SessionAccount(val user: User) : Session()

    class User(val userId: UserId)
}
