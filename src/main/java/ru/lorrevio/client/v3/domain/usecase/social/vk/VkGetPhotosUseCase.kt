/*
 * Supplies a VkPhotosRequest for one album ID and offset, both fixed at construction; VkUseCase
 * runs it and yields a VkontaktePhotosResponse.
 */
package ru.lorrevio.client.v3.domain.usecase.social.vk

import androidx.annotation.IntRange
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.v3.domain.usecase.social.vk.model.photo.VkontaktePhotosResponse
import ru.lorrevio.client.v3.domain.usecase.social.vk.model.album.VkPhotosRequest

/**
 * Use case для загрузки данных  ВКонтакте.
 */
class VkGetPhotosUseCase(
    scopes: Scopes,
    private val albumId: String,
    @IntRange(from = 0) val offset: Int?
) : VkUseCase<Nothing?, VkontaktePhotosResponse>(scopes) {

    override suspend fun createRequest(params: Nothing?): VkPhotosRequest =
        VkPhotosRequest(albumId, offset)

}
