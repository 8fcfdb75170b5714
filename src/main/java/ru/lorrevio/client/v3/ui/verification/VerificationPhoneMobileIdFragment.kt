/*
 * Hosts the phone verification screen, reading the action, phone number, timer, onboarding flag
 * and reconfirmation flag from the arguments that Route writes. On creation it hands the saved
 * state, action and timer to the view model. The composed screen re-renders from the view model's
 * timer state and sends action taps back to it. On each resume it asks the view model to check
 * verification status, except when the arguments mark a reconfirmation. Either the success event
 * or the result event pops this screen and posts a fragment result that carries the outcome.
 */
package ru.lorrevio.client.v3.ui.verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.android.CommonFragmentBundle
import ru.lorrevio.client.v2.network.api.data.IPhoneVerification
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaThemeType
import ru.lorrevio.client.v3.ui.common.compose.utils.composeView
import ru.lorrevio.client.v3.ui.common.insets.Insets
import ru.lorrevio.client.v3.ui.common.insets.InsetsStrategy
import ru.lorrevio.client.v3.ui.navigation.setFragmentResult
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType

class VerificationPhoneMobileIdFragment : MvpFragment() {

    /**
     * Resolved on first access, which onCreate triggers before any observer or composed content
     * reads it.
     */
    private val viewModel: VerificationPhoneMobileIdViewModel by lazy { obtainViewModel() }

    /**
     * These argument reads are lazy because requireArguments() throws when no arguments are
     * attached, as at construction time, so each bundle is read on first use instead.
     */
    private val phoneNumber by lazy { readPhoneNumber() }
    private val action by lazy { actionFromArguments() }
    private val timer by lazy { readTimer() }
    private val onboardingDesign by lazy { readOnboardingDesign() }

    override val insetsStrategy: InsetsStrategy? = Insets.defaultStrategy()

    override fun isEdgeToEdgeEnabled(): Boolean {
        // Edge-to-edge layout is turned off whenever the onboarding design is requested, so the
        // two flags are always opposite.
        return with(CommonFragmentBundle) { !requireArguments().getUseOnboardingDesign() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on every creation, including recreation, so the view model always gets the saved
        // state together with the same action and timer from the arguments.
        viewModel.initialize(savedInstanceState, action, timer)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The onboarding design forces the LIGHT theme, while null leaves the theme choice to
        // composeView.
        return composeView(if (onboardingDesign) MambaThemeType.LIGHT else null) {
            // collectAsState makes the composition re-run on each new timer value, which
            // re-derives the countdown text in the screen.
            val timerValue = viewModel.timerState.collectAsState().value
            val color = if (onboardingDesign) {
                MambaTheme.colors.onboarding.background
            } else {
                MambaTheme.colors.background.page
            }

            VerificationPhoneMobileIdScreen(
                timer = timerValue,
                containerColor = color,
                action = action,
                phoneNumber = phoneNumber,
                onActionClicked = ::onActionClicked
            )
        }
    }

    override fun onResume() {
        super.onResume()

        // Reconfirmation flows skip the status check; all other flows re-query on every resume,
        // not only the first.
        if (!with(CommonFragmentBundle) { requireArguments().isReconfirmation() }) {
            viewModel.checkPhoneVerification()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so the observers are dropped with the view and attached
        // again when the view is recreated.
        viewModel.successEvent.observe(viewLifecycleOwner, ::onVerificationSucceeded)
        viewModel.resultEvent.observe(viewLifecycleOwner, ::onVerificationResult)
    }

    private fun obtainViewModel(): VerificationPhoneMobileIdViewModel =
        extractViewModel(VerificationPhoneMobileIdViewModel::class.java)

    private fun onActionClicked() {
        logTrace("onActionClicked")
        viewModel.onActionClicked()
    }

    /**
     * Maps the success event, which carries no payload, onto VerificationResult.SUCCESS, so
     * listeners read one result key whichever event fired.
     */
    private fun onVerificationSucceeded(unit: Unit) {
        navigationRouter?.goBack()

        setFragmentResult(
            FragmentResultCode.resultCode(),
            Bundle().apply {
                with(CommonFragmentBundle) {
                    setVerificationPhoneCodeResult(VerificationResult.SUCCESS)
                }
            }
        )
    }

    /**
     * Passes on whatever VerificationResult the view model produced, so non-success outcomes reach
     * the caller under the same key.
     */
    private fun onVerificationResult(result: VerificationResult) {
        navigationRouter?.goBack()

        setFragmentResult(
            FragmentResultCode.resultCode(),
            Bundle().apply {
                with(CommonFragmentBundle) {
                    setVerificationPhoneCodeResult(result)
                }
            }
        )
    }

    private fun actionFromArguments(): IPhoneVerification.Action =
        with(CommonFragmentBundle) { requireArguments().getAction() }

    /**
     * A missing phone number becomes an empty string, so the screen still renders with no number.
     */
    private fun readPhoneNumber(): String =
        with(CommonFragmentBundle) { requireArguments().getPhoneNumber() ?: "" }

    private fun readTimer(): Int = with(CommonFragmentBundle) { requireArguments().getTimer() }

    private fun readOnboardingDesign(): Boolean =
        with(CommonFragmentBundle) { requireArguments().getUseOnboardingDesign() }

    /**
     * Carries the launch parameters and writes them into a fresh argument bundle each time
     * arguments is read; reconfirmation is read back only in onResume.
     */
    class Route(
        private val action: IPhoneVerification.Action,
        private val formattedPhoneNumber: String,
        private val timer: Int,
        private val reconfirmation: Boolean,
        private val onboardingDesign: Boolean
    ) : FragmentRoute() {
        /**
         * Navigates with ClearTop keyed by the phone verification tag.
         */
        override val navigationType = NavigationType.ClearTop(FragmentTag.phoneVerificationTag)

        override fun createFragment() = VerificationPhoneMobileIdFragment()

        override val arguments get() = Bundle().apply {
            with(CommonFragmentBundle) {
                setAction(action)
                setPhoneNumber(formattedPhoneNumber)
                setTimer(timer)
                setUseOnboardingDesign(onboardingDesign)
                setReconfirmation(reconfirmation)
            }
        }
    }
}
