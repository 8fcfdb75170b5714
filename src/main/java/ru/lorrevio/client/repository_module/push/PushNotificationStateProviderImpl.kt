/*
 * Answers push-permission questions by reading per-permission flags from IPermissionLocalSource
 * and the system notification switch from NotificationManagerCompat, and records the registration
 * state there.
 */
package ru.lorrevio.client.repository_module.push

import androidx.core.app.NotificationManagerCompat
import javax.inject.Inject
import ru.lorrevio.client.android.Permissions
import ru.lorrevio.client.v2.data.source.local.account.IPermissionLocalSource

class PushNotificationStateProviderImpl @Inject constructor(
    private val notificationManager: NotificationManagerCompat,
    private val permissionLocalSource: IPermissionLocalSource,
) : PushNotificationStateProvider {

    /**
     * True only when every entry in Permissions.notificationPermissions is reported as granted; an empty list
     * gives true.
     */
    override fun hasAllPermissions(): Boolean {
        return Permissions.notificationPermissions.all { permissionLocalSource.isPermissionGranted(it) }
    }

    override fun saveRegistrationState(hasRegisteredToken: Boolean) {
        if (permissionLocalSource.isPermissionsRequested()) {
            return
        }

        if (hasRegisteredToken) {
            permissionLocalSource.setPermissions(Permissions.notificationPermissions)
        }

        permissionLocalSource.clearPermissions()
    }

    /**
     * Reflects the app-wide notification switch in system settings, which is separate from the
     * stored permission flags checked by hasAllPermissions.
     */
    override fun areNotificationsEnabled(): Boolean = notificationManager.areNotificationsEnabled()
}
