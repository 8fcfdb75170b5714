// Stand-in for the VK mini app ids of VK's superapp kit (no registry serves it): the kit's own pages by
// their path; only the members called.
package com.vk.superapp.browser.internal.utils

enum class VkUiAppIds(val path: String) {
    APP_ID_BLOCKED("blocked")
}
