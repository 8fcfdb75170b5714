/*
 * Shows a phone-verification code entry screen built with Compose and passes the user's input to
 * VerificationPhoneCodeViewModel. Route writes the code method, action, phone number, timer and
 * design flag into the arguments bundle, and the fragment reads them back lazily through
 * CommonFragmentBundle. onCreate hands those values, with any saved state, to the view model. The
 * view model's uiState drives the screen. Its results LiveData closes the screen and delivers a
 * fragment result, and its noDataEvent shows a network error notice.
 */
package ru.lorrevio.client.v3.ui.verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import javax.inject.Inject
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
import ru.lorrevio.client.v3.ui.navigation.sendFragmentResult
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType
import ru.lorrevio.client.v3.ui.onboarding.code.PhoneCodeInputScreen
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor

class VerificationPhoneCodeFragment : MvpFragment() {

    @Inject
    lateinit var noticeInteractor: NoticeInteractor

    /**
     * Lazy, so the view model is created on first use in onCreate and not when the fragment is
     * constructed.
     */
    private val viewModel by lazy { createViewModel() }

    /**
     * Each argument property reads requireArguments() on first access, so it must not be touched
     * before arguments are attached, or requireArguments throws IllegalStateException.
     */
    private val codeMethod: IPhoneVerification.CodeMethod by lazy { readCodeMethodArgument() }
    private val phoneNumber: String by lazy { readPhoneNumberArgument() }
    private val action: IPhoneVerification.Action by lazy { readActionArgument() }
    private val timer: Int by lazy { readTimerArgument() }
    private val isOnboardingDesign: Boolean by lazy { readOnboardingDesignArgument() }

    private fun readActionArgument(): IPhoneVerification.Action {
        return CommonFragmentBundle.getAction(requireArguments())
    }

    private fun readCodeMethodArgument(): IPhoneVerification.CodeMethod {
        return CommonFragmentBundle.getCodeMethod(requireArguments())
    }

    private fun readOnboardingDesignArgument(): Boolean {
        return CommonFragmentBundle.getUseOnboardingDesign(requireArguments())
    }

    private fun readPhoneNumberArgument(): String {
        // orEmpty turns a missing number into a non-null String for the view model.
        return CommonFragmentBundle.getPhoneNumber(requireArguments()).orEmpty()
    }

    private fun readTimerArgument(): Int {
        return CommonFragmentBundle.getTimer(requireArguments())
    }

    private fun createViewModel(): VerificationPhoneCodeViewModel {
        return extractViewModel(VerificationPhoneCodeViewModel::class.java)
    }

    @Composable
    private fun renderScreen() {
        // The State object itself is passed on, so PhoneCodeInputScreen recomposes whenever
        // uiState emits.
        val state = viewModel.uiState.collectAsState()
        val backgroundColor =
            if (isOnboardingDesign) {
                MambaTheme.colors.onboarding.background
            } else {
                MambaTheme.colors.background.page
            }
        PhoneCodeInputScreen(
            uiState = state,
            containerColor = backgroundColor,
            onCodeChanged = remember(viewModel) { viewModel::onCodeChanged },
            onNextClicked = ::handleNextClick,
            onActionClicked = ::handleActionClick
        )
    }

    private fun handleNextClick() {
        logTrace("onNextClicked")
        viewModel.onNextClick()
    }

    private fun handleActionClick() {
        logTrace("onActionClicked")
        viewModel.onActionClicked()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Receives savedInstanceState along with the arguments, which pairs it with saveState in
        // onSaveInstanceState.
        viewModel.initIfNeed(
                savedInstanceState = savedInstanceState,
                method = codeMethod,
                action = action,
                phoneNumber = phoneNumber,
                timer = timer
        )
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The onboarding design forces the LIGHT theme. Otherwise null is passed, and composeView
        // decides the theme.
        val usedTheme = if (isOnboardingDesign) MambaThemeType.LIGHT else null
        return composeView(usedTheme) {
            renderScreen()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Runs after super so the view model adds its state to the same outState bundle that
        // initIfNeed later receives.
        viewModel.saveState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed
        // and registered again for each new view.
        viewModel.results.observe(viewLifecycleOwner, ::handleVerificationResult)
        // The event's value is ignored. Any emission shows the light network error notice on the
        // hosting activity.
        viewModel.noDataEvent.observe(viewLifecycleOwner) {
            noticeInteractor.showNetworkErrorLight(requireActivity())
        }
    }

    override val insetsStrategy: InsetsStrategy? = Insets.defaultStrategy()

    private fun handleVerificationResult(result: VerificationResult) {
        // navigationRouter is nullable. If it is null, the screen stays open but the result below
        // is still sent.
        navigationRouter?.goBack()

        sendFragmentResult(FragmentResultCode.verificationPhoneCodeResult(), Bundle().apply {
            CommonFragmentBundle.setVerificationPhoneCodeResult(this, result)
        })
    }

    /**
     * Writes the same bundle entries that the fragment's read functions expect. Only codeMethod
     * and action are readable from outside.
     */
    class Route(
        val codeMethod: IPhoneVerification.CodeMethod,
        val action: IPhoneVerification.Action,
        private val formattedPhoneNumber: String,
        private val timer: Int,
        private val onboardingDesign: Boolean
    ) : FragmentRoute() {

        /**
         * Uses ClearTop with this fragment's tag when navigating to the screen.
         */
        override val navigationType = NavigationType.ClearTop(FragmentTag.verificationPhoneCodeTag)

        override fun createFragment() = VerificationPhoneCodeFragment()
        /**
         * A getter, so each access builds a new Bundle from the current property values.
         */
        override val arguments get() = Bundle().apply {
            CommonFragmentBundle.setCodeMethod(this, codeMethod)
            CommonFragmentBundle.setAction(this, action)
            CommonFragmentBundle.setTimer(this, timer)
            CommonFragmentBundle.setPhoneNumber(this, formattedPhoneNumber)
            CommonFragmentBundle.setUseOnboardingDesign(this, onboardingDesign)
        }
    }
}
