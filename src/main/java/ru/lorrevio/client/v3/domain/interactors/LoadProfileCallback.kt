/*
 * Handles the loaded profile that starts the photo check: a default photo is reported as
 * onHasModerationPhotos at once, otherwise the check goes on to the profile's albums.
 */
package ru.lorrevio.client.v3.domain.interactors

import ru.lorrevio.client.model.api.v6.Profile
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo

class LoadProfileCallback : Callbacks.NullSafetyObjectCallback<Profile> {

    /**
     * Both fields must be set before the profile request completes, or either handler throws
     * UninitializedPropertyAccessException.
     */
    lateinit var interactor: HasMainPhotoInteractor
    lateinit var callback: HasMainPhotoInteractor.Callback

    override fun onError(processErrorInfo: ProcessErrorInfo?) {
        interactor.logError("Failed to get profile.")
        callback.onFailure()
    }

    override fun onObjectLoaded(profile: Profile) {
        if (profile.hasDefaultPhoto) {
            interactor.logInfo("User have default photo.")
            callback.onHasModerationPhotos()
        } else {
            interactor.logInfo("User have not default photo. Check albums for photo with moderation...")
            interactor.checkAlbumsForModeration(profile.id, callback)
        }
    }
}
