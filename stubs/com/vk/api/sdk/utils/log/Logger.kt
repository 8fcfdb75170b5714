// Stand-in for part of the VK SDK (com.vk:android-sdk-core; no registry serves it): an outside logger
// the SDK's messages can go to.
package com.vk.api.sdk.utils.log

interface Logger {
    fun log(level: LogLevel, message: String?, throwable: Throwable?)

    enum class LogLevel { VERBOSE, DEBUG, WARNING, ERROR, NONE }
}
