// Stand-in for the client's callback of VK's sign-in kit (a sign-in service; no registry serves it): what the
// client hears of the sign-in screens; only the members called.
package com.vk.auth.main

interface VkClientAuthCallback {

    /** A sign-in screen closed before the sign-in completed. */
    fun dismiss()
}
