// Stand-in for VK's validation type (VK's superapp kit, a sign-in service; no registry serves it): how VK
// asks a user to confirm a sign-in step; only the values named.
package com.vk.superapp.core.api.models

enum class ValidationType {
    SMS,
    PUSH,
    EMAIL,
    APP,
    CALL_RESET,
    LIBVERIFY,
    PHONE,
    URL,
    PHONE_OAUTH,
    PHONE_OAUTH_CONFIRMATION
}
