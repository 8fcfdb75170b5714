// Stand-in for part of VK ID (com.vk.id:vkid; no registry serves it). Sign-in is not rebuilt.
package com.vk.id

sealed class VKIDAuthFail(val description: String) {
    class Canceled(description: String) : VKIDAuthFail(description)

    class FailedOAuth(description: String) : VKIDAuthFail(description)
}
