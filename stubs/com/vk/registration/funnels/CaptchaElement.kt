// Stand-in for VK's CaptchaElement (the sign-in kit's captcha element of the registration statistics; no
// registry serves it): whether the captcha was handled by the system.
package com.vk.registration.funnels

data class CaptchaElement(val isSystemHandle: Boolean)
