/*
 * Provides the device location as a cold flow of up to three lookups, picked by the settings
 * stored through requestLocation. Each lookup turns an ILocationUpdater callback into a suspending
 * call with suspendCancellableCoroutine. It converts the Android location with
 * Location.fromAndroid and the session start time. Every collection ends in updater.cancel,
 * whether it completes, throws or is cancelled. An IP-based lookup through Api6 sits outside the
 * flow.
 */
package ru.lorrevio.client.data.geo.source

import android.location.Location as AndroidLocation
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.lorrevio.client.core_module.toResult
import ru.lorrevio.client.data.geo.Location
import ru.lorrevio.client.data.geo.source.IDeviceLocationRepo.Settings
import ru.lorrevio.client.data.geo.source.IDeviceLocationRepo.Settings.FAST_LAST
import ru.lorrevio.client.data.geo.source.IDeviceLocationRepo.Settings.MORE_PRECICE
import ru.lorrevio.client.data.geo.source.IDeviceLocationRepo.Settings.MORE_RECENT
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.GetLocationByIpResponse
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v2.view.withActivity
import ru.lorrevio.client.v3.domain.interactors.location.source.ILocationUpdater
import ru.lorrevio.client.v3.domain.interactors.location.source.ILocationUpdater.Priority.FAST
import ru.lorrevio.client.v3.domain.interactors.location.source.ILocationUpdater.Priority.FINE
import ru.lorrevio.client.v3.domain.utils.Result

@Singleton
class DeviceLocationRepoImpl @Inject constructor(
	val updater: ILocationUpdater,
	val appSetting: IAppSettingsGateway,
	private val api6: Api6,
) : IDeviceLocationRepo {

	// Emits the result of each enabled lookup in turn, nulls included
	override val location: Flow<Location?> = flow {
		try {
			// The order is fixed: last known first, then FAST priority, then FINE. Each step
			// suspends until its callback fires or withActivity gives null.
			if (settings.contains(FAST_LAST)) {
				log("Find last and fast...")
				val lastLocation = getLastKnown()
				log("Last known: $lastLocation")

				lastLocation.let {
					emit(it)
				}
			}

			if (settings.contains(MORE_RECENT)) {
				log("Find more recent...")
				val currentLocation = getCurrentLocation(false)
				log("More recent: $currentLocation")

				currentLocation.let {
					emit(it)
				}
			}

			if (settings.contains(MORE_PRECICE)) {
				log("Find more precice...")
				val currentLocation = getCurrentLocation(true)
				log("More precice: $currentLocation")

				currentLocation.let {
					emit(it)
				}
			}
		} finally {
			log("Finally")
			// Runs after the last lookup and also when the collector stops early, so no update
			// request is left running.
			updater.cancel()
		}
	}

	/**
	 * The flow reads this only when it is collected, not when it is built. Call requestLocation
	 * before collecting; an empty list makes the flow finish without emitting.
	 */
	private var settings: List<Settings> = emptyList()

	override fun requestLocation(vararg settings: Settings) {
		this.settings = settings.toList()
	}

	private suspend fun getCurrentLocation(fine: Boolean): Location? {
		return suspendCancellableCoroutine { cont ->
			val locationNeededPermission = withActivity {
				updater.requestLocationWithPriority(it, if (fine) FINE else FAST, object : ILocationUpdater.LocationCallback {
					override fun onLocationResult(location: AndroidLocation?, byTimeOut: Boolean) {
						log("getCurrentLocation.onComplete: $location (timeout=$byTimeOut)")
						// Skips resuming when the continuation was cancelled or already resumed,
						// for example when the callback fires after a timeout.
						if (cont.isActive) {
							cont.resume(Location.fromAndroid(location, appSetting.sessionStartTime))
						}
					}
				})
			}

			// A null result from withActivity ends this lookup with a null location instead of
			// waiting for a callback.
			if (locationNeededPermission == null) {
				cont.resume(null)
			}

			// Cancelling the collecting coroutine also stops the pending request in the updater.
			cont.invokeOnCancellation {
				updater.cancel()
			}
		}
	}

	private suspend fun getLastKnown(): Location? {
		return suspendCancellableCoroutine { cont ->
			val locationNeededPermission = withActivity {
				updater.requestLocation(it, object : ILocationUpdater.LocationCallback {
					override fun onLocationResult(location: AndroidLocation?, byTimeOut: Boolean) {
						log("getLastKnown.onComplete: $location (timeout=$byTimeOut)")
						cont.resume(Location.fromAndroid(location, appSetting.sessionStartTime))
					}
				})
			}

			if (locationNeededPermission == null) {
				cont.resume(null)
			}

			cont.invokeOnCancellation {
				updater.cancel()
			}
		}
	}

	/**
	 * Does not touch the flow or the settings. It wraps the Api6 response with toResult.
	 */
	suspend fun fetchLocationByIp(): Result<GetLocationByIpResponse> {
		return api6.getLocationByIp().toResult()
	}

	private fun log(message: String) = logTraceGroup("LOCATION", message)
}
