// Stand-in for part of VK ID (com.vk.id:vkid; no registry serves it). Sign-in is not rebuilt.
package com.vk.id.auth

class VKIDAuthParams private constructor(
    val codeChallenge: String?,
    val state: String?,
    val scopes: Set<String>,
) {
    class Builder {
        var codeChallenge: String? = null
        var state: String? = null
        var scopes: Set<String> = emptySet()

        fun build(): VKIDAuthParams = VKIDAuthParams(codeChallenge, state, scopes)
    }
}

fun VKIDAuthParams(initializer: VKIDAuthParams.Builder.() -> Unit): VKIDAuthParams =
    VKIDAuthParams.Builder().apply(initializer).build()
