/*
 * Shared base for VK sign-in use cases: any parameter in, VkAuthResult out.
 */
package ru.lorrevio.client.v3.domain.usecase.social.vk

import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.v3.domain.usecase.UseCase

abstract class VkAuthUseCase(
    scopes: Scopes
) : UseCase<Any?, VkAuthResult>(scopes)
