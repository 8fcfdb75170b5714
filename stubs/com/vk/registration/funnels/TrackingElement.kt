// Stand-in for VK's TrackingElement (the sign-in kit's registration elements whose input is tracked; no
// registry serves it): only the elements the code names.
package com.vk.registration.funnels

object TrackingElement {

    enum class Registration {
        CAPTCHA, PASSWORD, PASSWORD_VERIFY
    }
}
