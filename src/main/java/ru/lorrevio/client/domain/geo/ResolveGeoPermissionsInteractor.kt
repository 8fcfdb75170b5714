package ru.lorrevio.client.domain.geo

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.savedstate.SavedStateRegistryOwner
import java.lang.ref.WeakReference
import javax.inject.Inject
import ru.lorrevio.client.android.Permissions
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.v2.data.source.local.account.IPermissionLocalSource

/**
 * Requests the location permissions for a screen that is blocked without them and reports how the
 * request ended. The screen attaches in its onCreate, while result launchers may still be
 * registered, and detaches when it is destroyed.
 */
class ResolveGeoPermissionsInteractor @Inject constructor(
    private val permissionLocalSource: IPermissionLocalSource
) {

    interface Callback {
        /** Every location permission was granted. */
        fun onGranted()

        /** A permission was denied and the system will not explain it again. */
        fun onDenied()

        /** A permission was denied, and the system would show its rationale on the next request. */
        fun onRationaleNeeded()
    }

    private var startPointRef: WeakReference<NavigationStartPoint> = WeakReference(null)
    private var launcher: ActivityResultLauncher<Array<String>>? = null
    private var callback: Callback? = null

    /**
     * Kept in the saved state, so a request that was running when the screen was recreated is not
     * launched a second time.
     */
    private var inProgress = false

    fun attach(startPoint: NavigationStartPoint, savedStateOwner: SavedStateRegistryOwner, callback: Callback) {
        startPointRef = WeakReference(startPoint)
        this.callback = callback
        savedStateOwner.savedStateRegistry.run {
            // The owner may outlive the screen (an activity), so an earlier provider is replaced.
            unregisterSavedStateProvider(SAVED_STATE_KEY)
            registerSavedStateProvider(SAVED_STATE_KEY) { bundleOf(IN_PROGRESS to inProgress) }
            consumeRestoredStateForKey(SAVED_STATE_KEY)?.let { inProgress = it.getBoolean(IN_PROGRESS) }
        }
        launcher = startPoint.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            onResult(result)
        }
    }

    fun detach() {
        launcher = null
        callback = null
        startPointRef.clear()
    }

    /**
     * Does nothing before attach or while a request runs.
     */
    fun launchRequest() {
        val launcher = launcher ?: return
        if (inProgress) return
        inProgress = true
        permissionLocalSource.setPermissions(Permissions.locationPermissions)
        launcher.launch(Permissions.locationPermissions.toTypedArray())
    }

    private fun onResult(result: Map<String, Boolean>) {
        inProgress = false
        val denied = result.filterValues { granted -> !granted }.keys
        // Each denial is counted by the local source, which tells repeated denials apart.
        denied.forEach { permissionLocalSource.grantPermission(it) }
        val callback = callback ?: return
        val activity = startPointRef.get()?.getActivity()
        when {
            result.isNotEmpty() && denied.isEmpty() -> callback.onGranted()
            activity != null && denied.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) } ->
                callback.onRationaleNeeded()
            else -> callback.onDenied()
        }
    }

    private companion object {
        const val SAVED_STATE_KEY = "ResolveGeoPermissionsInteractor"
        const val IN_PROGRESS = "inProgress"
    }
}
