// Stand-in for VK's ValidationRequiredType (the sign-in kit's account switcher; no registry serves it): what an
// account must go through again before it is used.
package com.vk.auth.multiaccount

enum class ValidationRequiredType {
    FULL_AUTH
}
