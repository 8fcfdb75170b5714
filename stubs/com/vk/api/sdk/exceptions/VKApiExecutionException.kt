// Stand-in for part of the VK SDK (com.vk:android-sdk-core / android-sdk-api; no registry serves it).
// An error the VK API answered a method with ({"error": {"error_code": .., "error_msg": ..}}).
package com.vk.api.sdk.exceptions

import org.json.JSONObject

class VKApiExecutionException(
    val code: Int,
    val apiMethod: String,
    val errorMsg: String?,
    /** How the answer asks the error to be shown; null where it doesn't say. */
    val viewType: ApiErrorViewType? = null,
    val description: String? = null,
    val subCode: Int? = null,
    val extra: JSONObject? = null,
) : VKApiException("Api error $code in $apiMethod: $errorMsg") {

    companion object {
        /** The error that an answer's error object [json] holds. */
        fun fromJson(json: JSONObject): VKApiExecutionException =
            VKApiExecutionException(json.optInt("error_code"), "", json.optString("error_msg").ifEmpty { null })
    }
}
