package ru.lorrevio.client.v3.ui.login

import androidx.fragment.app.FragmentActivity
import ru.lorrevio.client.navigation.AnimMode
import ru.lorrevio.client.navigation.FragmentNavigator
import ru.lorrevio.client.v2.domain.social.AuthVendor
import ru.lorrevio.client.v3.ui.login.socialauth.SocialAuthorizationFragment
import ru.lorrevio.client.v3.ui.registration.RegistrationCascadeActivity

/**
 * The older onboarding activity's screens: the onboarding, the sign-in methods over it, and the
 * registration cascade, where a vendor whose sign-in found no account goes on.
 */
class OnboardingNavigationManager(
    private val activity: FragmentActivity,
    private val containerId: Int
) {
    private val fragmentNavigator = FragmentNavigator(activity.supportFragmentManager, 1)

    fun openOnboarding() {
        fragmentNavigator.addMainFragment(ONBOARDING_TAG, containerId) { OnboardingFragment.newInstance() }
    }

    /**
     * The sign-in methods screen, offering biometrics when asked; a vendor given here found no
     * account, so registration opens instead.
     */
    fun openAuthorization(withBiometrics: Boolean, vendor: AuthVendor?) {
        if (vendor != null) {
            showRegistration(false, vendor)
            return
        }
        fragmentNavigator.addFragment(
            SocialAuthorizationFragment.newInstance(withBiometrics),
            AUTHORIZATION_TAG,
            containerId,
            AnimMode.CASCADE
        )
    }

    /**
     * The methods that the onboarding's main button leaves out, without the biometric prompt.
     */
    fun openOtherMethods() {
        fragmentNavigator.addFragment(
            SocialAuthorizationFragment.newInstance(true, false),
            AUTHORIZATION_TAG,
            containerId,
            AnimMode.CASCADE
        )
    }

    fun popBackStack() {
        fragmentNavigator.popBackStack()
    }

    /**
     * The registration cascade; clearAll starts it as the only screen of a new task.
     */
    fun showRegistration(clearAll: Boolean, vendor: AuthVendor?) {
        activity.startActivity(
            RegistrationCascadeActivity.IntentBuilder(clearAll, null, false).createIntent(activity)
        )
    }

    private companion object {
        const val ONBOARDING_TAG = "ONBOARDING"
        const val AUTHORIZATION_TAG = "SOCIAL_AUTHORIZATION"
    }
}
