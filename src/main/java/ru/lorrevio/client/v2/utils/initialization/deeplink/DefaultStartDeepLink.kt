package ru.lorrevio.client.v2.utils.initialization.deeplink

import android.net.Uri
import ru.lorrevio.client.model.ScreenType
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.controlles.settings.SystemSettingsController
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway
import ru.lorrevio.client.v3.domain.interactors.BiometricSettingsInteractor
import ru.lorrevio.client.v3.ui.main.BottomMenuFragment
import ru.lorrevio.client.v3.ui.onboarding.OnboardingFragment

/**
 * Дефолтная точка входа, когда пользователь запустил приложение без deep link'a.
 *
 * Отвечает сразу за две задачи:
 *
 * 1) Показ онбоординга пользователю (при необходимости)
 * 2) Открытие дефолтной точки приложения
 */
internal class DefaultStartDeepLink(
    private val accountGateway: IAccountGateway,
    private val appSettingsGateway: IAppSettingsGateway,
    private val systemSettingsController: SystemSettingsController,
    private val biometricSettingsInteractor: BiometricSettingsInteractor,
) : IDeepLink {
    /**
     * No link is parsed for this entry point, so the URI stays empty.
     */
    override val uri: Uri = Uri.EMPTY
    override fun needsAuthorization(): Boolean = true

    /**
     * Stays VOTING unless prepare() loads a start screen; resolveRoute() reads it.
     */
    private var startScreen: ScreenType = ScreenType.VOTING

    /**
     * Always returns true. The start screen is fetched only when needsOnboarding() is true;
     * otherwise the VOTING default is kept.
     */
    override suspend fun prepare(): Boolean {
        /** Грузим стартовый экран только в случае отображения онбординга */
        if (needsOnboarding()) {
            startScreen = systemSettingsController.getStartScreen()
        }
        return true
    }

    override fun navigate(navigator: Navigator, startPoint: NavigationStartPoint) {
        /**
         * Открываем онбординг пользователю в случае:
         *
         * 1) Пользователь не авторизован
         * 2) Пользователь подходит для показа Boarding Prompt
         * 3) Пользователь еще не включал нотификации (показ диалогового окна открыт в онбординге)
         */
        if (needsOnboarding()) {
            startPoint.navigate(
                OnboardingFragment.Route(null, false)
            )
        } else {
            startPoint.navigate(resolveRoute())
        }
    }

    /**
     * This has no else branch, so every ScreenType value must be mapped here.
     */
    private fun resolveRoute(): BottomMenuFragment.Route = when (startScreen) {
        ScreenType.SEARCH -> BottomMenuFragment.Route.forSearch()
        ScreenType.VOTING -> BottomMenuFragment.Route.forEncounters()
        ScreenType.CONTACTS -> BottomMenuFragment.Route.forContacts()
        ScreenType.ACCOUNT -> BottomMenuFragment.Route.forAccount(null, null)
        ScreenType.EVENTS -> BottomMenuFragment.Route.forAccountEvents()
    }

    /**
     * True if any condition holds. Evaluation stops at the first true one, so canShowPrompt() is
     * called only for authorized users.
     */
    private fun needsOnboarding(): Boolean =
        !accountGateway.isAuthorized ||
            biometricSettingsInteractor.canShowPrompt() || // User requires to show biometrics prompt
            appSettingsGateway.isOnboardingDone
}
