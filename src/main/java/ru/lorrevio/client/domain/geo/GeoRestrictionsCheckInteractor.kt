package ru.lorrevio.client.domain.geo

import android.location.LocationManager

import unnamed.Logger
import ru.lorrevio.client.location.LocationSettingsChecker
import ru.lorrevio.client.android.Permissions as PermissionChecker
import ru.lorrevio.client.android.PermissionsProvider
import unnamed.ServiceAvailabilityChecker

class GeoRestrictionsCheckInteractor(
    private val locationManager: LocationManager,
    private val permissionsProvider: PermissionsProvider,
    private val serviceChecker: ServiceAvailabilityChecker
) {

    enum class State {
        RESTRICTED, ALLOWED, UNKNOWN
    }

    enum class Resolution {
        UNKNOWN, NO_RESTRICTIONS, PERMISSIONS, GEO_SETTINGS, SERVICE_SETTINGS
    }

    suspend fun checkCurrentRestrictions(): Resolution {
        // Checks run in order permissions, device location, service setting; the first failing
        // step decides the resolution.
        when (getPermissionState()) {
            State.RESTRICTED -> return Resolution.PERMISSIONS
            State.ALLOWED -> logMessage("Permissions allowed")
            // getPermissionState only returns ALLOWED or RESTRICTED, so this branch is never taken
            // by the shown code.
            State.UNKNOWN -> {
                logMessage("Geo settings unknown")
                return Resolution.UNKNOWN
            }
        }

        when (getLocationState()) {
            State.RESTRICTED -> {
                logMessage("Geo settings disabled")
                return Resolution.GEO_SETTINGS
            }

            State.ALLOWED -> logMessage("Geo settings enabled")

            // As with permissions, getLocationState never yields UNKNOWN.
            State.UNKNOWN -> {
                logMessage("Geo settings unknown")
                return Resolution.UNKNOWN
            }
        }

        // Reached only when both permissions and device location are allowed.
        val serviceEnabled = serviceChecker.isServiceLocationEnabled()
        if (serviceEnabled) {
            logMessage("Service location enabled")
        } else {
            logMessage("Service location disabled")
            return Resolution.SERVICE_SETTINGS
        }
        return Resolution.NO_RESTRICTIONS
    }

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
