/*
 * Keeps the upload content screen's state in LiveData and derives the screen's switches from it.
 * Choosing a group fills contentMethods from groupMethods minus disabledMethods. Choosing or
 * enabling a method emits a ChangeUploadMethodEvent and sets the view type, which also depends on
 * whether permissions are required. Picked uris collect in contentUris until a SUCCESS loading
 * state clears them, while isCameraEnabled, isStreamEnabled and isSelectionEnabled recompute from
 * their sources. Construction selects the default group and requests the diamonds settings through
 * a callback.
 */
package ru.lorrevio.client.v3.mvp.content.viewmodel

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import ru.lorrevio.client.android.Permissions
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.model.api.StreamAccessType
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.api.data.diamonds.IDiamondsSettings
import ru.lorrevio.client.v3.domain.controller.DiamondsController
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.mvp.content.model.IUploadContentViewModel
import ru.lorrevio.client.v3.mvp.content.model.IUploadContentViewModel.ChangeUploadMethodEvent
import ru.lorrevio.client.v3.mvp.content.model.IUploadContentViewModel.ViewType
import ru.lorrevio.client.v3.mvp.content.model.UploadContentGroup
import ru.lorrevio.client.v3.mvp.content.model.UploadContentMethod
import ru.lorrevio.client.v3.ui.content.model.UploadContentScenario

/**
 * The model of the upload content screen: the content groups (photo, stream) and their methods
 * (gallery, camera, social albums, stream), the method in use, the permissions it needs, the
 * content chosen with it and the state of its upload.
 */
