/*
 * Decides whether to show a push-notification popup and, when the user accepts it, asks for
 * notification permissions through its own PermissionsInteractor or opens notification settings.
 * attach must be called first, because the start point, popup launcher and permissions interactor
 * are lateinit. checkAndShowPopup sets inProgress, which is saved across recreation and cleared
 * once the popup result arrives or no popup is needed. The profile counter sits in the companion,
 * so it is shared by all instances for the life of the process.
 */
package ru.lorrevio.client.v3.domain.interactors

import javax.inject.Inject
import android.content.Context
import android.os.Build
import android.os.Bundle
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v3.ui.popup.PopupType
import androidx.activity.result.ActivityResultLauncher
import ru.lorrevio.client.v2.data.gateway.AppSettingsGateway
import unnamed.Logger
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway
import androidx.core.app.NotificationManagerCompat
import ru.lorrevio.client.android.Permissions
import ru.lorrevio.client.util.MambaUtils
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner

class PushPopupInteractor @Inject constructor(
    private val context: Context,
    private val appSettingsGateway: IAppSettingsGateway,
    private val navigator: Navigator,
    private val checkPushSettingsInteractor: CheckPushSettingsInteractor
) {
    private var inProgress = false
    private lateinit var startPoint: NavigationStartPoint
    private lateinit var popupLauncher: ActivityResultLauncher<PopupType>

    private var callback: PushPopupCallback? = null

    private lateinit var permissionsInteractor: PermissionsInteractor
    /**
     * The app's version code; for HOME the popup shows while the stored threshold is below it,
     * then this value is stored, so it shows at most once per version code, e.g. stored 100 and
     * current 105 shows once, then 105 < 105 is false.
     */
    private val threshold = MambaUtils.getVersionCode(MambaApplication.getInstance())
    /**
     * After a grant, notifications may still be off at app level, in which case settings are
     * opened; otherwise push settings are loaded. Cancel and open-settings outcomes do nothing
     * here.
     */
    private val permissionsCallback = object : PermissionsInteractor.Callback {
        override fun onGranted() {
            if (!areNotificationsEnabled()) {
                openNotificationSettings()
            } else {
                checkPushSettingsInteractor.loadPushSettings()
            }
        }

        override fun onCanceled() {
        }

        override fun onOpenSettings() {
        }
    }

    /**
     * Builds a new PermissionsInteractor that registers its own key on the same owner, so
     * attaching twice with one owner fails at registration.
     */
    fun attach(
        startPoint: NavigationStartPoint,
        savedStateRegistryOwner: SavedStateRegistryOwner,
        callback: PushPopupCallback?
    ) {
        this.startPoint = startPoint
        this.callback = callback
        this.permissionsInteractor = PermissionsInteractor(
            context,
            navigator,
            startPoint,
            savedStateRegistryOwner,
            permissionsCallback
        )
        val savedStateRegistry = savedStateRegistryOwner.savedStateRegistry
        savedStateRegistry.registerSavedStateProvider("PushPopupInteractor_SAVED_STATE_KEY", object : SavedStateRegistry.SavedStateProvider {
            override fun saveState(): Bundle {
                return Bundle().apply {
                    putBoolean("SAVED_STATE_IN_PROGRESS", inProgress)
                }
            }
        })
        val savedState = savedStateRegistry.consumeRestoredStateForKey("PushPopupInteractor_SAVED_STATE_KEY")
        if (savedState != null) {
            inProgress = savedState.getBoolean("SAVED_STATE_IN_PROGRESS")
        }
        // Registered after the PermissionsInteractor, so its launchers are created first on each
        // attach.
        popupLauncher = navigator.createPopupLauncher(startPoint, ::onPopupActivityResult)
    }

    private fun openNotificationSettings() {
        logDebug("intentToNotificationSettings")
        // Android O and later have a per-app notification settings screen; older versions fall
        // back to the app settings page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            navigator.openNotificationSettings(startPoint)
        } else {
            navigator.openAppSettings(startPoint)
        }
    }

    private fun areNotificationsEnabled(): Boolean {
        val enabledNotificationListenerCompat = NotificationManagerCompat.from(context)
        return enabledNotificationListenerCompat.areNotificationsEnabled()
    }

    /**
     * Public, but not read-only: each PROFILE call advances the shared counter, so calling it as a
     * check uses up a request.
     */
    fun shouldShowPopup(sourceType: SourceType): Boolean {
        return when (sourceType) {
            SourceType.NOTIFICATION_SETTINGS -> true
            SourceType.PROFILE -> {
                // Shown once per process, on the third request from the profile
                if (profileShowCount == PROFILE_ON_COUNT) {
                    profileShowCount++
                    true
                } else {
                    if (profileShowCount < PROFILE_ON_COUNT) {
                        profileShowCount++
                    }
                    false
                }
            }
            SourceType.HOME -> {
                appSettingsGateway.getPushPopupThreshold() < threshold
            }
        }
    }

    private fun onPopupActivityResult(isGranted: Boolean?) {
        if (isGranted == true) {
            logDebug("succeed")
            val atLeastOneNotificationIsEnabled = areNotificationsEnabled()
            // Both checks run at the moment the result arrives, since the user may have changed
            // settings while the popup was shown.
            val locationATplusPermissionGranted =
                Permissions.allGranted(context, Permissions.notificationPermissions)
            if (!locationATplusPermissionGranted) {
                val permissions = Permissions.notificationPermissions
                // The user already agreed in this popup, so the permission popup is skipped.
                permissionsInteractor.requestPermissions(permissions, showPermissionPopup = false)
            } else if (!atLeastOneNotificationIsEnabled) {
                openNotificationSettings()
            }
        } else {
            logDebug("canceled by user")
        }
        // Cleared in every case; the nested permission request keeps its own in-progress flag.
        clearInProgress()
    }

    fun checkAndShowPopup(sourceType: SourceType) {
        if (inProgress) {
            logDebug("Request already in progress")
            return
        }

        markInProgress()

        val atLeastOneNotificationIsEnabled = areNotificationsEnabled()
        val locationATplusPermissionGranted =
            Permissions.allGranted(context, Permissions.notificationPermissions)
        // Both the app-level switch and the runtime permissions must be on for the popup to be
        // skipped as already enabled.
        if (atLeastOneNotificationIsEnabled && locationATplusPermissionGranted) {
            logDebug("Notifications enabled")
            callback?.onAlreadyEnabled()
            clearInProgress()
            return
        }
        if (shouldShowPopup(sourceType)) {
            logDebug("showPopup")
            popupLauncher.launch(PopupType.PUSH_NOTIFICATIONS)
            // The threshold is stored when the popup is launched, not when it is answered, so a
            // dismissed HOME popup also counts as shown.
            if (sourceType == SourceType.HOME) {
                appSettingsGateway.setPushPopupThreshold(threshold)
            }
        } else {
            // inProgress is cleared here because no popup result will arrive to clear it.
            callback?.onSkipped()
            clearInProgress()
        }
    }

    private fun markInProgress() {
        inProgress = true
    }

    private fun clearInProgress() {
        inProgress = false
    }

    private fun logDebug(message: String) {
        Logger.debug(PushPopupInteractor::class.java.simpleName, message)
    }

    interface PushPopupCallback {
        fun onSkipped()
        fun onAlreadyEnabled()
    }


    enum class SourceType {
        NOTIFICATION_SETTINGS,
        PROFILE,
        HOME
    }

    companion object {
        /**
         * Zero-based count of the profile request that shows the popup, i.e. the third one.
         */
        private const val PROFILE_ON_COUNT = 2
        private var profileShowCount = 0
    }
}
