/*
 * Runs a camera capture flow: it checks the camera and storage permissions, asks for any that are
 * denied, opens the camera with a file-provider URI it keeps, and reports the result to a
 * callback. The callback and start point are held weakly and must be set before
 * checkPermissionsAndTakePhoto, which otherwise returns without doing anything. The kept URI is
 * shared between launchCamera and handleCapturedPhoto, and is saved and restored in the bundle so
 * that it survives recreation of the screen. After a permission result, a full grant runs the
 * check again, and a denial leads to either a settings dialog or onPermissionsDenied.
 */
package ru.lorrevio.client.v3.domain.interactors

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.os.BundleCompat
import java.lang.ref.WeakReference
import javax.inject.Inject
import ru.lorrevio.client.R
import ru.lorrevio.client.android.Permissions
import ru.lorrevio.client.db.MambaFileProvider
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v2.view.withActivity
import ru.lorrevio.client.v3.ui.common.proxy.ActivityResultProxy
import ru.lorrevio.client.v3.ui.common.proxy.PermissionsResultProxy
import ru.lorrevio.client.v3.ui.common.proxy.RestoreStateProxy

class CameraPhotoInteractor @Inject constructor(
        private val context: Context,
        private val navigator: Navigator
) : ActivityResultProxy, RestoreStateProxy, PermissionsResultProxy {

    companion object {
        /**
         * Save and restore use this key, so changing it between the two calls loses the kept URI.
         */
        var stateKey: String = CameraPhotoInteractor::class.java.simpleName + "_state_reserved_uri"
        private const val REQUEST_CODE_APP_SETTINGS = 10043
        private const val REQUEST_CODE_TAKE_SHOT = 10051
        private const val REQUEST_CODE_PERMISSIONS = 20001
    }

    interface Callback {
        fun onPhotoCaptured(imageUri: Uri)
        fun onPermissionsDenied()
    }

    /**
     * When the callback has been collected, captured photos and denials are dropped without
     * notice.
     */
    var callbackRef = WeakReference<Callback?>(null)
    var startPointRef: WeakReference<NavigationStartPoint?> = WeakReference<NavigationStartPoint?>(null)

    /**
     * Set just before the camera opens and read when the shot result arrives.
     */
    private var photoUri: Uri? = null

    /**
     * Positive button of the settings dialog; it does nothing once the start point has been
     * collected.
     */
    private val onSettingsDialogOpen = DialogInterface.OnClickListener { _, _ ->
        startPointRef.get()?.let { startPoint ->
            navigator.openAppStoreOrFallback(startPoint)
        }
    }

    /**
     * Negative button of the settings dialog; closing it this way counts as a denial.
     */
    private val onSettingsDialogCancel = DialogInterface.OnClickListener { _, _ ->
        callbackRef.get()?.onPermissionsDenied()
    }

    // Restores the reserved photo uri
    override fun onRestoreInstanceState(savedState: Bundle) {
        // Leaves photoUri null when the bundle has no entry under the key.
        photoUri = BundleCompat.getParcelable(savedState, stateKey, Uri::class.java)
    }

    fun checkPermissionsAndTakePhoto() {
        val startPoint = startPointRef.get() ?: return
        withActivity { activity ->
            takePhotoWithPermissions(startPoint, activity)
        }
    }

    private fun takePhotoWithPermissions(startPoint: NavigationStartPoint, activity: Activity) {
        // Only permissions that are still denied get requested, so a partial grant asks just for
        // the rest.
        val deniedPermissions = Permissions.filterDenied(activity, Permissions.cameraStoragePermissions)
        logTrace("takePhotoShot, denied = $deniedPermissions")
        if (deniedPermissions.isNotEmpty()) {
            requestPermissions(startPoint, deniedPermissions.toTypedArray())
        } else {
            launchCamera(startPoint)
        }
    }

    private fun requestPermissions(startPoint: NavigationStartPoint, permissions: Array<String>) {
        startPoint.requestPermissions2(permissions, REQUEST_CODE_PERMISSIONS)
    }

    private fun launchCamera(startPoint: NavigationStartPoint) {
        val uri = MambaFileProvider.getPhotoUri(context)
        // Stored before the camera opens, so it is present when onActivityResult arrives.
        photoUri = uri
        navigator.openCamera(startPoint, uri)
    }

    private fun showSettingsDialog(activity: Activity) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.permissions_open_settings_title)
            .setMessage(
                activity.getString(
                    R.string.permissions_open_settings_description,
                    activity.getString(R.string.permission_storage)
                )
            )
            .setNegativeButton(R.string.cancel, onSettingsDialogCancel)
            .setPositiveButton(R.string.open_settings_ok, onSettingsDialogOpen)
            .show()
    }

    /**
     * Permission results come through onRequestPermissionsResult instead, and any other request
     * code is ignored here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {

            REQUEST_CODE_APP_SETTINGS -> {
                logTrace("onActivityResult, requestCode = REQUEST_CODE_APP_SETTINGS")
                // On return from settings, the permissions are checked again from scratch.
                checkPermissionsAndTakePhoto()
            }

            REQUEST_CODE_TAKE_SHOT -> {
                // A cancelled shot gives the callback nothing.
                if (resultCode == Activity.RESULT_OK) {
                    logTrace("onActivityResult, requestCode = REQUEST_CODE_TAKE_SHOT")
                    handleCapturedPhoto()
                }
            }
        }
    }

    private fun handleCapturedPhoto() {
        logTrace("Process captured photo request. Curr photoUri: $photoUri")
        // When photoUri is null, for example after a restore without a saved entry, nothing is
        // reported.
        photoUri?.let { uri ->
            callbackRef.get()?.onPhotoCaptured(uri)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            REQUEST_CODE_PERMISSIONS -> {
                // grantResults is read by the same index as permissions. Example: camera granted
                // and storage denied, both with rationale false, gives someOneDenied true and
                // shouldShowRationale false, which opens the settings dialog. If storage returns
                // rationale true, the callback gets onPermissionsDenied instead.
                var someOneDenied = false
                var shouldShowRationale = false
                withActivity { activity ->
                    for (i in permissions.indices) {
                        val permission = permissions[i]
                        val granted = grantResults[i] == PackageManager.PERMISSION_GRANTED
                        if (!granted) {
                            someOneDenied = true
                        }
                        // Case of if permission was set as "deny and don't ask again"
                        shouldShowRationale = shouldShowRationale ||
                                ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
                    }
                    logTrace("onRequestPermissionsResult, someOneDenied = $someOneDenied")
                    if (someOneDenied) {
                        if (!shouldShowRationale) {
                            showSettingsDialog(activity)
                        } else {
                            callbackRef.get()?.onPermissionsDenied()
                        }
                    } else {
                        // An empty result also lands here, because nothing is marked denied, so
                        // the check runs again.
                        checkPermissionsAndTakePhoto()
                    }
                }
            }
        }
    }

    // Saves the reserved photo uri
    override fun onSaveInstanceState(outState: Bundle) {
        // A null photoUri is stored as null.
        outState.putParcelable(stateKey, photoUri)
    }
}
