/*
 * Builds the VK request for tagged photos from the offset fixed at construction, which may be
 * null, as VkGetProfileAlbumsWithPhotosUseCase passes it.
 */
package ru.lorrevio.client.v3.domain.usecase.social.vk

import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.v3.domain.usecase.social.vk.model.album.VkTaggedPhotosUseCaseRequest
import ru.lorrevio.client.v3.domain.usecase.social.vk.model.photo.VkontaktePhotosResponse

class VkGetTaggedPhotosUseCase(
    scopes: Scopes,
    private val offset: Int?,
): VkUseCase<Void?, VkontaktePhotosResponse>(scopes) {

    override suspend fun createRequest(params: Void?): VkTaggedPhotosUseCaseRequest {
        return VkTaggedPhotosUseCaseRequest(offset = offset)
    }
}
