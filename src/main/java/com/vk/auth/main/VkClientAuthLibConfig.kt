/*
 * Assembles the settings object for the client auth library through a nested builder that collects
 * parts, fills gaps with defaults and fails fast on required ones. Setters store values on the
 * builder, and setAuthUiManager also creates the manager. build() first initialises the device id
 * provider, derives the API config, and resolves each dependency. It then wires the account
 * storage to a network config and passes everything to the private constructor. Auth model data, a
 * UI manager and legal links must be set before build(), and so must a silent token exchanger
 * unless the web one is selected; otherwise build() throws IllegalStateException.
 */
package com.vk.auth.main

import android.content.Context
import com.vk.api.sdk.VKApiConfig
import com.vk.auth.external.VkExternalServiceAuthMethod
import com.vk.auth.main.SignUpRouter.DataScreen
import com.vk.auth.oauth.VkOAuthManager
import com.vk.auth.oauth.VkOAuthService
import com.vk.auth.verification.libverify.LibverifyControllerProviderImpl
import com.vk.core.util.DeviceIdProvider
import unnamed.AccountStorage
import unnamed.ApiConfigExtension
import unnamed.AppContextProvider
import unnamed.AuthFlowConfig
import unnamed.AuthNetworkConfig
import unnamed.AuthSettings
import unnamed.AuthUiManager
import unnamed.ClientUiInfo
import unnamed.DefaultAccountStorage
import unnamed.DefaultClientInfoProvider
import unnamed.ErrorHandler
import unnamed.EventListener
import unnamed.ExtendedLegalInfo
import unnamed.LegacyFlowInfo
import unnamed.LibverifyParams
import unnamed.OAuthCallback
import unnamed.ServiceAuthProvider
import unnamed.SessionStorageAdapter
import unnamed.SignUpScreenProvider
import unnamed.VkClientInfoProvider
import unnamed.VkControllerProvider
import unnamed.VkSessionStorage
import unnamed.VkSilentTokenExchanger
import unnamed.WebSilentTokenExchanger

/**
 * The constructor is private, so instances come only from Builder.build(), which has already
 * replaced missing optional parts with defaults.
 */
