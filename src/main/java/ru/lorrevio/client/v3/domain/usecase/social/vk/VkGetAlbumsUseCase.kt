/*
 * Supplies a parameterless VkAlbumsRequest, which VkUseCase runs to yield a list of
 * VkontakteAlbum.
 */
package ru.lorrevio.client.v3.domain.usecase.social.vk

import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.v3.domain.usecase.social.vk.model.album.VkontakteAlbum
import ru.lorrevio.client.v3.domain.usecase.social.vk.model.album.VkAlbumsRequest

/**
 * Use case для загрузки данных  ВКонтакте.
 */
class VkGetAlbumsUseCase(scopes: Scopes) : VkUseCase<Nothing?, List<VkontakteAlbum>>(scopes) {

    /**
     * A new request is built on each call; params is typed Nothing?, so it can only be null and is
     * unused.
     */
    override suspend fun createRequest(params: Nothing?): VkAlbumsRequest = VkAlbumsRequest()

}
