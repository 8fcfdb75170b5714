/*
 * Lists three security warning levels, with isNoWarning marking the one that shows nothing.
 */
package com.vk.auth.passport

interface VkPassportContract {

    enum class VkSecurityInfo {
        CRITICAL_WARNING, NORMAL_WARNING, NO_WARNING;

        val isNoWarning: Boolean get() = this == NO_WARNING
    }
}
