package ru.lorrevio.client.core_module.verification

import ru.lorrevio.client.v3.ui.verification.PhotoVerification

/**
 * A photo verification method, with the state of the user's verification photos.
 */
class PhotoVerificationMethod(
    photoVerificationState: PhotoVerification,
    code: Int,
    status: Int,
) : VerificationMethod(code, status) {
    val photoState: PhotoVerification = photoVerificationState
}
