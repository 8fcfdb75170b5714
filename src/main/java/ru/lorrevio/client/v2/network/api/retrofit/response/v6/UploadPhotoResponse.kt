package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import ru.lorrevio.client.model.api.IPhoto
import ru.lorrevio.client.model.api.IPhotoHolder

/**
 * Response model for a photo upload request
 */
class UploadPhotoResponse : RetrofitResponseApi6(), IPhotoHolder {
    /**
     * Stays null unless deserialization fills it, since the setter is private.
     */
    override var photo: IPhoto? = null
        private set
}
