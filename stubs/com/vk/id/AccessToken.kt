// Stand-in for part of VK ID (com.vk.id:vkid; no registry serves it). Sign-in is not rebuilt.
package com.vk.id

data class AccessToken(
    val token: String,
    val userID: Long,
    /** Seconds the token lives; 0 or less when it does not expire. */
    val expireTime: Long,
)
