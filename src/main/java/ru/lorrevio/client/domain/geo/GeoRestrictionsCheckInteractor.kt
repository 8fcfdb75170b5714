package ru.lorrevio.client.domain.geo

import android.location.LocationManager
import com.google.android.gms.location.LocationRequest
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

import unnamed.Logger
import ru.lorrevio.client.location.LocationSettingsChecker
import ru.lorrevio.client.android.Permissions as PermissionChecker
import ru.lorrevio.client.android.PermissionsProvider
import ru.lorrevio.client.v2.data.gateway.AppSettingsGateway
import ru.lorrevio.client.v2.data.source.local.account.IPermissionLocalSource
import ru.lorrevio.client.v3.domain.interactors.location.settings.ILocationSettingsChecker

@Singleton
class GeoRestrictionsCheckInteractor @Inject constructor(
    private val locationManager: LocationManager,
    private val permissionsProvider: PermissionsProvider,
    private val locationSettingsChecker: ILocationSettingsChecker,
    private val permissionLocalSource: IPermissionLocalSource,
    private val appSettingsGateway: AppSettingsGateway
) {

    /**
     * Screens emit here when the device location gets switched on, so that the blocked screens
     * check again.
     */
    val locationEnabledEvents = MutableSharedFlow<Unit>()

    enum class State {
        RESTRICTED, ALLOWED
    }

    sealed class Resolution {

        fun hasRestrictions(): Boolean = this != NoRestrictions

        data object NoRestrictions : Resolution()

        /**
         * The location permissions are missing; once the user has denied them for good the
         * system asks no more, and only the app settings can grant them.
         */
        data class Permissions(private val deniedForever: Boolean) : Resolution() {
            fun shouldOpenSettings(): Boolean = deniedForever
        }

        /** Location is switched off on the device. */
        data object GeoSettings : Resolution()

        /** The location service's own settings (e.g. accuracy) do not let it locate the user. */
        data object ServiceSettings : Resolution()
    }

    /**
     * Emits whenever the restrictions may have changed and should be checked again.
     */
    fun observeChanges(): Flow<Unit> = locationEnabledEvents

    suspend fun checkCurrentRestrictions(): Resolution {
        // Checks run in order permissions, device location, service setting; the first failing
        // step decides the resolution.
        when (getPermissionState()) {
            State.RESTRICTED -> return Resolution.Permissions(isDeniedForever())
            State.ALLOWED -> logMessage("Permissions allowed")
        }

        when (getLocationState()) {
            State.RESTRICTED -> {
                logMessage("Geo settings disabled")
                return Resolution.GeoSettings
            }

            State.ALLOWED -> logMessage("Geo settings enabled")
        }

        // Reached only when both permissions and device location are allowed.
        val serviceEnabled = locationSettingsChecker.awaitSettingsCheck(LocationRequest.PRIORITY_HIGH_ACCURACY) !is ILocationSettingsChecker.Result.Error
        if (serviceEnabled) {
            logMessage("Service location enabled")
        } else {
            logMessage("Service location disabled")
            return Resolution.ServiceSettings
        }
        return Resolution.NoRestrictions
    }

    /**
     * The local source counts the denials; from the second one on the system shows no dialog.
     */
    private fun isDeniedForever(): Boolean =
        PermissionChecker.locationPermissions.any { permissionLocalSource.hasPermission(it) }

    private fun getLocationState(): State {
        // The provider flags are logged for diagnosis only; the decision comes from
        // LocationSettingsChecker on the next line.
        logMessage("Current enabled providers: GPS=${locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)}; Network=${locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)}; Passive=${locationManager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER)}; Fused=${locationManager.isProviderEnabled(LocationManager.FUSED_PROVIDER)}")
        val locationEnabled = LocationSettingsChecker.isLocationEnabled(locationManager)
        return if (locationEnabled) State.ALLOWED else State.RESTRICTED
    }

    private fun getPermissionState(): State {
        val permissionEnabled = permissionsProvider.hasAllPermissions(PermissionChecker.locationPermissions)
        return if (permissionEnabled) State.ALLOWED else State.RESTRICTED
    }

    private fun logMessage(message: String) {
        Logger.logWithTag(this, "LOCATION", message)
    }

}
