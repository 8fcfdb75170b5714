// Stand-in for VK's carousel user (the sign-in kit's account carousel; no registry serves it): an account the
// carousel shows, told apart by its id.
package unnamed

import com.vk.dto.common.id.UserId

class User(private val userId: UserId, val name: String) {

    fun id(): UserId = userId
}
