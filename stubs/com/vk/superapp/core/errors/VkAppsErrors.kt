// Stand-in for VK's VkAppsErrors (the errors VK's superapp browser sends mini apps; no registry serves
// it): the client errors this project names.
package com.vk.superapp.core.errors

object VkAppsErrors {
    enum class Client {
        ACCESS_DENIED, CONNECTION_LOST, INVALID_PARAMS, MISSING_PARAMS, NO_PERMISSIONS, UNKNOWN_ERROR,
        UNSUPPORTED_PLATFORM, USER_DENIED
    }
}
