package ru.lorrevio.client.core_module.verification

import ru.lorrevio.client.v2.network.api.data.verification.IVkConnectVerificationProfile

/**
 * A VK connect verification method, with the VK profile it is linked to (if any).
 */
class VkConnectVerificationMethod(
    vkProfile: IVkConnectVerificationProfile?,
    status: Int,
    code: Int,
) : VerificationMethod(code, status) {
    val profile: IVkConnectVerificationProfile? = vkProfile
}
