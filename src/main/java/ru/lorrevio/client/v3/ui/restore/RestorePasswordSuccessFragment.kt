/*
 * Shows the end of a password restore as a Compose screen hosted in a fragment. Its flags come
 * from the arguments bundle through CommonFragmentBundle extension properties, which either
 * newInstance or Route fills. The lazy fields and onCreateView read those flags back, and the
 * agree button only logs and returns to the previous screen. newInstance stores the screen type
 * and the sent-link flag but no login or design flag, while Route stores all three.
 */
package ru.lorrevio.client.v3.ui.restore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.lorrevio.client.android.CommonFragmentBundle
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.mvp.restore.model.RestorePasswordViewModel.ScreenType
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaThemeType
import ru.lorrevio.client.v3.ui.common.compose.utils.composeView
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute

class RestorePasswordSuccessFragment : MvpFragment() {

    companion object {
        /**
         * TAG also prefixes the argument key written in newInstance, so renaming the class changes
         * that key.
         */
        val TAG: String = RestorePasswordSuccessFragment::class.java.simpleName

        val tag: String
            get() = TAG

        /**
         * For the restore activity, which knows only how the restore went: the type is kept under
         * TAG + "_type", and an email restore counts as a sent link (as a login with "@" does in the Route).
         */
        fun newInstance(screenType: ScreenType) = RestorePasswordSuccessFragment().apply {
            arguments = Bundle().also { bundle ->
                bundle.putSerializable(TAG + "_type", screenType)
                with(CommonFragmentBundle) { bundle.onlyLinkSended = screenType == ScreenType.EMAIL }
            }
        }
    }

    /**
     * Read on first use, not at construction; requireArguments throws IllegalStateException when
     * the fragment has no bundle.
     */
    private val login by lazy {
        with(CommonFragmentBundle) { requireArguments().login }
    }
    /**
     * Passed as the screen's second flag, which selects the title and the email subtitle wording
     * there.
     */
    private val onlyLinkSended by lazy {
        with(CommonFragmentBundle) { requireArguments().onlyLinkSended }
    }

    /**
     * Edge-to-edge is on exactly when the onboarding design is off.
     */
    override fun isEdgeToEdgeEnabled(): Boolean =
        !with(CommonFragmentBundle) { requireArguments().useOnboardingDesign }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val useOnboardingDesign = with(CommonFragmentBundle) { requireArguments().useOnboardingDesign }

        // A null theme type leaves the theme choice to composeView.
        val themeType = if (useOnboardingDesign) MambaThemeType.LIGHT else null

        return composeView(themeType) {
            val background = if (useOnboardingDesign) {
                MambaTheme.colors.onboarding.background
            } else {
                MambaTheme.colors.background.primary
            }
            // The background is applied before safeDrawingPadding, so the colour fills the whole
            // height behind the system bars while the content is inset.
            Column(
                Modifier
                    .fillMaxHeight()
                    .background(background)
                    .safeDrawingPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                RestorePasswordSuccessScreen(
                    login, onlyLinkSended
                ) {
                    onAgreeClick()
                }
            }
        }
    }

    private fun onAgreeClick() {
        logTrace("onAgreeClick")
        // goBack is skipped when no router is attached, so the tap then only logs.
        navigationRouter?.goBack()
    }

    class Route(
        private val login: String,
        private val onlyLinkSended: Boolean,
        private val useOnboadingDesign: Boolean,
    ) : FragmentRoute() {

        override fun createFragment() = RestorePasswordSuccessFragment()

        /**
         * The getter builds a new Bundle on every read, holding the login and both flags.
         */
        override val arguments get() = Bundle().also { bundle ->
            with(CommonFragmentBundle) {
                bundle.login = this@Route.login
                bundle.onlyLinkSended = this@Route.onlyLinkSended
                bundle.useOnboardingDesign = this@Route.useOnboadingDesign
            }
        }
    }
}
