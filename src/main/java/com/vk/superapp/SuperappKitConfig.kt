/*
 * Gathers settings for the superapp core and the auth library through one builder and turns them
 * into a bundle of three configs. Most setters forward straight to the inner SuperappConfig and
 * VkClientAuthLibConfig builders, so they must all be called before build. build applies the
 * public-kit overrides, chooses how the superapp core gets its API, and then configures tracking.
 * The private constructor makes build the only way to create an instance.
 */
package com.vk.superapp

import android.app.Application
import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.VKApiManager
import com.vk.auth.VkDefaultIllegalCredentialsListener
import com.vk.auth.external.VkExternalServiceAuthMethod
import com.vk.auth.main.VkClientAuthLibConfig
import com.vk.auth.main.VkClientLibverifyInfo
import com.vk.superapp.core.SuperappConfig
import unnamed.AnalyticsConfig
import unnamed.ApiProvider
import unnamed.BoolResources
import unnamed.ClientUiInfo
import unnamed.IllegalCredentialsListener
import unnamed.SilentTokenExchanger
import unnamed.SuperappDefaultsFactory
import unnamed.TrackingConfigurator

class SuperappKitConfig private constructor(
    val superappConfig: SuperappConfig,
    val authConfig: VkClientAuthLibConfig,
    val analyticsConfig: AnalyticsConfig
) {

    class Builder(private val application: Application) {

        private val superappConfigBuilder = SuperappConfig.Builder(application)
        private val authConfigBuilder = VkClientAuthLibConfig.Builder(application)
        private var apiManager: VKApiManager? = null
        private var analyticsConfig: AnalyticsConfig = AnalyticsConfig()
        private var illegalCredentialsListener: IllegalCredentialsListener? = null

        fun build(): SuperappKitConfig {
            // These run inside build, after every setter call. In a public kit they override the
            // caller's choices: analytics are disabled and external auth is forced to the web
            // method.
            if (application.resources.getBoolean(BoolResources.vk_public_superappkit)) {
                disableMyTrackerAnalytics()
                setExternalAuthMethod(VkExternalServiceAuthMethod.WEB)
                superappConfigBuilder.setPublicSuperappKit(true)
            }

            superappConfigBuilder.setDefaults(SuperappDefaultsFactory.create())

            // With a manager, its config feeds the auth builder, the default API config is turned
            // off and the core reuses that same manager. Without one, the auth config is built
            // first and the core builds its API from that config's apiConfig.
            val authConfig = if (apiManager != null) {
                // Copied into a local val because Kotlin cannot smart-cast a mutable var property.
                val apiManager = requireNotNull(apiManager)
                authConfigBuilder
                    .setApiConfig(apiManager.l())
                    .setDisableDefaultApiConfig(true)
                superappConfigBuilder.setApiProvider(ApiProvider.FromManager { apiManager })
                authConfigBuilder.build()
            } else {
                val customAuthConfig = authConfigBuilder.build()
                superappConfigBuilder.setApiProvider(
                    ApiProvider.FromConfig({ customAuthConfig.apiConfig }) {
                        // Uses the caller's listener if one was set, otherwise a default listener
                        // bound to the auth config's context.
                        it.u(illegalCredentialsListener ?: VkDefaultIllegalCredentialsListener(customAuthConfig.context))
                    }
                )
                customAuthConfig
            }
            // Built after setDefaults and setApiProvider so the resulting config includes both.
            val config = superappConfigBuilder.build()

            // Runs only once both configs exist, because it reads the auth API config and the
            // tracking region from the superapp debug config.
            TrackingConfigurator.configure(
                authConfig.apiConfig.x(),
                config.debugConfig.trackingRegion
            )

            return SuperappKitConfig(config, authConfig, analyticsConfig)
        }

        fun setApiConfig(apiConfig: VKApiConfig) = apply {
            authConfigBuilder.setApiConfig(apiConfig)
        }

        fun setVersion(version: SuperappConfig.AppVersion) = apply {
            superappConfigBuilder.setVersion(version)
        }

        /**
         * @param clientSecret App's secret key
         */
        fun setClientCredentials(clientSecret: String, libverifyInfo: VkClientLibverifyInfo) = apply {
            // The secret and the libverify info are stored together as one AuthModelData.
            val info = VkClientAuthLibConfig.AuthModelData(
                clientSecret,
                libverifyInfo
            )
            authConfigBuilder.setAuthModelData(info)
        }

        /**
         * @param serviceUserAgreement App's User Agreement
         * @param servicePrivacyPolicy App's Privacy Policy
         * @param serviceSupport App's Support web page where user could get help with authorization issues
         */
        fun setServiceLinks(
            serviceUserAgreement: String,
            servicePrivacyPolicy: String,
            serviceSupport: String? = null
        ) = apply {
            authConfigBuilder.setLegalInfoLinks(serviceUserAgreement, servicePrivacyPolicy, serviceSupport)
        }

        fun setClientUiInfo(clientUiInfo: ClientUiInfo, enablePhoneSelector: Boolean = false) = apply {
            authConfigBuilder.setAuthUiManager(clientUiInfo, enablePhoneSelector)
        }

        fun setSilentTokenExchanger(silentTokenExchanger: SilentTokenExchanger) = apply {
            authConfigBuilder.setSilentTokenExchanger(silentTokenExchanger)
        }

        fun setExternalAuthMethod(method: VkExternalServiceAuthMethod) = apply {
            authConfigBuilder.setExternalAuthMethod(method)
        }

        /**
         * copy keeps the other fields of the current AnalyticsConfig, so calling this more than
         * once changes nothing further.
         */
        fun disableMyTrackerAnalytics() = apply {
            analyticsConfig = analyticsConfig.copy(
                disableMyTrackerAnalytics = true
            )
        }
    }
}
