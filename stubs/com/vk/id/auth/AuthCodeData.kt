// Stand-in for part of VK ID (com.vk.id:vkid; no registry serves it). Sign-in is not rebuilt.
package com.vk.id.auth

data class AuthCodeData(val code: String, val deviceId: String)
