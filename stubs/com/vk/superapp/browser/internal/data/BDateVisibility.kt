// Stand-in for VK's BDateVisibility (how much of a user's birth date a profile shows, VK's superapp kit; no
// registry serves it): only the members called.
package com.vk.superapp.browser.internal.data

enum class BDateVisibility(val value: Int) {
    HIDE(0),
    SHOW(1),
    HIDE_YEAR(2);

    companion object {
        /** The visibility of the profile field "bdate_visibility"; null when it has none or an unknown one. */
        fun fromValue(value: Int?): BDateVisibility? = values().firstOrNull { it.value == value }
    }
}
