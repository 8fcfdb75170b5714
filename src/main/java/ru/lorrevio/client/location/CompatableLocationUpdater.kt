/*
 * Sends location requests either to the platform updater or to the Google Play one. On the first
 * request, if ProprietarySoftInformation reports Google Play, it asks the Play updater's
 * checkAvailability, caches the answer in proprietaryCheck and then forwards the request. Until
 * that answer arrives, and whenever Play is reported missing, the native updater is used. cancel
 * and release go to whichever updater the cached flag selects at that moment.
 */
package ru.lorrevio.client.location

import javax.inject.Inject
import android.content.Context

import ru.lorrevio.client.v3.domain.interactors.location.source.ILocationUpdater
import ru.lorrevio.client.v3.domain.interactors.location.source.NativeLocationUpdater

import unnamed.Logger
import ru.lorrevio.client.store.ProprietarySoftInformation

/**
 * Реализация получения координат пользователя для устройств, у которых возможно
 * как наличие сервисов Google Play, так и их отсутствие.
 * Делегирует запрос актуальной реализации в соответствии с флаговым полем.
 */
class CompatableLocationUpdater @Inject constructor(
    private val proprietarySoftInformation: ProprietarySoftInformation,
    private val nativeUpdater: NativeLocationUpdater,
    private val proprioretaryUpdater: GooglePlayLocationUpdater
) : ILocationUpdater {

    enum class ProprioretaryCheck {
        UNCHEKED, SUPPORTED, UNSUPPORTED
    }

    /**
     * Once the flag is SUPPORTED or UNSUPPORTED, this instance never checks again.
     */
    private var proprietaryCheck: ProprioretaryCheck = ProprioretaryCheck.UNCHEKED

    private fun isProprietarySupported(): Boolean {
        return proprietarySoftInformation.isGooglePlayAvailable()
    }

    private fun selectUpdater(): ILocationUpdater {
        return when (proprietaryCheck) {
            // A cancel or release called while the check is still pending goes to the native
            // updater.
            ProprioretaryCheck.UNCHEKED, ProprioretaryCheck.UNSUPPORTED -> nativeUpdater
            ProprioretaryCheck.SUPPORTED -> proprioretaryUpdater
        }
    }

    private fun logMessage(message: String) {
        Logger.logWithTag(this, "LOCATION", message)
    }

    override fun requestLocation(context: Context, callback: ILocationUpdater.LocationCallback) {
        // The takeIf test amounts to a plain true check. Two calls made before the check answers
        // each start their own check.
        if (isProprietarySupported().takeIf { it } != null && proprietaryCheck == ProprioretaryCheck.UNCHEKED) {
            proprioretaryUpdater.checkAvailability(context) { available ->
                logMessage("Proprioretary checked. Available: $available")
                // The flag is set before forwarding so that selectUpdater picks the result just
                // checked.
                proprietaryCheck = if (available) ProprioretaryCheck.SUPPORTED else ProprioretaryCheck.UNSUPPORTED
                selectUpdater().requestLocation(context, callback)
            }
        } else {
            selectUpdater().requestLocation(context, callback)
        }
    }

    override fun cancel() {
        selectUpdater().cancel()
    }

    override fun release() {
        selectUpdater().release()
    }

    override fun requestLocationWithPriority(context: Context, priority: ILocationUpdater.Priority, callback: ILocationUpdater.LocationCallback) {
        // This follows the same path as requestLocation, but forwards the priority as well.
        if (isProprietarySupported().takeIf { it } != null && proprietaryCheck == ProprioretaryCheck.UNCHEKED) {
            proprioretaryUpdater.checkAvailability(context) { available ->
                logMessage("Proprioretary checked. Available: $available")
                proprietaryCheck = if (available) ProprioretaryCheck.SUPPORTED else ProprioretaryCheck.UNSUPPORTED
                selectUpdater().requestLocationWithPriority(context, priority, callback)
            }
        } else {
            selectUpdater().requestLocationWithPriority(context, priority, callback)
        }
    }
}
