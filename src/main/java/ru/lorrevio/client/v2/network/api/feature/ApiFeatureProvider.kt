/*
 * Builds a JSON-like header string from the Feature enum. Enabled feature ids become four-digit
 * uppercase hex codes, and non-zero details are appended as id-detail pairs. The string is built
 * once when the singleton is created and kept in featureHeaderString. Only enable and disable
 * rebuild it, so other changes to features or settings are not reflected until one of them runs.
 */
package ru.lorrevio.client.v2.network.api.feature

import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway

@Singleton
class ApiFeatureProvider @Inject constructor(
    private val appSettingsGateway: IAppSettingsGateway
) {
    // заголовок с включёнными фичами (id шестнадцатеричным числом, 4 цифры) и их деталями
    private var featureHeaderString: String = generateFeatureHeaderString()
    private fun generateFeatureHeaderString(): String {
        val result = "{\"features\": \"$featuresString\", \"details\": \"$detailsString\"}"
        return result
    }

    private val featuresString: String
        get() =
            if (appSettingsGateway.getDeviceInstallDate().isEmpty()) {
                // For example, enabled ids 1, 2 and 42 give "00010002002A". Codes are joined with
                // no separator, so their fixed four-digit width is what lets them be split apart
                // again.
                Feature.values()
                    .filter { it.isEnabled }
                    .joinToString("") { String.format("%04X", it.id) }
            } else appSettingsGateway.getDeviceInstallDate()

    private fun notifyFeatureListChanged() {
        featureHeaderString = generateFeatureHeaderString()
    }

    @Suppress("unused")
    fun disable(feature: Feature) {
        feature.disable()
        notifyFeatureListChanged()
    }

    @Suppress("unused")
    fun enable(feature: Feature) {
        feature.enable()
        notifyFeatureListChanged()
    }

    /**
     * MESSENGER_VENDORS(24, 7) is the only entry with a detail, so when enabled it contributes
     * "00180007".
     */
    val detailsString: String
        get() = Feature.values()
            .filter { it.isEnabled }
            .filter { it.detail != 0.toShort() }
            .joinToString("") { String.format("%04X%04X", it.id, it.detail) }

    val featureHeader: String
        get() = featureHeaderString

    val localFeaturesString: String
        get() = Feature.values()
            .filter { it.isEnabled }
            .joinToString("") { String.format("%04X", it.id) }

    val isFeaturesLoaded: Boolean
        get() = appSettingsGateway.sessionStartTime > 0
}
