// Stand-in for VK's VkUiPermissionsHandler (the permissions a mini app holds in VK's superapp browser; no
// registry serves it): the permissions the user has granted the open mini app.
package com.vk.superapp.browser.internal.utils

class VkUiPermissionsHandler(private val granted: Set<Permissions>) {

    enum class Permissions { EMAIL, PHONE }

    fun isGranted(permission: Permissions): Boolean = permission in granted
}
