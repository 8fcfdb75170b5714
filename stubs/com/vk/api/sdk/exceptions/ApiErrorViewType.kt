// Stand-in for part of the VK SDK (com.vk:android-sdk-core / android-sdk-api; no registry serves it).
// How an API error asks to be shown.
package com.vk.api.sdk.exceptions

enum class ApiErrorViewType { ALERT, CUSTOM, FULLSCREEN, INPUT, SKIP }
