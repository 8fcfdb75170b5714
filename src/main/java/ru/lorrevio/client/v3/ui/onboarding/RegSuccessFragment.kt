/*
 * Shows the post-registration success screen in Compose and, when the user taps start, fetches the
 * after-auth deep link in the fragment's lifecycle scope and passes it to handleDeepLink. The
 * number shown on the screen is read from the settings gateway when the view is created, and
 * startJob keeps at most one deep-link fetch running at a time.
 */
package ru.lorrevio.client.v3.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.interactors.splash.DeepLinkExtractorInteractor
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaThemeType
import ru.lorrevio.client.v3.ui.common.compose.utils.composeView
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType
import ru.lorrevio.client.v3.ui.onboarding.screens.RegSuccessScreen

internal class RegSuccessFragment : MvpFragment() {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var deepLinkExtractor: DeepLinkExtractorInteractor

    @Inject
    lateinit var appSettingsGateway: IAppSettingsGateway

    /**
     * Null until the first click; lifecycleScope cancels the job when the fragment's lifecycle is
     * destroyed.
     */
    private var startJob: Job? = null

    override fun isEdgeToEdgeEnabled(): Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Read once per onCreateView, so a changed setting shows only after the view is recreated.
        val networkRetries = appSettingsGateway.networkRetries
        return composeView(MambaThemeType.LIGHT) {
            RegSuccessScreen(
                peopleCount = networkRetries,
                onStartClick = ::onStartClick
            )
        }
    }

    private fun onStartClick() {
        logTrace("RegSuccessScreen onStartClick")
        // The deep link is fetched and handled once per click; a click while that is still
        // running is ignored.
        if (startJob?.isActive == true) return
        // Runs on the main dispatcher by default and stops if the fragment is destroyed mid-fetch.
        startJob = lifecycleScope.launch {
            val deepLink = deepLinkExtractor.getAndPrepareAfterAuthDeepLink()
            handleDeepLink(deepLink)
        }
    }

    /**
     * Opened as a root screen with no arguments; each createFragment call builds a new instance.
     */
    class Route : FragmentRoute() {
        override val navigationType = NavigationType.RootScreen
        override val arguments = null
        override fun createFragment(): RegSuccessFragment = RegSuccessFragment()
    }
}
