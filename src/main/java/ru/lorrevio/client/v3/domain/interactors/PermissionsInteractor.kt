/*
 * Runs one runtime-permission request at a time: requestPermissions checks which permissions are
 * still denied, then reports success at once, launches the system request directly, or first shows
 * a popup whose positive result launches it. The system result ends in onGranted, onCanceled, or a
 * dialog that leads to onOpenSettings or onCanceled. The request list and inProgress flag are
 * shared by every step and written to the owner's SavedStateRegistry, so a flow begun before
 * activity recreation can finish after it. clearState runs after each callback, and only then will
 * a new request be accepted.
 */
package ru.lorrevio.client.v3.domain.interactors

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.mamba.lite.R
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.view.withActivity
import ru.lorrevio.client.v3.ui.popup.PopupType
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.activity.result.ActivityResultCallback
import ru.lorrevio.client.util.MambaUiUtils
import unnamed.Logger
import ru.lorrevio.client.android.Permissions
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Interactor for managing runtime permission requests and handling user interactions.
 * It controls the display of custom popups, summarizes permission results, and provides navigation to
 * system settings if necessary.
 *
 */
class PermissionsInteractor(
    private val context: Context,
    private val navigator: Navigator,
    private val startPoint: NavigationStartPoint,
    stateRegistryOwner: SavedStateRegistryOwner,
    private val callback: Callback
) {
    companion object {
        val TAG: String = PermissionsInteractor::class.java.simpleName
        /**
         * Key for this instance's entry in the owner's registry; SavedStateRegistry rejects a
         * second provider under a key already registered, so only one instance per owner can be
         * constructed.
         */
        val SAVED_STATE_KEY: String = TAG + "_SAVED_STATE_PROVIDER_KEY"

        private const val SAVED_STATE_IN_PROGRESS = "SAVED_STATE_IN_PROGRESS"
        private const val PERMISSIONS_LIST = "PERMISSIONS_LIST"
    }

    /**
     * Callback interface for receiving permission request outcomes.
     * Provides methods for handling granted or canceled requests and the move to app settings.
     */
    interface Callback {
        /**
         * Called when all requested permissions are granted.
         */
        fun onGranted()

        /**
         * Called when the permission request is canceled.
         */
        fun onCanceled()

        /**
         * Called when settings should be adjusted to enable permissions.
         */
        fun onOpenSettings()
    }

    /**
     * Full list from the current request, not only the missing ones; read by
     * launchPermissionRequest and null when no flow is running.
     */
    private var permissions: Array<String>? = null

    /**
     * Set by saveRequest and cleared by clearState; while true, requestPermissions ignores new
     * calls without invoking any callback.
     */
    private var inProgress = false

    /**
     * Not saved to the registry; lets dismissDialog act only once per shown dialog.
     */
    private var settingsDialogOpen = false

    /**
     * Kotlin runs initializers in declaration order, so the restored state is in place before the
     * launchers below are registered.
     */
    init {
        val savedStateRegistry = stateRegistryOwner.savedStateRegistry
        // saveState reads the fields when the owner saves, so it captures whatever flow is running
        // at that moment.
        savedStateRegistry.registerSavedStateProvider(SAVED_STATE_KEY, object : SavedStateRegistry.SavedStateProvider {
            override fun saveState(): Bundle {
                return Bundle().apply {
                    putStringArray(PERMISSIONS_LIST, permissions)
                    putBoolean(SAVED_STATE_IN_PROGRESS, inProgress)
                }
            }
        })
        // The restored bundle is consumed, so later calls for this key return null; null also
        // means nothing was saved.
        val savedState = stateRegistryOwner.savedStateRegistry.consumeRestoredStateForKey(SAVED_STATE_KEY)
        if (savedState != null) {
            permissions = savedState.getStringArray(PERMISSIONS_LIST)
            inProgress = savedState.getBoolean(SAVED_STATE_IN_PROGRESS)
        }
    }

    /**
     * Registered at construction, so the launcher exists before any request; a result arriving
     * after recreation reaches the new instance, which is why permissions and inProgress are
     * restored above.
     */
    private val permissionsLauncher: ActivityResultLauncher<Array<String>> =
        startPoint.registerForActivityResult(
            RequestMultiplePermissions(),
            object : ActivityResultCallback<Map<String, Boolean>> {
                override fun onActivityResult(result: Map<String, Boolean>) {
                    logDebug("On permission results")
                    for ((key, value) in result) {
                        logDebug("Permission $key ${if (value) "granted" else "denied"}")
                    }
                    // An empty result ends the flow as canceled, so the callback runs and the
                    // state is cleared.
                    if (result.isEmpty()) {
                        logDebug("Permissions array empty, ignore it.")
                        finishWithResult()
                    } else {
                        // One false value is enough; for example {CAMERA=true, LOCATION=false}
                        // takes the denied branch.
                        val anyDenied = result.values.any { !it }

                        if (anyDenied) {
                            logDebug("Some of permissions were denied!")
                            val handled =
                                this@PermissionsInteractor.withActivity { activity ->
                                    val showRationale = result.filter { (permission, granted) ->
                                        !granted && shouldShowRationale(activity, permission)
                                    }
                                    logDebug("Show rationale: $showRationale")
                                    if (showRationale.isEmpty()) {
                                        showGoToSettingsDialog(activity)
                                    } else {
                                        finishWithResult()
                                    }
                                }
                            // A null from withActivity is treated as no usable activity, and the
                            // flow ends as canceled.
                            if (handled == null) {
                                finishWithResult()
                            }
                        } else {
                            notifyGranted()
                        }
                    }
                }
            })

    /**
     * Only an explicit true from the popup goes on to the system request; false and null both end
     * the flow as canceled.
     */
    private val popupLauncher: ActivityResultLauncher<PopupType> =
        navigator.createPopupLauncher(startPoint) { isGranted ->
            if (isGranted == true) {
                // Uses the list stored by saveRequest, so it returns false only if that state was
                // already cleared.
                val launched = launchPermissionRequest()
                if (!launched) {
                    logWarning("Failed to check permissions, some ref is null")
                    finishWithResult()
                }
            } else {
                logWarning("Checking permissions canceled by user")
                finishWithResult()
            }
        }

    /**
     * Initiates a permission request flow for the given list of permissions.
     * Optionally, a custom popup can be displayed.
     *
     * @param permissions List of permission strings to request
     * @param showPermissionPopup Optional. If true (default), displays a custom popup before requesting permissions
     */
    fun requestPermissions(
        permissions: List<String>,
        showPermissionPopup: Boolean = true
    ) {
        if (inProgress) {
            logDebug("Request already in progress")
            return
        }
        // Saved before the denied check, so even the all-granted path sets inProgress;
        // notifyGranted clears it again.
        saveRequest(permissions)
        logDebug("Ask permissions: $permissions")
        val missingPermissions = Permissions.filterDenied(context, permissions)
        if (missingPermissions.isEmpty()) {
            notifyGranted()
        } else {
            if (!showPermissionPopup) {
                // Without a popup, the whole saved list goes to the system, including permissions
                // that are already granted.
                val launched = launchPermissionRequest()
                if (!launched) {
                    logWarning("Failed to check permissions, some ref is null")
                    finishWithResult()
                }
                return
            }
            // If no popup type matches the list, showPopup returns false and the flow is canceled
            // rather than asking with no popup.
            val isPopupChecked = showPopup(permissions)
            if (!isPopupChecked) {
                logWarning("Can not show permission popup")
                finishWithResult()
            }
        }
    }

    private fun saveRequest(permissions: List<String>) {
        inProgress = true
        this.permissions = permissions.toTypedArray()
    }

    private fun clearState() {
        inProgress = false
        permissions = null
    }

    private fun logWarning(message: String) {
        Logger.warning(TAG, message)
    }

    private fun logDebug(message: String) {
        Logger.debug(TAG, message)
    }

    /**
     * Returns whether a popup was launched; launching is asynchronous and the answer arrives in
     * popupLauncher's callback.
     */
    private fun showPopup(permissions: List<String>): Boolean {
        val popup = resolvePopupType(permissions)
        if (popup == null) {
            return false
        }
        logDebug("Show $popup popup")
        popupLauncher.launch(popup)
        return true
    }

    private fun launchPermissionRequest(): Boolean {
        val permissions = this@PermissionsInteractor.permissions ?: return false
        permissionsLauncher.launch(permissions)
        return true
    }

    /**
     * Checked in order, so a list holding both media and location permissions gets
     * MEDIA_PERMISSIONS; legacy storage maps to the same popup.
     */
    private fun resolvePopupType(permissions: List<String>): PopupType? {
        if (Permissions.readMediaPermissions.any { it in permissions }) {
            return PopupType.MEDIA_PERMISSIONS
        } else if (Permissions.legacyStoragePermissions.any { it in permissions }) {
            return PopupType.MEDIA_PERMISSIONS
        } else if (Permissions.locationPermissions.any { it in permissions }) {
            return PopupType.LOCATION_PERMISSIONS
        }
        return null
    }

    /**
     * The callback runs before clearState, so a new requestPermissions call made from inside the
     * callback is still rejected as in progress.
     */
    private fun finishWithResult(openSettings: Boolean = false) {
        if (openSettings) {
            logDebug("onOpenSettings")
            callback.onOpenSettings()
        } else {
            logDebug("onCanceled")
            callback.onCanceled()
        }
        clearState()
    }

    private fun notifyGranted() {
        logDebug("onPermissionsGranted")
        callback.onGranted()
        clearState()
    }

    /**
     * Navigation happens through the same start point the launchers were registered on.
     */
    private fun navigateToAppSettings() {
        navigator.openAppSettings(startPoint)
    }

    private fun shouldShowRationale(activity: Activity, permission: String): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
    }

    private fun showGoToSettingsDialog(activity: Activity) {
        // Returns without showing anything or calling back.
        if (MambaUiUtils.isActivityDestroyed(activity)) {
            logDebug("Activity has been destroyed")
            return
        }
        logDebug("showGoToSettingsDialog")
        // Set before the dialog is shown so that the first of its button or dismiss handlers is
        // accepted by dismissDialog.
        settingsDialogOpen = true
        // The dialog is cancelable, so back or an outside tap fires only the dismiss listener,
        // which reports canceled.
        AlertDialog.Builder(activity, R.style.Mamba_Universal_Alert)
            .setTitle(R.string.intent_to_settings_dialog_title)
            .setMessage(R.string.intent_to_settings_dialog_description)
            .setCancelable(true)
            .setPositiveButton(R.string.intent_to_settings_button) { dialogInterface, _ ->
                onSettingsPositive(dialogInterface, true)
            }
            .setNegativeButton(R.string.cancel) { dialogInterface, _ ->
                onSettingsNegative(dialogInterface, false)
            }
            .setOnDismissListener { onSettingsDismiss(it, false) }
            .create()
            .show()
    }

    /**
     * Dismissing here can also trigger the dismiss listener, which calls back in. Only the first
     * call for a dialog runs finishWithResult.
     */
    private fun dismissDialog(dialogInterface: DialogInterface, openSettings: Boolean) {
        if (!settingsDialogOpen) {
            return
        }
        // Cleared before dismiss() so the dismiss listener, which re-enters here, returns at the
        // check above.
        settingsDialogOpen = false
        logDebug("cancelDialog")
        dialogInterface.dismiss()
        finishWithResult(openSettings)
    }

    private fun onSettingsPositive(dialogInterface: DialogInterface, openSettings: Boolean) {
        // The settings screen is opened before onOpenSettings is delivered.
        navigateToAppSettings()
        dismissDialog(dialogInterface, openSettings)
    }

    private fun onSettingsNegative(dialogInterface: DialogInterface, openSettings: Boolean) {
        dismissDialog(dialogInterface, openSettings)
    }

    private fun onSettingsDismiss(dialogInterface: DialogInterface, openSettings: Boolean) {
        dismissDialog(dialogInterface, openSettings)
    }
}
