// Stand-in for the outside sign-in services of VK's sign-in kit (a sign-in service; no registry serves it):
// the services the kit's files name; a service is found by its name.
package com.vk.auth.oauth

enum class VkOAuthService {
    VK, FAKE_VK, GOOGLE, OK, MAILRU, ESIA, SBER, YANDEX;

    companion object {
        /** The service named [serviceName] (in any case); null when none is. */
        fun findByServiceName(serviceName: String?): VkOAuthService? =
            values().firstOrNull { it.name.equals(serviceName, ignoreCase = true) }
    }
}
