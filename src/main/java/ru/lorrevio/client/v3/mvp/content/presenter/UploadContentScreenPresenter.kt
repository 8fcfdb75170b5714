/*
 * Coordinates the upload content screen: it links the camera, stream and upload view models that
 * the view owns, and handles permission requests, stream opening, stream settings, logout and back
 * navigation. createPermissionsInteractor has to run while the view is attached, because it
 * creates the permissions interactor and starts every LiveData observation. Until then,
 * requestPermissions does nothing. Method change events from the upload view model can start the
 * stream or ask the stream view model for permissions. Camera and stream results flow back into
 * the upload view model as content URIs, loading flags, selected methods and loading state.
 */
package ru.lorrevio.client.v3.mvp.content.presenter

import ru.lorrevio.client.model.api.StreamAccessType
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v3.domain.interactors.PermissionsInteractor
import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import ru.lorrevio.client.v3.mvp.content.model.ICameraContentViewModel
import ru.lorrevio.client.v3.mvp.content.model.IUploadContentViewModel
import ru.lorrevio.client.v3.mvp.content.model.UploadContentMethod
import unnamed.LoginController
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.LogOutCallback
import unnamed.LogoutError
import unnamed.Logger
import unnamed.OpenStreamInteractor
import unnamed.StreamContentViewModel
import unnamed.UploadContentPresenter
import unnamed.UploadContentScreen

