// Stand-in for com.vk.silentauth.SilentAuthInfo of VK's silent auth (no registry serves it): one VK
// account another VK app on the device can sign in with; only the members this project reads.
package com.vk.silentauth

import com.vk.dto.common.id.UserId

data class SilentAuthInfo(
    val userId: UserId,
    val uuid: String,
    val token: String,
    val expireTime: Long,
    val weight: Int,
    val applicationProviderPackage: String?,
)
