/*
 * Names the reasons a logout may be reported with, carrying no behavior.
 */
package com.vk.superapp.bridges

enum class LogoutReason {
    VK_UI,
    USER,
    USER_BANNED,
    USER_DEACTIVATED,
    AT_EXPIRED,
    PHONE_VALIDATION_DECLINED,
    MULTIACCOUNT_LOGOUT
}
