// Stand-in for the client's router of VK's sign-in kit (a sign-in service; no registry serves it): the
// sign-up router with the ask-password screen's steps; only the members called.
package unnamed

import com.vk.auth.main.SignUpRouter

interface VkClientAuthRouter : SignUpRouter {

    /** Goes on with the password asked for [data]. */
    fun proceedWithPassword(data: AskPasswordData)

    fun cancel()
}
