/*
 * Lifecycle events of an app, each paired with its lowercase string value.
 */
package com.vk.superapp.api.dto.app

enum class AppLifecycleEvent(val value: String) {
    ON_START("on_start"),
    ON_CLOSE("on_close")
}
