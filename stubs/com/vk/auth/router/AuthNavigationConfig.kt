// Stand-in for the navigation config of VK's sign-in screens (VK's auth kit, a sign-in service; no
// registry serves it): whether a screen shows a back button.
package com.vk.auth.router

class AuthNavigationConfig(val showBackButton: Boolean) {

    companion object {
        val default = AuthNavigationConfig(showBackButton = true)
    }
}
