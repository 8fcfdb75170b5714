/*
 * Looks up the device's advertising identifier through Google Play services and wraps it in a
 * Result. execute runs the blocking lookup on the IO dispatcher from the injected Scopes, logs the
 * id and returns it as Success. Each of the three Play services exceptions caught here becomes a
 * Failure carrying the exception and a fixed message.
 */
package ru.lorrevio.client.v3.domain.usecase.analytics

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.withContext
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.v2.utils.logInfo
import ru.lorrevio.client.v3.domain.usecase.UseCase
import ru.lorrevio.client.v3.domain.utils.Result

class GetAdvertiseIdUseCase @Inject constructor(
    private val scopes: Scopes
) : UseCase<Void?, String>(scopes) {

    /**
     * params is ignored. Exceptions other than the three caught below are not handled here and
     * leave this method.
     */
    override suspend fun execute(params: Void?): Result<String>? {
        logInfo("Do action...")

        try {
            // This call blocks on a Play services connection, so it runs on the IO dispatcher, and
            // reads the application-wide context, not a caller-supplied one.
            val idInfo = withContext(scopes.ioDispatcher) {
                AdvertisingIdClient.getAdvertisingIdInfo(MambaApplication.getContext())
            }
            logInfo("Result id: ${idInfo.id}")

            // The id from idInfo is passed into Success without any check on its value.
            return Result.Success(idInfo.id)
        } catch (e: IOException) {
            // Failures come back as a Result rather than being thrown, so callers must check which
            // Result subtype they got.
            return Result.Failure(e, "Unrecoverable error connecting to Google Play services (e.g." +
                    " the old version of the service doesn't support getting AdvertisingId).")
        } catch (e: GooglePlayServicesRepairableException) {
            return Result.Failure(e, "Encountered a recoverable error connecting to Google Play services.")
        } catch (e: GooglePlayServicesNotAvailableException) {
            return Result.Failure(e, "Google Play services is not available entirely.")
        }
    }

}
