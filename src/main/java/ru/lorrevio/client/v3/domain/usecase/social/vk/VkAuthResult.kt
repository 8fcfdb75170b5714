/*
 * Outcomes of a VK sign-in: a token, a code with its PKCE data, a cancel, or any other failure.
 */
package ru.lorrevio.client.v3.domain.usecase.social.vk

import com.vk.id.AccessToken

sealed interface VkAuthResult {
    data class Token(val accessToken: AccessToken): VkAuthResult
    data class PKCE(val code: String, val state: String, val codeVerifier: String, val deviceId: String): VkAuthResult
    data object Cancelled: VkAuthResult
    data object Error: VkAuthResult
}
