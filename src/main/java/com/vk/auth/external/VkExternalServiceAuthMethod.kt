/*
 * Auth method kinds; NONE marks auth without an external service.
 */
package com.vk.auth.external

internal enum class VkExternalServiceAuthMethod {
    NONE,
    WEB
}
