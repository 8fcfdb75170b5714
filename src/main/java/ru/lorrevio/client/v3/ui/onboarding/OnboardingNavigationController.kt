/*
 * Routes onboarding actions either to Compose destinations in the NavHostController or to fragment
 * routes through the optional FragmentRouter. navigateToSignInMethod is the entry point for a
 * chosen method. It first saves in the view model whether the flow is a registration. Then it
 * opens a Compose screen, a social auth fragment or biometric authentication. When the router or
 * presenter is null, the matching actions do nothing.
 */
package ru.lorrevio.client.v3.ui.onboarding

import androidx.compose.runtime.Immutable
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import kotlinx.coroutines.launch
import ru.lorrevio.client.ui.presenter.BiometricAuthPresenter
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRouter
import ru.lorrevio.client.v3.ui.socialauth.SocialAuthFragment

@Immutable
internal class OnboardingNavigationController(
    val navHostController: NavHostController,
    private val router: FragmentRouter?,
    val viewModel: OnboardingViewModel,
    private val biometricAuthPresenter: BiometricAuthPresenter?,
    private val startDestination: OnboardingRoute,
) {
    fun navigateTo(route: OnboardingRoute) {
        logTrace("navigateTo $route")
        // launchSingleTop keeps a second copy of the route from stacking when it is already on
        // top.
        navHostController.navigate(route.route) {
            launchSingleTop = true
        }
    }

    fun navigateToFragmentRoute(route: FragmentRoute) {
        router?.navigateTo(route)
    }

    fun navigateToStart() {
        // Pops everything above the start destination, keeping the start destination itself, then
        // reuses it as single top, so repeated calls leave one start screen.
        navHostController.navigate(startDestination.route) {
            popUpTo(startDestination.route)
            launchSingleTop = true
        }
    }

    fun navigateToSignInMethod(fragment: Fragment, method: SignInMethod, forRegistration: Boolean) {
        viewModel.saveRegistrationForm(forRegistration)
        when (method) {
            is SignInMethod.Auth -> when (val authMethod = method.authMethod) {
                AuthMethod.Email -> {
                    navigateTo(OnboardingRoute.LOGIN)
                }

                is AuthMethod.Social -> {
                    // The vendor lookup suspends, so it runs in the view model's scope; when it
                    // returns null, no navigation happens.
                    viewModel.viewModelScope.launch {
                        val vendor = viewModel.grabVendorFor(authMethod.vendor) ?: return@launch
                        navigateToFragmentRoute(SocialAuthFragment.Route(vendor, true))
                    }
                }
            }

            SignInMethod.CreateProfile -> {
                navigateTo(OnboardingRoute.REG_GENDER)
            }

            SignInMethod.Fingerprint -> {
                biometricAuthPresenter?.authenticate()
            }
        }
    }
}
