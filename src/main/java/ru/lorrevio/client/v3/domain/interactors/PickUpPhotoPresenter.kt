/*
 * Runs the image-picking flow for a screen. pickPhoto asks PermissionsInteractor for the
 * media-read permissions, and its granted callback launches the system photo picker limited to
 * images. The picker result reaches the caller's Callback as either a picked Uri or a
 * cancellation, and a cancelled permission request is reported as onPermissionDenied. The launcher
 * and the permissions interactor are both created at construction, before any pickPhoto call.
 */
package ru.lorrevio.client.v3.domain.interactors

import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.savedstate.SavedStateRegistryOwner
import ru.lorrevio.client.android.Permissions
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v3.domain.controller.AnalyticsController

/**
 * Handles a process of picking an image from the device's picker app.
 * Requests the image permissions first; [Callback.onPermissionDenied] is called when that request is cancelled.
 */
class PickUpPhotoPresenter(
    context: Context,
    navigator: Navigator,
    analyticsController: AnalyticsController,
    startPoint: NavigationStartPoint,
    stateRegistryOwner: SavedStateRegistryOwner,
    callback: Callback
) {

    interface Callback {
        fun onPhotoPicked(photoUri: Uri)
        fun onPickCancelled()
        fun onPermissionDenied()
    }

    /**
     * A null Uri means the picker closed without a choice, so it is reported as a cancellation
     * rather than a pick.
     */
    private val activityResultCallback = object : ActivityResultCallback<Uri?> {
        override fun onActivityResult(result: Uri?) {
            if (result != null) {
                callback.onPhotoPicked(result)
            } else {
                callback.onPickCancelled()
            }
        }
    }

    // Opens the picker once the permissions are granted
    private val permissionsCallback = object : PermissionsInteractor.Callback {
        override fun onGranted() {
            photoPickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }

        // Going to settings is ignored, so the caller's Callback gets no event on this path.
        override fun onOpenSettings() = Unit

        override fun onCanceled() {
            callback.onPermissionDenied()
        }
    }

    /**
     * permissionsCallback refers to this property even though it is declared later; that works
     * because the property is read only when onGranted runs, after construction finishes.
     */
    private val photoPickerLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        navigator.createPickMediaLauncher(startPoint, activityResultCallback)

    private val permissionsInteractor = PermissionsInteractor(
        context,
        navigator,
        startPoint,
        stateRegistryOwner,
        permissionsCallback
    )

    fun pickPhoto() {
        permissionsInteractor.requestPermissions(Permissions.readMediaPermissions)
    }
}
