/*
 * Supplies a VkAllPhotosRequest built from the offset given at construction; VkUseCase runs it and
 * yields a VkontaktePhotosResponse.
 */
package ru.lorrevio.client.v3.domain.usecase.social.vk

import androidx.annotation.IntRange
import com.vk.api.sdk.requests.VKRequest
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.v3.domain.usecase.social.vk.model.album.VkAllPhotosRequest
import ru.lorrevio.client.v3.domain.usecase.social.vk.model.photo.VkontaktePhotosResponse

/**
 * Use case для загрузки данных  ВКонтакте.
 */
class VkGetAllPhotosUseCase(scopes: Scopes,@IntRange(from = 0) val offset: Int?) : VkUseCase<Nothing?, VkontaktePhotosResponse>(scopes) {

    /**
     * The offset is fixed per instance, so a different page needs a new use case; a null offset is
     * passed on unchanged.
     */
    override suspend fun createRequest(params: Nothing?): VKRequest<VkontaktePhotosResponse> = VkAllPhotosRequest(offset)

}
