// Stand-in for part of VK ID (com.vk.id:vkid; no registry serves it). Sign-in is not rebuilt.
// withVKIDToken would put the VK ID token on a VK SDK request; the stand-in VKID holds no token, so
// the request keeps the VK SDK's own token (VK.saveAccessToken).
package com.vk.id.vksdksupport

import com.vk.api.sdk.requests.VKRequest

fun <T> VKRequest<T>.withVKIDToken(): VKRequest<T> = this
