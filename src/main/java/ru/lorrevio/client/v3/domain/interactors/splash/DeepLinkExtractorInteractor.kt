package ru.lorrevio.client.v3.domain.interactors.splash

import android.content.Intent

import javax.inject.Inject

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import ru.lorrevio.client.core_module.analytics.AnalyticsRepository
import ru.lorrevio.client.core_module.auth.AuthorizeRepository
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.controlles.settings.SystemSettingsController
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway
import ru.lorrevio.client.v2.domain.social.AuthVendor
import ru.lorrevio.client.v2.network.api.data.ILogin
import ru.lorrevio.client.v2.utils.initialization.deeplink.DeepLinkParamsExtractor
import ru.lorrevio.client.v2.utils.initialization.deeplink.DefaultStartDeepLink
import ru.lorrevio.client.v2.utils.initialization.deeplink.IDeepLink
import ru.lorrevio.client.v2.utils.initialization.deeplink.RedirectionFactory
import ru.lorrevio.client.v3.domain.interactors.BiometricSettingsInteractor

class DeepLinkExtractorInteractor @Inject constructor(
    private val appSettingsGateway: IAppSettingsGateway,
    private val accountGateway: IAccountGateway,
    private val redirectionFactory: RedirectionFactory,
    private val analyticsRepository: AnalyticsRepository,
    private val authRepository: AuthorizeRepository,
    private val systemSettingsController: SystemSettingsController,
    private val biometricInteractor: BiometricSettingsInteractor
) {

    fun createStartDeepLink(): IDeepLink = DefaultStartDeepLink(
        accountGateway = accountGateway,
        appSettingsGateway = appSettingsGateway,
        systemSettingsController = systemSettingsController,
        biometricInteractor = biometricInteractor
    )

    suspend fun extractDeepLinkAndConsumeAuthTokens(
        intent: Intent?
    ): IDeepLink? {
        val uri = intent?.data ?: return null
        return redirectionFactory.createDeepLink(uri)?.apply { processEmailSecrets(this) }
    }

    private suspend fun extractSavedDeepLink(): IDeepLink? {
        val savedUri = appSettingsGateway.getLastRedirectionUri() ?: return null

        appSettingsGateway.clearAuthState()

        val redirection = redirectionFactory.createDeepLink(savedUri) ?: return null

        processEmailSecrets(redirection)

        return redirection
    }

    suspend fun getAndPrepareAfterAuthDeepLink(): IDeepLink {
        var deepLink = extractSavedDeepLink()?.takeIf { it.prepare() }
        if (deepLink == null) {
            deepLink = createStartDeepLink()
            deepLink.prepare()
        }
        return deepLink
    }

    /**
     * Ссылки из писем могут содержать oid и secret: по ним выполняется вход,
     * текущий аккаунт перед этим разлогинивается.
     */
    private suspend fun processEmailSecrets(deepLink: IDeepLink) {
        val extractor = DeepLinkParamsExtractor(deepLink.getUri())
        extractor.getMailStat()?.let { event ->
            analyticsRepository.sendMailstat(event)
        }

        val secret = extractor.getSecret()
        val oid = extractor.getOid()
        val userId = oid?.toIntOrNull()
        val isSavedAuth = accountGateway.isAuthorized

        if (userId != null && secret != null && oid != null) {

            if (isSavedAuth) {
                suspendCoroutine<Boolean> { cont ->
                    authRepository.logOut(object : Callbacks.LogOutCallback {
                        override fun onLogOutCompleted(message: String?) {
                            cont.resume(false)
                        }

                        override fun onLogOutFailed(message: String?) {
                            cont.resume(true)
                        }

                        override fun onError(processErrorInfo: ProcessErrorInfo?) {
                            cont.resume(false)
                        }
                    })
                }
            }

            suspendCoroutine<Unit> { continuation ->
                authRepository.loginWithSecretUid(secret, oid, object : Callbacks.LoginCallback {
                    override fun onAuthorize(auth: ILogin?) {
                        continuation.resume(Unit)
                    }

                    override fun onCredentialsIncorrect(message: String?) {
                        continuation.resume(Unit)
                    }

                    override fun onError(processErrorInfo: ProcessErrorInfo?) {
                        continuation.resume(Unit)
                    }

                    override fun onRegistrationNotFinished(vendor: AuthVendor?) {
                        continuation.resume(Unit)
                    }

                })
            }

        }
    }

    fun clearDeepLink(deepLink: IDeepLink) {
        appSettingsGateway.setLastRedirectionUri(deepLink.getUri())
    }
}
