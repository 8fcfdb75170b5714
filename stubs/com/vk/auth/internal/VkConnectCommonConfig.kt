// Stand-in for the common settings of VK's sign-in kit (a sign-in service; no registry serves it): what the
// client hands to AuthLibBridge.setConfig; the members AuthLibBridge reads.
package com.vk.auth.internal

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.vk.auth.DefaultAuthActivity
import com.vk.auth.main.AuthModel
import com.vk.auth.main.AuthStatSender
import com.vk.auth.multiaccount.MultiAccountConfig
import com.vk.auth.oauth.VkOAuthManager
import ru.ok.android.api.core.ApiRequest
import unnamed.ActivityHandler
import unnamed.AnalyticsConfig
import unnamed.ApiClient
import unnamed.CredentialsManager
import unnamed.ErrorHandler
import unnamed.EventListener
import unnamed.ExternalAuthProvider
import unnamed.OkAppKeyProvider
import unnamed.PhoneValidationDependencies
import unnamed.FeatureConfig
import unnamed.IdentityHelper
import unnamed.OAuthCallback
import unnamed.SecurityConfig
import unnamed.SessionProvider
import unnamed.SessionRepository
import unnamed.SilentTokenExchanger

class VkConnectCommonConfig(
    val context: Context,
    val activityClass: Class<out DefaultAuthActivity>,
    val authModel: AuthModel,
    val oauthManager: VkOAuthManager,
    val multiAccountConfig: MultiAccountConfig,
    val localeProvider: OAuthCallback,
    val captchaProvider: SessionRepository,
    val errorHandler: ErrorHandler,
    val userRepository: SilentTokenExchanger,
    val apiClient: ApiClient,
    val okAppKeyProvider: OkAppKeyProvider,
    val externalAuthProvider: ExternalAuthProvider,
    val phoneValidationDependenciesFactory: (FragmentActivity) -> PhoneValidationDependencies,
    val activityHandler: (FragmentActivity) -> ActivityHandler,
    val requestTransformer: (ApiRequest) -> ApiRequest = { it },
    val statSender: AuthStatSender? = null,
    val featureConfig: FeatureConfig? = null,
    val identityHelper: IdentityHelper? = null,
    val analyticsConfig: AnalyticsConfig? = null,
    val securityConfig: SecurityConfig? = null,
    val navigator: EventListener? = null,
    val webNavigator: EventListener? = null,
    val sessionProvider: SessionProvider? = null,
    val credentialsManagerFactory: (() -> CredentialsManager?)? = null,
    val termsConfig: TermsConfig = TermsConfig(),
    val debugEnabled: Boolean = false
)
