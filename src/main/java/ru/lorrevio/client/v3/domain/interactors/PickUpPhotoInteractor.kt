/*
 * Runs the flow of picking photos from the device: media permissions first, then the photo picker,
 * then delivery of the picked URIs to a Callback. attach stores the callback and start point as
 * weak references and registers for activity and permission results. detach clears them and
 * unregisters, and checkPermissions does nothing unless the start point is still reachable.
 * Missing permissions are requested first, and a granted answer runs the check again, which opens
 * the picker. A denial with no rationale offers the app settings instead, and returning from there
 * also re-runs the check. pendingRetry carries the retry flag across these round trips.
 */
package ru.lorrevio.client.v3.domain.interactors

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.mamba.lite.R
import java.lang.ref.WeakReference
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.view.withActivity
import ru.lorrevio.client.v3.ui.common.proxy.ActivityResultProxy
import ru.lorrevio.client.v3.ui.common.proxy.ActivityResultObservable
import ru.lorrevio.client.android.Permissions
import unnamed.Logger
import androidx.core.app.ActivityCompat
import ru.lorrevio.client.v3.ui.common.proxy.PermissionsResultProxy
import ru.lorrevio.client.v3.ui.common.proxy.PermissionsResultObservable

class PickUpPhotoInteractor(
        private val context: Context,
        private val navigator: Navigator
) : ActivityResultProxy, PermissionsResultProxy {
    /**
     * Weak references keep the caller and screen from being held alive here. Results that arrive
     * after they are collected are silently dropped.
     */
    private var callbackRef = WeakReference<Callback?>(null)
    private var startPointRef = WeakReference<NavigationStartPoint?>(null)
    /**
     * Retry flag of the last checkPermissions call, replayed when the flow resumes after a
     * permissions answer or after returning from settings.
     */
    private var pendingRetry = false

    fun checkPermissions(retry: Boolean = false) {
        startPointRef.get()?.also { startPoint ->
            val denied = Permissions.filterDenied(context, Permissions.readMediaPermissions)
            Logger.log(this, "pickUpPhoto, denied = $denied")
            if (denied.isNotEmpty()) {
                // Saved in both branches so the value survives the asynchronous permission round
                // trip.
                pendingRetry = retry
                requestPermissions(startPoint, denied.toTypedArray())
            } else {
                pendingRetry = retry
                // retry is forwarded to the picker navigation unchanged.
                navigator.openPhotoPicker(startPoint, retry)
            }
        }
    }

    fun attach(
            callback: Callback,
            startPoint: NavigationStartPoint,
            activityResultObservable: ActivityResultObservable,
            permissionsResultObservable: PermissionsResultObservable
    ) {
        callbackRef = WeakReference(callback)
        startPointRef = WeakReference(startPoint)
        activityResultObservable.addActivityResultListener(this)
        permissionsResultObservable.addPermissionsResultListener(this)
    }

    fun detach(
            activityResultObservable: ActivityResultObservable,
            permissionsResultObservable: PermissionsResultObservable
    ) {
        callbackRef = WeakReference(null)
        startPointRef.clear()
        activityResultObservable.removeActivityResultListener(this)
        permissionsResultObservable.removePermissionsResultListener(this)
    }

    /**
     * Only the picker and settings codes are handled here. Any other request code passes through
     * with no effect.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_PICKUP_PHOTO -> {
                // Clip data items without a URI are skipped.
                val uris = ArrayList<Uri>()
                val clipData = data?.clipData
                val uri = data?.data
                if (clipData != null) {
                    for (i in 0 until clipData.itemCount) {
                        clipData.getItemAt(i).uri?.also {
                            uris.add(it)
                        }
                    }
                }
                // A single picked photo comes as data, several come as clip data
                if (uri != null && (clipData == null || uris.isEmpty())) {
                    uris.add(uri)
                }
                // A non-OK result and an OK result with no URI both report onCancelled. For
                // example, RESULT_OK with two clip items holding URIs delivers those two, and data
                // is not added.
                if (resultCode == Activity.RESULT_OK && uris.isNotEmpty()) {
                    Logger.log(this, "onActivityResult, requestCode = REQUEST_CODE_PICKUP_PHOTO, ok")
                    callbackRef.get()?.onPhotosPicked(uris)
                } else {
                    Logger.log(this, "onActivityResult, requestCode = REQUEST_CODE_PICKUP_PHOTO, cancelled")
                    callbackRef.get()?.onCancelled()
                }
            }

            REQUEST_CODE_APP_SETTINGS -> {
                Logger.log(this, "onActivityResult, requestCode = REQUEST_CODE_APP_SETTINGS")
                // The check runs again instead of assuming the user granted access. If permissions
                // are still missing, they are requested again.
                checkPermissions(pendingRetry)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            REQUEST_CODE_PERMISSIONS -> {
                withActivity { activity ->
                    var someOneDenied = false
                    var someOneShouldShowRationale = false
                    // grantResults is read by the permission's position, so it must have an entry
                    // for every requested permission.
                    permissions.forEachIndexed { idx, permission ->
                        if (grantResults[idx] != PackageManager.PERMISSION_GRANTED) {
                            someOneDenied = true
                        }
                        // Rationale is checked for granted permissions too, and checking stops
                        // once any permission reports one.
                        if (!someOneShouldShowRationale &&
                                ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
                        ) {
                            someOneShouldShowRationale = true
                        }
                    }
                    Logger.log(this, "onRequestPermissionsResult, someOneDenied = $someOneDenied")
                    if (someOneDenied) {
                        // Without a rationale the permissions can only be granted from the app settings
                        if (!someOneShouldShowRationale) {
                            showOpenSettingsDialog(activity)
                        } else {
                            callbackRef.get()?.onPermissionDenied()
                        }
                    } else {
                        // All granted: the check now finds nothing denied and opens the picker
                        // with the saved retry flag.
                        checkPermissions(pendingRetry)
                    }
                }
            }
            else -> {
                // ignored
            }
        }
    }

    private fun requestPermissions(
            startPoint: NavigationStartPoint,
            permissions: Array<String>
    ) {
        // The request code is what routes the answer back into onRequestPermissionsResult.
        startPoint.requestPermissions2(permissions, REQUEST_CODE_PERMISSIONS)
    }

    private fun showOpenSettingsDialog(activity: Activity) {
        // The negative button reports denial to the callback. The positive button opens the app
        // settings only if the start point is still reachable, and otherwise does nothing.
        AlertDialog.Builder(activity)
                .setTitle(R.string.permissions_open_settings_title)
                .setMessage(
                        activity.getString(
                                R.string.permissions_open_settings_description,
                                activity.getString(R.string.permission_storage)
                        )
                )
                .setNegativeButton(R.string.cancel) { _, _ ->
                    callbackRef.get()?.onPermissionDenied()
                }
                .setPositiveButton(R.string.open_settings_ok) { _, _ ->
                    startPointRef.get()?.also { startPoint ->
                        navigator.openAppSettings(startPoint)
                    }
                }
                .show()
    }

    /**
     * Receives the outcome of the flow. Each method is called through the weak reference, so
     * nothing is delivered after detach or collection.
     */
    interface Callback {
        fun onCancelled()
        fun onPermissionDenied()
        fun onPhotosPicked(photoUris: ArrayList<Uri>)
    }

    companion object {
        /**
         * These codes tell this interactor's results apart from others forwarded by the
         * observables it registers with.
         */
        private const val REQUEST_CODE_PICKUP_PHOTO = 10041
        private const val REQUEST_CODE_PERMISSIONS = 10042
        private const val REQUEST_CODE_APP_SETTINGS = 10043
    }
}
