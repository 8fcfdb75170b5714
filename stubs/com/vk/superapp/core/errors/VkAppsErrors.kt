// Stand-in for VK's VkAppsErrors (the errors VK's superapp browser sends mini apps; no registry serves
// it): the client errors this project names.
package com.vk.superapp.core.errors

import org.json.JSONObject

object VkAppsErrors {
    /** The error data of a refused sign-in: [error] is its code, [description] its text, [reason] why. */
    fun createAuthError(description: String, error: String, reason: String): JSONObject =
        JSONObject().put("error_type", "auth_error").put(
            "error_data",
            JSONObject().put("error", error).put("error_description", description).put("error_reason", reason)
        )

    /** The error data of a call that failed with [error]. */
    fun createError(error: Throwable): JSONObject =
        JSONObject().put("error_type", "client_error").put(
            "error_data",
            JSONObject().put("error_code", Client.UNKNOWN_ERROR.name).put("error_reason", error.message.orEmpty())
        )

    enum class Client {
        ACCESS_DENIED, CONNECTION_LOST, INVALID_PARAMS, MISSING_PARAMS, NO_PERMISSIONS, UNKNOWN_ERROR,
        UNSUPPORTED_PLATFORM, USER_DENIED
    }
}
