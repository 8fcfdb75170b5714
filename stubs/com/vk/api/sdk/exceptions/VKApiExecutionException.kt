// Stand-in for part of the VK SDK (com.vk:android-sdk-core / android-sdk-api; no registry serves it).
// An error the VK API answered a method with ({"error": {"error_code": .., "error_msg": ..}}).
package com.vk.api.sdk.exceptions

class VKApiExecutionException(
    val code: Int,
    val apiMethod: String,
    val errorMsg: String?,
) : VKApiException("Api error $code in $apiMethod: $errorMsg")
