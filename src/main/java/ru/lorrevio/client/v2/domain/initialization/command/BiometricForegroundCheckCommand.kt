package ru.lorrevio.client.v2.domain.initialization.command

import dagger.Lazy
import javax.inject.Inject
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.navigation.ActiveScreenProvider
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.v2.injection.Injector
import ru.lorrevio.client.v3.domain.interactors.BiometricSettingsInteractor
import ru.lorrevio.client.v3.ui.onboarding.OnboardingFragment

/**
 * Обрабатывает сценарий автоматического запроса биометрии в момент возвращения приложения на
 * передний план.
 */
class BiometricForegroundCheckCommand : BaseInitializationCommand() {

    /**
     * Инструмент для получения активного экрана
     */
    @Inject
    lateinit var activeScreenProvider: Lazy<ActiveScreenProvider>

    /**
     * Инфраструктура для запроса биометрии и сохранения статусов
     */
    @Inject
    lateinit var biometricSettingsIterator: Lazy<BiometricSettingsInteractor>

    /**
     * Стартовая точка приложения
     */
    private val startPoint = MambaApplication.getCurrentActivity() as? NavigationStartPoint

    /**
     * Экраны, на которых автоматический запрос биометрии не выполняется
     */
    private var screens = listOf(
        ActiveScreenProvider.Screen.ONBOARDING,
    )

    init {
        Injector.getComponent().inject(this)
    }

    /**
     * Does nothing when the onboarding screen is active or the current activity is not a
     * NavigationStartPoint.
     */
    override fun onExecute() {
        if (!isOnboardingScreenActive() && startPoint != null) {
            val biometricSettingsInteractor = biometricSettingsIterator.get()
            // Opens onboarding for the prompt when it can be shown now, otherwise marks it as
            // pending.
            if (biometricSettingsInteractor.canShowPrompt()) {
                startPoint.navigate(OnboardingFragment.Route(null, false))
            } else {
                biometricSettingsInteractor.markPromptPending()
            }
        }

        // Always called, whichever branch ran.
        notifyFinish()
    }

    /**
     * Возвращает признак того, что текущий экран онбординг
     * @return true в случае если активный экран в списке экранов, для которых запрещено
     * автоматическое выполнение запроса биометрии
     */
    private fun isOnboardingScreenActive(): Boolean {
        // True when the active screen is in the excluded list; the list holds only ONBOARDING.
        return screens.contains(activeScreenProvider.get().currentScreen)
    }

}
