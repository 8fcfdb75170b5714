// Stand-in for VK's VkAppsAnalytics (the mini app statistics of VK's superapp browser, analytics; no
// registry serves it): VK's statistics are not connected here, so nothing is sent.
package com.vk.superapp.browser.internal.utils.analytics

class VkAppsAnalytics {
    fun trackEvent(event: String, action: String) = Unit

    fun track(method: String) = Unit
}
