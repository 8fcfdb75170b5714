// Stand-in for part of the VK SDK (com.vk:android-sdk-core / android-sdk-api; no registry serves it).
package com.vk.api.sdk.exceptions

open class VKApiException(message: String?) : Exception(message)