class UploadContentScreenPresenter(
        view: UploadContentScreen,
        private val navigator: Navigator,
        private val loginController: LoginController,
        private val openStreamInteractor: OpenStreamInteractor
) : BaseLifecyclePresenter<UploadContentScreen>(view), UploadContentPresenter {

    /**
     * These getters ask the view on every access, so they always return the view's current
     * instances and never cache them.
     */
    private val cameraViewModel: ICameraContentViewModel
        get() = view.getCameraViewModel()

    private val streamViewModel: StreamContentViewModel
        get() = view.getStreamViewModel()

    private val uploadViewModel: IUploadContentViewModel
        get() = view.getUploadViewModel()

    /**
     * Acts on the method selected at the moment permissions arrive. Gallery, camera and stream
     * notify the upload view model, while VK and OK start a photo upload in the stream view model.
     * If there is no event or no selected method, nothing happens.
     */
    private val permissionsListener = object : PermissionsInteractor.PermissionsListener {
        override fun onPermissionsGranted() {
            uploadViewModel.methodChangeEvent.value?.let { event ->
                event.selectedMethod?.let { method ->
                    Logger.log(this, "On permissions granted")
                    when (method) {
                        UploadContentMethod.PHOTO_GALLERY -> {
                            uploadViewModel.onPermissionsGranted()
                        }
                        UploadContentMethod.PHOTO_CAMERA -> {
                            uploadViewModel.onPermissionsGranted()
                        }
                        UploadContentMethod.PHOTO_VK -> {
                            streamViewModel.startPhotoUpload(method)
                        }
                        UploadContentMethod.PHOTO_OK -> {
                            streamViewModel.startPhotoUpload(method)
                        }
                        UploadContentMethod.STREAM -> {
                            uploadViewModel.onPermissionsGranted()
                        }
                        else -> {
                        }
                    }
                }
            }
        }

        override fun onOpenSettingsRequired() {
            Logger.log(this, "Open settings to set permissions")
        }

        override fun onCanceled() {
            Logger.log(this, "Permissions request cancelled")
        }
    }

    /**
     * Stays null until createPermissionsInteractor runs with an attached view that has an
     * activity.
     */
    private var permissionsInteractor : PermissionsInteractor? = null

    override fun requestPermissions() {
        uploadViewModel.methodChangeEvent.value?.let { event ->
            event.selectedMethod?.let {
                Logger.log(this, "Start request permissions")
                // The permissions are requested under the titles of the currently selected method.
                permissionsInteractor?.requestPermissions(uploadViewModel.getMethodTitles(it), false)
            }
        }
    }

    override fun onSettingsButtonClick() {
        // Returns unless both a method event and a stream access type are set. Only the STREAM
        // method opens settings.
        val selectedMethodEvent = uploadViewModel.methodChangeEvent.value ?: return
        val streamAccessType = uploadViewModel.streamAccess.value ?: return
        Logger.log(this, "On settings button click. Current upload method is $selectedMethodEvent")
        when (selectedMethodEvent.selectedMethod) {
            UploadContentMethod.STREAM -> {
                view.openStreamSettings(streamAccessType)
            }
            else -> {
            }
        }
    }

    override fun createPermissionsInteractor() {
        // A detached view returns before any observers are registered. If the view has no
        // activity, the interactor stays null, but observation still starts.
        if (!isViewAttached) return
        view.activity?.let { activity ->
            permissionsInteractor = PermissionsInteractor(activity, navigator,
                    view, schedulers, permissionsListener)
        }
        // Each call registers a new set of observers.
        observeViewModel()
    }

    override fun onStreamAccessTypeSelected(streamAccessType: StreamAccessType) {
        Logger.log(this, "Selected new stream access type $streamAccessType")
        uploadViewModel.setStreamAccessType(streamAccessType)
    }

    private fun observeViewModel() {
        // Null states are ignored. The upload may start first, and then the stream view model is
        // asked for permissions if the selected method needs them.
        observe(uploadViewModel.methodChangeEvent) { viewState ->
            if (viewState == null) return@observe
            handleUploadState(viewState)
            if (streamViewModel.isPermissionsRequired(viewState.selectedMethod)) {
                streamViewModel.onPermissionsRequiredFor(viewState.selectedMethod)
            }
        }
        observe(cameraViewModel.photoUri) {
            // A non-null photo URI marks permissions as granted, and a null URI marks them as not
            // granted.
            uploadViewModel.setPermissionsGranted(it != null)
        }
        // Every camera state change tries to add the current photo URI.
        observe(cameraViewModel.cameraState) {
            onPhotoPicked()
        }

        // Any camera type change confirms the content.
        observe(cameraViewModel.cameraType) {
            uploadViewModel.onContentConfirmed()
        }

        observe(streamViewModel.isLoading) {
            uploadViewModel.setLoadingVisible(it == true)
        }

        // A null list is ignored. For example, two upload items add their two URIs, and then the
        // content is confirmed once.
        observe(streamViewModel.uploadItems) {
            if (it != null) {
                val uris = it.map { it.uri }
                uploadViewModel.addContentUris(uris)
                uploadViewModel.onContentConfirmed()
            }
        }

        observe(streamViewModel.selectedMethodsState) {
            // A null set is replaced with an empty set.
            uploadViewModel.setSelectedMethods(it ?: emptySet())
        }

        observe(streamViewModel.state) {
            it?.state?.let { state ->
                uploadViewModel.setLoadingState(state)
            }
        }
    }

    private fun handleUploadState(event: IUploadContentViewModel.ChangeUploadMethodEvent) {
        if (event.needStartMethodFunctionality) {
            startUpload(event.selectedMethod)
        }
    }

    private fun onPhotoPicked() {
        // When there is no photo URI, nothing is added and onCameraOpened is not called.
        val cameraUri = cameraViewModel.photoUri.value ?: return
        uploadViewModel.addContentUris(listOf(cameraUri))
        cameraViewModel.onCameraOpened()
    }

    private fun startUpload(uploadMethod: UploadContentMethod?) {
        Logger.log(this, "Starting $uploadMethod upload method...")
        // While the permissions view is showing, the upload waits for the user instead of
        // starting.
        if (uploadViewModel.currentViewType.value == IUploadContentViewModel.ViewType.PERMISSIONS) {
            // Waiting for the user to give permissions
            return
        }

        // The method is read from the view model again, and the uploadMethod parameter is only
        // logged.
        val selectedMethod = uploadViewModel.methodChangeEvent.value?.selectedMethod
        when (selectedMethod) {
            UploadContentMethod.STREAM -> {
                // Falls back to PUBLIC when no access type has been chosen. The camera is disposed
                // and the content confirmed before the stream opens.
                val streamAccessType = uploadViewModel.streamAccess.value ?: StreamAccessType.PUBLIC
                cameraViewModel.dispose()
                uploadViewModel.onContentConfirmed()
                openStreamInteractor.openStream(view, streamAccessType)
            }
            else -> {
            }
        }
    }

    override fun logout() {
        // All three outcomes only write a log message.
        loginController.logout(view, object : LogOutCallback {
            override fun onSuccess(message: String?) {
                logMessage("On Logout complete: $message")
            }

            override fun onError(error: LogoutError?) {
                logMessage("Log out failed")
            }

            override fun onFailure(message: String?) {
                logMessage("Log out error: $message")
            }
        })
    }

    override fun onBackClick() {
        // Navigation back is delegated to the navigator with this view.
        navigator.goBack(view)
    }
}