class UploadContentViewModel @Inject constructor(
    private val context: Context,
    diamondsController: DiamondsController
) : BaseViewModel(), IUploadContentViewModel {

    /**
     * Fixes each group's method order. contentMethods shows that order, and selectGroup's
     * first-method pick uses it; for example, PHOTO starts with PHOTO_GALLERY.
     */
    private val groupMethods = mapOf(
        UploadContentGroup.PHOTO to listOf(
            UploadContentMethod.PHOTO_GALLERY,
            UploadContentMethod.PHOTO_CAMERA,
            UploadContentMethod.PHOTO_VK,
            UploadContentMethod.PHOTO_OK
        ),
        UploadContentGroup.STREAM to listOf(UploadContentMethod.STREAM)
    )

    /** Methods switched off with [setMethodEnabled]; they are left out of [contentMethods]. */
    private val disabledMethods = mutableSetOf<UploadContentMethod>()
    /**
     * Uris chosen for upload, kept without repeats by addContentUris. The list is emptied only
     * when a SUCCESS state arrives.
     */
    private val contentUris = mutableListOf<Uri>()

    override var scenario: UploadContentScenario = UploadContentScenario.getDefault()

    override val selectedGroup = MutableLiveData<UploadContentGroup?>()
    /**
     * Starts with every group in the enum's declaration order; nothing here changes it later.
     */
    override val contentGroups = MutableLiveData<List<UploadContentGroup>>(UploadContentGroup.values().toList())
    override val selectedItems = MutableLiveData<Set<UploadContentMethod>>(emptySet())
    override val contentMethods = MutableLiveData<List<UploadContentMethod>>(emptyList())
    override val methodChangeEvent = MutableLiveData<ChangeUploadMethodEvent>()
    override val diamondsSettings = MutableLiveData<IDiamondsSettings?>()
    override val isContentLoaded = MutableLiveData(false)
    override val isPermissionsRequired = MutableLiveData(false)
    override val isLoading = MutableLiveData(false)
    /**
     * Read once at construction. FEATURE_CAMERA_ANY is true for a camera facing any direction.
     */
    override val isCameraAvailable = MutableLiveData(
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
    )
    override val isUploading = MutableLiveData(false)
    override val streamAccess = MutableLiveData<StreamAccessType?>()
    /**
     * The writable holder behind viewType, which hands out the same object typed as read-only
     * LiveData.
     */
    override val currentViewType = MutableLiveData(ViewType.NONE)
    override val viewType: LiveData<ViewType>
        get() = currentViewType

    /** A picture can be taken when the camera method is in use, allowed, and nothing is uploading. */
    override val isCameraEnabled = MediatorLiveData<Boolean>().apply {
        // Each mediator here recomputes when any of its sources changes. As with any
        // MediatorLiveData, that happens only while it has active observers, so its value stays
        // null until it is first observed.
        val update = {
            value = methodChangeEvent.value?.selectedMethod == UploadContentMethod.PHOTO_CAMERA &&
                    isPermissionsRequired.value != true && isUploading.value != true
        }
        addSource(methodChangeEvent) { update() }
        addSource(isPermissionsRequired) { update() }
        addSource(isUploading) { update() }
    }

    /** The stream can be started once its access type is chosen and its permissions are given. */
    override val isStreamEnabled = MediatorLiveData<Boolean>().apply {
        val update = {
            value = methodChangeEvent.value?.selectedMethod == UploadContentMethod.STREAM &&
                    streamAccess.value != null && isPermissionsRequired.value != true
        }
        addSource(methodChangeEvent) { update() }
        addSource(streamAccess) { update() }
        addSource(isPermissionsRequired) { update() }
    }

    /** Content can be sent when some is chosen and no upload runs. */
    override val isSelectionEnabled = MediatorLiveData<Boolean>().apply {
        val update = { value = selectedItems.value?.isNotEmpty() == true && isUploading.value != true }
        addSource(selectedItems) { update() }
        addSource(isUploading) { update() }
    }

    init {
        // Kotlin runs initializers and init blocks in declaration order, so every property above
        // already exists when selectGroup fills contentMethods and methodChangeEvent.
        selectGroup(UploadContentGroup.default)
        diamondsController.getDiamondsSettings(object : Callbacks.ObjectCallback<IDiamondsSettings> {
            override fun onObjectLoaded(settings: IDiamondsSettings?) {
                // Assigned with setValue, which LiveData allows only on the main thread; a null
                // result is stored as null.
                diamondsSettings.value = settings
            }

            override fun onError(errorInfo: ProcessErrorInfo?) {
                // The settings stay unknown; the diamond rates are then not shown.
            }
        })
    }

    override fun selectGroup(uploadContentGroup: UploadContentGroup) {
        selectedGroup.value = uploadContentGroup
        // The methods are rebuilt for the new group before the current method is checked against
        // them.
        refreshMethods()
        // The group starts with its first method, which is not started until it is tapped.
        val current = methodChangeEvent.value?.selectedMethod
        val methods = contentMethods.value.orEmpty()
        // The current method is kept if the new group still lists it. For example, going from
        // PHOTO with PHOTO_CAMERA in use to STREAM selects STREAM without starting it. With an
        // empty list nothing is selected and the old method stays.
        if (current == null || current !in methods) {
            methods.firstOrNull()?.let { selectMethod(it, false) }
        }
    }

    override fun setSelectedMethods(methods: Set<UploadContentMethod>) {
        selectedItems.value = methods
    }

    /**
     * Enabling a method makes it the one in use and starts it; disabling it takes it out of the
     * group's methods.
     */
    override fun setMethodEnabled(method: UploadContentMethod, enabled: Boolean) {
        if (enabled) {
            disabledMethods.remove(method)
            // Switches to the method's own group only when it differs, and skips selectGroup's
            // first-method pick. The following refreshMethods then lists the method, since it was
            // just removed from disabledMethods.
            groupOf(method)?.let { if (selectedGroup.value != it) selectedGroup.value = it }
            refreshMethods()
            selectMethod(method, true)
        } else {
            // The method in use is left as it is, even when it is the one just disabled.
            disabledMethods.add(method)
            refreshMethods()
        }
    }

    override fun setPermissionsGranted(isGranted: Boolean) {
        isPermissionsRequired.value = !isGranted
        // Recomputed because viewTypeFor reads isPermissionsRequired. With PHOTO_CAMERA in use,
        // granting gives CAMERA and refusing gives PERMISSIONS.
        currentViewType.value = viewTypeFor(methodChangeEvent.value?.selectedMethod)
    }

    override fun setLoadingState(loadingState: LoadingState) {
        // Both flags follow LOADING alone, so any other state clears them.
        isUploading.value = loadingState == LoadingState.LOADING
        isLoading.value = loadingState == LoadingState.LOADING
        if (loadingState == LoadingState.SUCCESS) {
            // Only SUCCESS empties the chosen uris; after any other state, they and
            // isContentLoaded stay as they were.
            contentUris.clear()
            isContentLoaded.value = false
        }
    }

    override fun setStreamAccessType(streamAccess: StreamAccessType) {
        this.streamAccess.value = streamAccess
    }

    override fun addContentUris(mediaUris: List<Uri>) {
        // Uris already held are skipped, checked against the list as it was before this call:
        // adding [a, b] and then [b, c] leaves [a, b, c].
        contentUris.addAll(mediaUris.filterNot { it in contentUris })
        isContentLoaded.value = contentUris.isNotEmpty()
    }

    override fun onContentConfirmed() {
        // The chosen content goes to upload; the upload state then comes in setLoadingState.
        if (contentUris.isNotEmpty()) {
            // With no uris chosen, the call changes nothing.
            isUploading.value = true
        }
    }

    override fun onRefresh() {
        refreshMethods()
        // Re-emits the method in use with start set to true. It does nothing if no method has been
        // chosen yet.
        methodChangeEvent.value?.let { selectMethod(it.selectedMethod, true) }
    }

    override fun setLoadingVisible(isVisible: Boolean) {
        isLoading.value = isVisible
    }

    override fun onContentItemClicked(
        statePosition: Int,
        method: UploadContentMethod,
        scenario: UploadContentScenario,
        isPermissionsRequired: Boolean
    ) {
        this.scenario = scenario
        // Set before setMethodEnabled, so the view type that selectMethod computes already sees
        // the new permission flag.
        this.isPermissionsRequired.value = isPermissionsRequired
        setMethodEnabled(method, true)
    }

    /** The permissions the method needs, asked for before it is started. */
    override fun getMethodTitles(method: UploadContentMethod): List<String> = when (method) {
        UploadContentMethod.PHOTO_GALLERY -> Permissions.readMediaPermissions
        UploadContentMethod.PHOTO_CAMERA -> Permissions.cameraStoragePermissions
        UploadContentMethod.STREAM -> Permissions.cameraAndMicPermissions
        // PHOTO_VK and PHOTO_OK need none, so their list is empty.
        UploadContentMethod.PHOTO_VK, UploadContentMethod.PHOTO_OK -> emptyList()
    }

    private fun selectMethod(method: UploadContentMethod, start: Boolean) {
        // Each call stores a new event, even for the same method, and LiveData dispatches every
        // setValue, so observers also see a repeated selection.
        methodChangeEvent.value = ChangeUploadMethodEvent(method, start)
        currentViewType.value = viewTypeFor(method)
    }

    private fun refreshMethods() {
        // A null group finds no entry and yields an empty list; the order follows groupMethods.
        contentMethods.value = groupMethods[selectedGroup.value].orEmpty().filterNot { it in disabledMethods }
    }

    /**
     * Returns the first group whose list holds the method, or null if none does.
     */
    private fun groupOf(method: UploadContentMethod): UploadContentGroup? =
        groupMethods.entries.firstOrNull { method in it.value }?.key

    private fun viewTypeFor(method: UploadContentMethod?): ViewType = when {
        // Checked in order: no method gives NONE, then a pending permission request wins over any
        // method, then camera and stream give CAMERA, and gallery, PHOTO_VK and PHOTO_OK give
        // CONTENT_SELECTION.
        method == null -> ViewType.NONE
        isPermissionsRequired.value == true -> ViewType.PERMISSIONS
        method == UploadContentMethod.PHOTO_CAMERA || method == UploadContentMethod.STREAM -> ViewType.CAMERA
        else -> ViewType.CONTENT_SELECTION
    }
}