class VkClientAuthLibConfig private constructor(
    val context: Context,
    val authModel: VkClientAuthModel,
    val authUiManager: AuthUiManager,
    val apiConfig: VKApiConfig,
    val errorHandler: ErrorHandler<Throwable>?,
    val clientInfoProvider: VkClientInfoProvider,
    val eventListener: EventListener?,
    val controllerProvider: VkControllerProvider?,
    val appName: String?,
    val legalInfo: VkClientLegalInfo,
    val sessionStorage: VkSessionStorage,
    val signUpScreens: List<DataScreen>,
    val oauthManager: VkOAuthManager,
    val useNewFlow: Boolean,
    val externalAuthMethod: VkExternalServiceAuthMethod,
    val ignoreOAuthErrors: Boolean,
    legacyFlowInfo: LegacyFlowInfo?,
    val silentTokenExchanger: VkSilentTokenExchanger,
    val oauthCallback: OAuthCallback?,
    val trackEvents: Boolean,
    val skipPrivacyScreen: Boolean,
    val autoLogin: Boolean,
    val authFlowConfig: AuthFlowConfig,
    val isAvatarUploadBlocking: Boolean,
    val authSettings: AuthSettings,
    val phoneSelectorEnabled: Boolean
) {

    // The passed value is not kept; this always reports null
    val legacyFlowInfo: LegacyFlowInfo?
        get() = null

    /**
     * build() uses this to construct a VkClientAuthModel when no model instance is on the builder;
     * the three flags default to false.
     */
    class AuthModelData constructor(
        val clientSecret: String,
        val libverifyInfo: VkClientLibverifyInfo,
        val isIgnoreSuccessAuth: Boolean = false,
        val isUseEsiaTestDomain: Boolean = false,
        val isAvatarUploadBlocking: Boolean = false
    )

    class Builder constructor(context: Context) {
        /**
         * The application context is kept instead of the passed one, so neither the builder nor
         * the built config holds a shorter-lived context such as an Activity.
         */
        private val context: Context = context.applicationContext
        /**
         * Takes precedence over authModelData in build(); when both are null, build() throws.
         */
        private var authModel: VkClientAuthModel? = null
        private var authModelData: AuthModelData? = null
        private var authUiManager: AuthUiManager? = null
        private var apiConfig: VKApiConfig? = null
        /**
         * Honoured only when apiConfig is also set; otherwise build() derives a new config.
         */
        private var disableDefaultApiConfig = false
        private var errorHandler: ErrorHandler<Throwable>? = null
        private var clientInfoProvider: VkClientInfoProvider? = null
        private var eventListener: EventListener? = null
        private var controllerProvider: VkControllerProvider? = null
        private var appName: String? = null
        /**
         * Read only on the default API config path, which is taken when no apiConfig was set.
         */
        private var fallbackClientSecret: String? = null
        private var legalInfo: VkClientLegalInfo? = null
        private var accountStorage: AccountStorage? = null
        private var signUpScreens: List<DataScreen>? = null
        /**
         * Default OAuth services handed to VkOAuthManager in build().
         */
        private var oauthServices: Collection<VkOAuthService> = listOf(VkOAuthService.GOOGLE, VkOAuthService.FAKE_VK)
        private var useNewFlow = false
        private var externalAuthMethod = VkExternalServiceAuthMethod.NONE
        private var ignoreOAuthErrors = false
        private var silentTokenExchanger: VkSilentTokenExchanger? = null
        private var oauthCallback: OAuthCallback? = null
        private var trackEvents = true
        private var skipPrivacyScreen = false
        private var autoLogin = true
        private var authFlowConfig = AuthFlowConfig.createDefault()
        private var libverifyParams = LibverifyParams.createDefault()
        private var blockAvatarUpload = false
        private var authSettings = AuthSettings.createDefault()
        private var enableTokenExchange = true
        /**
         * Becomes the config's phoneSelectorEnabled.
         */
        private var enablePhoneSelector = false
        /**
         * Selects WebSilentTokenExchanger in build(), but only together with externalAuthMethod
         * WEB.
         */
        private var useWebAuth = false

        fun setAuthModelData(authModelData: AuthModelData) = apply {
            this.authModelData = authModelData
        }

        fun setAuthUiManager(clientUiInfo: ClientUiInfo, enablePhoneSelector: Boolean) = apply {
            authUiManager = AuthUiManager(clientUiInfo, enablePhoneSelector)
            // The same flag goes into the manager and, through this field, into the config.
            this.enablePhoneSelector = enablePhoneSelector
        }

        fun setApiConfig(apiConfig: VKApiConfig): Builder {
            this.apiConfig = apiConfig
            return this
        }

        /**
         * Any value other than NONE makes build() give the network config a ServiceAuthProvider.
         * WEB can also select the web token exchanger.
         */
        fun setExternalAuthMethod(method: VkExternalServiceAuthMethod) = apply {
            this.externalAuthMethod = method
        }

        fun build(): VkClientAuthLibConfig {
            // The provider is initialised before the device id is read. This runs even when
            // build() later throws for a missing part.
            DeviceIdProvider.init(AppContextProvider(context))
            val deviceId = DeviceIdProvider.getDeviceId(context)
            val configuredId = apiConfig?.n()?.value
            val fallbackId = apiConfig?.p()?.value
            // The configured id is replaced by the fallback one when it equals the device id
            val externalId = if (configuredId == deviceId) fallbackId else configuredId

            // A set model instance wins; otherwise one is built from authModelData. This check
            // runs before any API config is created, so a missing model fails first.
            val authModel = authModel ?: run {
                val authModelData = authModelData ?: throw IllegalStateException("AuthModel wasn't set. Call setAuthModel or setAuthModelData")
                VkClientAuthModel(context, authModelData)
            }
            var newApiConfigBuilder: VKApiConfig.Builder?
            val apiConfig = (if (disableDefaultApiConfig && apiConfig != null) {
                this.apiConfig!!
            } else {
                newApiConfigBuilder = apiConfig?.a()
                if (newApiConfigBuilder == null) {
                    // Only on this path does fallbackClientSecret matter; without it the value
                    // from VKApiConfig.A.a() is supplied.
                    newApiConfigBuilder = VkClientAuthLib.getDefaultApiConfig(context).a()
                        .b { fallbackClientSecret ?: VKApiConfig.A.a() }
                }
                newApiConfigBuilder
                    .c(authModel.appId)
                    .d(deviceId)
                    .f(ApiConfigExtension(context = context, autoLogin = autoLogin, libverifyParams = libverifyParams))
                    .e(externalId)
                    .a()
            })

            // Checked only after the API config is built, so a missing manager is reported after a
            // missing auth model.
            val authUiManager = authUiManager ?: throw IllegalStateException("AuthUiManager wasn't set. Call setAuthUiManager or setAuthUiManagerData")
            val clientInfoProvider = clientInfoProvider ?: DefaultClientInfoProvider(context)
            // If constructing the libverify provider throws anything, the config gets a null
            // controllerProvider instead of build() failing.
            val controllerProvider = controllerProvider ?: try {
                LibverifyControllerProviderImpl()
            } catch (ignored: Throwable) {
                null
            }
            // With skipPrivacyScreen the links are copied into an ExtendedLegalInfo that carries
            // the same additional links. Either way, a missing legalInfo makes build() throw.
            val legalInfo = (if (skipPrivacyScreen) {
                legalInfo?.let {
                    ExtendedLegalInfo(it.serviceUserAgreement, it.servicePrivacyPolicy, it.serviceSupport).apply {
                        additionalLinks = it.additionalLinks
                    }
                }
            }  else {
                legalInfo
            }) ?: throw IllegalStateException("Legal info links wasn't set. Call setLegalInfoLinks()")

            val accountStorage = accountStorage ?: DefaultAccountStorage(context)
            // With method NONE the network config gets no OAuth authenticator.
            val authNetworkConfig = if (externalAuthMethod == VkExternalServiceAuthMethod.NONE) {
                AuthNetworkConfig.Builder(context)
            } else {
                AuthNetworkConfig.Builder(context, oauthAuthenticator = ServiceAuthProvider(context))
            }
            // The storage receives its network config here, before it is wrapped in
            // SessionStorageAdapter for the config.
            accountStorage.setNetworkConfig(authNetworkConfig)
            val signUpScreens = signUpScreens ?: SignUpScreenProvider.getDefaultScreens()
            // OAuth flows are tied to VkClientAuthActivity.OauthActivity and limited to
            // oauthServices.
            val oauthManager = VkOAuthManager(
                context = context,
                oauthActivityClass = VkClientAuthActivity.OauthActivity::class.java,
                oauthServices = oauthServices
            )
            // The web exchanger replaces any set exchanger only when both conditions hold. In
            // every other case a set exchanger is required, or build() throws.
            val silentTokenExchanger = (if (useWebAuth && externalAuthMethod == VkExternalServiceAuthMethod.WEB) {
                WebSilentTokenExchanger()
            } else {
                silentTokenExchanger ?: throw IllegalStateException("VkSilentTokenExchanger wasn't set. Call setSilentTokenExchanger")
            })

            return VkClientAuthLibConfig(
                context = context,
                authModel = authModel,
                authUiManager = authUiManager,
                apiConfig = apiConfig,
                errorHandler = errorHandler,
                clientInfoProvider = clientInfoProvider,
                eventListener = eventListener,
                controllerProvider = controllerProvider,
                appName = appName,
                legalInfo = legalInfo,
                sessionStorage = SessionStorageAdapter(accountStorage),
                signUpScreens = signUpScreens,
                oauthManager = oauthManager,
                useNewFlow = useNewFlow,
                externalAuthMethod = externalAuthMethod,
                ignoreOAuthErrors = ignoreOAuthErrors,
                legacyFlowInfo = null,
                silentTokenExchanger = silentTokenExchanger,
                oauthCallback = oauthCallback,
                trackEvents = trackEvents,
                skipPrivacyScreen = skipPrivacyScreen,
                autoLogin = autoLogin,
                authFlowConfig = authFlowConfig,
                isAvatarUploadBlocking = blockAvatarUpload,
                authSettings = authSettings,
                phoneSelectorEnabled = enablePhoneSelector,
            )
        }

        /**
         * Replaces any earlier legal info; serviceSupport may be null. build() requires this to
         * have been called.
         */
        fun setLegalInfoLinks(
            serviceUserAgreement: String,
            servicePrivacyPolicy: String,
            serviceSupport: String?
        ): Builder {
            this.legalInfo = VkClientLegalInfo(
                serviceUserAgreement = serviceUserAgreement,
                servicePrivacyPolicy = servicePrivacyPolicy,
                serviceSupport = serviceSupport
            )
            return this
        }

        fun setSilentTokenExchanger(silentTokenExchanger: VkSilentTokenExchanger): Builder {
            this.silentTokenExchanger = silentTokenExchanger
            return this
        }

        /**
         * Has effect only if setApiConfig is also called; otherwise build() still uses the default
         * config.
         */
        fun setDisableDefaultApiConfig(disableDefaultApiConfig: Boolean): Builder {
            this.disableDefaultApiConfig = disableDefaultApiConfig
            return this
        }
    }
}
