/*
 * Runs the app's one-time startup initialization from the splash screen and chooses the deep link
 * to open. start first extracts a link from the intent. On the first call in the process only, it
 * suspends through the cold phase and then through either the authorized or the unauthorized
 * phase, each bridged from an IInitializationController callback. The extracted link is then
 * filtered by biometric prompt availability and authorization, and finally prepared, with the
 * start link as fallback.
 */
package ru.lorrevio.client.v3.domain.interactors.splash

import android.content.Intent
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.domain.initialization.controller.IInitializationController
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v2.utils.initialization.deeplink.AuthDeepLink
import ru.lorrevio.client.v2.utils.initialization.deeplink.IDeepLink
import ru.lorrevio.client.v3.domain.interactors.BiometricSettingsInteractor

/**
 * Top-level flag shared by every instance, so the phases run at most once per process; it is set
 * before the first phase starts, so any later call skips straight to resolution.
 */
private var coldPhaseExecuted = false

class SplashInitInteractor @Inject constructor(
    private val accountGateway: IAccountGateway,
    private val initializationController: IInitializationController,
    private val biometricSettingsInteractor: BiometricSettingsInteractor,
    private val deepLinkExtractor: DeepLinkExtractorInteractor,
) {

    /**
     * Извлекает deep link из intent, выполняет COLD_PHASE и затем
     * WARM_PHASE (для авторизованного пользователя) или фазу для
     * неавторизованного пользователя только при первом вызове,
     * затем резолвит и подготавливает deep link
     * для текущего состояния авторизации и биометрии.
     */
    suspend fun start(intent: Intent): IDeepLink {
        // Runs on every call, before the once-only phases, so the intent is consumed even on later
        // launches.
        val extractedDeepLink = deepLinkExtractor.extractDeepLinkAndConsumeAuthTokens(intent)
        if (!coldPhaseExecuted) {
            coldPhaseExecuted = true
            executeColdPhase()
            if (accountGateway.isAuthorized) {
                executeForAuthorizedUser()
            } else {
                executeForUnauthorizedUser()
            }
        }
        val resolvedDeepLink = resolveDeepLink(extractedDeepLink)
        return prepareDeepLink(resolvedDeepLink)
    }

    /**
     * Biometric prompt takes priority, and only an AuthDeepLink survives it. Otherwise an
     * authorized user keeps any link, and an unauthorized user keeps one only when
     * needsAuthorization() is true. For example, an unauthorized user whose link returns false
     * gets that link cleared and the start link returned. A null link always ends as the start
     * link.
     */
    private fun resolveDeepLink(extractedDeepLink: IDeepLink?): IDeepLink {
        val isAuthorized = accountGateway.isAuthorized
        return if (biometricSettingsInteractor.canShowPrompt()) {
            if (extractedDeepLink is AuthDeepLink) {
                extractedDeepLink
            } else {
                extractedDeepLink?.let { deepLinkExtractor.clearDeepLink(it) }
                deepLinkExtractor.createStartDeepLink()
            }
        } else if (isAuthorized) {
            extractedDeepLink ?: deepLinkExtractor.createStartDeepLink()
        } else {
            if (extractedDeepLink?.needsAuthorization() == true) {
                extractedDeepLink
            } else {
                extractedDeepLink?.let { deepLinkExtractor.clearDeepLink(it) }
                deepLinkExtractor.createStartDeepLink()
            }
        }
    }

    private suspend fun executeColdPhase() {
        logTrace("executeColdPhase")
        // suspendCoroutine resumes only from onComplete, so start stays suspended until the
        // controller reports completion; a second onComplete call would throw because the
        // continuation is already resumed.
        suspendCoroutine { continuation ->
            initializationController.startPhaseWithCallback(
                1,
                object : IInitializationController.Callback {
                    override fun onComplete() {
                        continuation.resume(Unit)
                    }
                },
            )
        }
    }

    private suspend fun executeForAuthorizedUser() {
        logTrace("executeForAuthorizedUser")
        suspendCoroutine { continuation ->
            initializationController.startPhaseWithCallback(
                2,
                object : IInitializationController.Callback {
                    override fun onComplete() {
                        this@SplashInitInteractor.logTrace("SplashInitInteractor.executeForAuthorizedUser WARM_PHASE completed")
                        continuation.resume(Unit)
                    }
                },
            )
        }
    }

    private suspend fun executeForUnauthorizedUser() {
        logTrace("executeForUnauthorizedUser")
        suspendCoroutine { continuation ->
            initializationController.startPhaseWithCallback(
                8,
                object : IInitializationController.Callback {
                    override fun onComplete() {
                        continuation.resume(Unit)
                    }
                },
            )
        }
    }

    private suspend fun prepareDeepLink(deepLink: IDeepLink): IDeepLink {
        // When prepare() fails, the start link replaces it; the fallback's own prepare() result is
        // ignored, so it is returned either way.
        if (deepLink.prepare()) return deepLink
        return deepLinkExtractor.createStartDeepLink().also { it.prepare() }
    }
}
