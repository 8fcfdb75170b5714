/*
 * Backs the splash screen. handleIntent records the deep link in analytics and then resolves
 * navigation through the interactor, publishing the result as a one-off event. A launcher flag is
 * kept across recreation through the SavedStateRegistry. Both dependencies are dagger.Lazy, so
 * they are created only on the first get.
 */
package ru.lorrevio.client.v3.ui.splash

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner

import javax.inject.Inject

import kotlinx.coroutines.launch

import ru.lorrevio.client.android.CommonFragmentBundle
import ru.lorrevio.client.v2.analytics.AnalyticsManager
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v2.utils.initialization.deeplink.IDeepLink
import ru.lorrevio.client.v3.domain.interactors.splash.SplashInitInteractor
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData

internal class SplashViewModel @Inject constructor(
    private val splashInitInteractor: dagger.Lazy<SplashInitInteractor>,
    private val analyticsManager: dagger.Lazy<AnalyticsManager>
) : BaseViewModel() {

    val deepLinkLiveData = EventLiveData<IDeepLink>()

    /**
     * The flag defaults to true, and outside code can read it but changes it only through
     * restoreState or clearLauncherFlag.
     */
    var launcherFlag: Boolean = true
        private set

    fun handleIntent(intent: Intent) {
        analyticsManager.get().apply {
            trackDeeplink(intent)
        }
        // This runs in viewModelScope, so the event is published only if the interactor finishes
        // before the view model is cleared.
        viewModelScope.launch {
            val navigationData = splashInitInteractor.get().start(intent)
            logTraceGroup("SplashInit", "result navigation is $navigationData")
            deepLinkLiveData.setValueNow(navigationData)
        }
    }

    fun restoreState(isLauncherActivity: Boolean, saveStateRegistry: SavedStateRegistryOwner) {
        saveStateRegistry.savedStateRegistry.also {
            // Registering the same key twice throws IllegalArgumentException, so this should run
            // once per registry.
            it.registerSavedStateProvider(
                key = SS_KEY,
                provider = { saveState() }
            )
            // The restored bundle is handed out once and null after that, and the call needs the
            // registry to be restored already.
            val savedState = it.consumeRestoredStateForKey(
                key = SS_KEY
            )
            // For example, a saved value of false keeps the flag false even for a launcher start,
            // while no saved bundle falls back to isLauncherActivity.
            launcherFlag = with(CommonFragmentBundle) { savedState?.getShouldShowSplashAnimation() } ?: isLauncherActivity

        }
    }

    /**
     * Once cleared, the next saveState stores false, so a recreated screen keeps false instead of
     * reusing isLauncherActivity.
     */
    fun clearLauncherFlag() {
        launcherFlag = false
    }

    /**
     * The registry calls this when the owner saves state, writing the flag's current value.
     */
    private fun saveState() = Bundle().apply {
        with(CommonFragmentBundle) {
            putShouldShowSplashAnimation(launcherFlag)
        }
    }

    companion object {
        private const val SS_KEY = "SplashViewModel_SS_KEY"
    }
}
