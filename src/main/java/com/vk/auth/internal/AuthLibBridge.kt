/*
 * Holds the single VkConnectCommonConfig that setConfig installs and exposes its parts to the auth
 * code as read-through getters. Each config-backed getter reads the stored config on every access,
 * so a later setConfig call is seen by them. The exception is credentialsManager, which is
 * computed once on first use. Calling any of these before setConfig throws, because the config is
 * a lateinit property. featureHolder and phoneValidationManager are built with the object and do
 * not depend on the config.
 */
package com.vk.auth.internal

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.vk.auth.DefaultAuthActivity
import com.vk.auth.main.AuthModel
import com.vk.auth.main.AuthStatSender
import com.vk.auth.multiaccount.MultiAccountConfig
import com.vk.auth.oauth.VkOAuthManager
import com.vk.auth.validation.VkPhoneValidationManager
import com.vk.superapp.core.utils.VKCLogger
import unnamed.ActivityHandler
import unnamed.AnalyticsConfig
import unnamed.ApiClient
import ru.ok.android.api.core.ApiRequest
import unnamed.CredentialsManager
import unnamed.ErrorHandler
import unnamed.EventListener
import unnamed.FeatureConfig
import unnamed.FeatureHolder
import unnamed.IdentityHelper
import unnamed.OAuthCallback
import unnamed.SecurityConfig
import unnamed.SessionProvider
import unnamed.SessionRepository
import unnamed.SilentTokenExchanger
import unnamed.AuthDomain
import unnamed.ExternalAuthProvider
import unnamed.OkAppKeyProvider
import unnamed.PhoneValidationDependencies

internal object AuthLibBridge {

    /**
     * Reading this before setConfig throws UninitializedPropertyAccessException.
     */
    private lateinit var config: VkConnectCommonConfig

    fun setConfig(config: VkConnectCommonConfig) {
        this.config = config
        // Logging is switched by the config's debugEnabled flag again on every setConfig call.
        VKCLogger.setEnabled(config.debugEnabled)
    }

    /**
     * The host is read from AuthDomain on each access, so the terms, privacy and promo links
     * follow any change to it.
     */
    val termsUrl: String
        get() = "https://id.${AuthDomain.getHost()}/terms"

    val privacyUrl: String
        get() = "https://id.${AuthDomain.getHost()}/privacy"

    val promoUrl: String
        get() = "https://id.${AuthDomain.getHost()}/promo"

    /**
     * Like the getters below, this delegates to whichever config was set last.
     */
    val context: Context
        get() = config.context

    val activityClass: Class<out DefaultAuthActivity>
        get() = config.activityClass

    val requestTransformer: (ApiRequest) -> ApiRequest
        get() = config.requestTransformer

    val statSender: AuthStatSender?
        get() = config.statSender

    val featureConfig: FeatureConfig?
        get() = config.featureConfig

    val identityHelper: IdentityHelper?
        get() = config.identityHelper

    val analyticsConfig: AnalyticsConfig?
        get() = config.analyticsConfig

    val activityHandler: (FragmentActivity) -> ActivityHandler
        get() = config.activityHandler

    val securityConfig: SecurityConfig?
        get() = config.securityConfig

    val multiAccountConfig: MultiAccountConfig
        get() = config.multiAccountConfig

    val navigator: EventListener?
        get() = config.navigator

    val oauthManager: VkOAuthManager
        get() = config.oauthManager

    val okAppKeyProvider: OkAppKeyProvider
        get() = config.okAppKeyProvider

    val externalAuthProvider: ExternalAuthProvider
        get() = config.externalAuthProvider

    val termsConfig: TermsConfig
        get() = config.termsConfig

    /** Makes what a phone validation in an activity needs. */
    fun phoneValidationDependenciesFactory(): (FragmentActivity) -> PhoneValidationDependencies =
        config.phoneValidationDependenciesFactory

    /** The statistics screen the sign-in shows now; the screens set it as they open. */
    var analyticsScreen: AuthStatSender.Screen = AuthStatSender.Screen.UNKNOWN

    val localeProvider: OAuthCallback
        get() = config.localeProvider

    val captchaProvider: SessionRepository
        get() = config.captchaProvider

    val errorHandler: ErrorHandler
        get() = config.errorHandler

    /**
     * Returns the auth model from the current config on each call.
     */
    fun getAuthModel(): AuthModel = config.authModel

    val userRepository: SilentTokenExchanger
        get() = config.userRepository

    /**
     * Created once with the object and kept across setConfig calls.
     */
    val featureHolder = FeatureHolder()

    val sessionProvider: SessionProvider?
        get() = config.sessionProvider

    val apiClient: ApiClient
        get() = config.apiClient

    /**
     * A single instance for the whole process, separate from the config.
     */
    val phoneValidationManager = VkPhoneValidationManager()

    /**
     * Built on first access from the config in place at that moment, then fixed: a later setConfig
     * does not rebuild it. It stays null when the config has no factory, and the factory is
     * invoked at most once.
     */
    val credentialsManager: CredentialsManager? by lazy {
        config.credentialsManagerFactory?.invoke().also {
            VKCLogger.logDebug("VkCredentialsManager: $it")
        }
    }

    val webNavigator: EventListener?
        get() = config.webNavigator
}
