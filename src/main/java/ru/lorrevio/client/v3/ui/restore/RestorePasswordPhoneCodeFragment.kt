/*
 * Shows a phone-code entry screen for password restore, driven by a view model. The screen's
 * arguments supply the code length, timer, phone numbers and design flag, which go to the view
 * model once in onCreate. A Compose screen then renders the view model's uiState and forwards
 * typed codes and button clicks back to it. On the success event the fragment navigates back and
 * posts a result carrying a success flag and the phone. On the error event it shows a network
 * notice. Route packs those same arguments into a bundle and opens the screen with clear-top
 * navigation under this screen's tag.
 */
package ru.lorrevio.client.v3.ui.restore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.setFragmentResult
import javax.inject.Inject
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.android.CommonFragmentBundle
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaThemeType
import ru.lorrevio.client.v3.ui.common.compose.utils.composeView
import ru.lorrevio.client.v3.ui.common.insets.Insets
import ru.lorrevio.client.v3.ui.common.insets.InsetsStrategy
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType
import ru.lorrevio.client.v3.ui.onboarding.code.PhoneCodeInputScreen
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor

public class RestorePasswordPhoneCodeFragment : MvpFragment() {

    /**
     * Used only to show the network error notice when errorEvent fires.
     */
    @Inject
    lateinit var noticeInteractor: NoticeInteractor

    /**
     * Built once per fragment and handed out unchanged by insetsStrategy.
     */
    private val edgeToEdgeInsetsStrategy: InsetsStrategy? = Insets.defaultStrategy()

    /**
     * Lazy, so extractViewModel first runs when onCreate calls initIfNeed.
     */
    private val viewModel: RestorePasswordPhoneCodeViewModel by lazy {
        extractViewModel(RestorePasswordPhoneCodeViewModel::class.java)
    }

    private val formattedPhone by lazy {
        with(CommonFragmentBundle) { requireArguments().getFormattedPhone().orEmpty() }
    }

    /**
     * Falls back to 6 digits when the argument is absent; a Route built with codeLength 4 yields
     * 4.
     */
    private val codeLength: Int by lazy {
        with(CommonFragmentBundle) { requireArguments().getPhoneCodeLength() ?: 6 }
    }

    private val phoneE164 by lazy {
        with(CommonFragmentBundle) { requireArguments().getPhoneE164().orEmpty() }
    }

    private val timer: Int by lazy {
        with(CommonFragmentBundle) { requireArguments().getTimer() }
    }

    private val isOnboardingDesign: Boolean by lazy {
        with(CommonFragmentBundle) { requireArguments().getUseOnboardingDesign() }
    }

    /**
     * Edge-to-edge is on only when the onboarding design is off. It reads the arguments directly
     * rather than through isOnboardingDesign.
     */
    override fun isEdgeToEdgeEnabled(): Boolean {
        return with(CommonFragmentBundle) { !requireArguments().getUseOnboardingDesign() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, because the Compose content collects viewModel.uiState.
        // This fragment is also passed as the saved-state owner.
        viewModel.initIfNeed(
            savedStateRegistryOwner = this,
            codeLength = codeLength,
            timer = timer,
            phoneE164 = phoneE164,
            formattedPhone = formattedPhone
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Onboarding mode forces the light theme type. Otherwise null is passed and composeView
        // picks its own theme.
        return composeView(
            themeType = if (isOnboardingDesign) MambaThemeType.LIGHT else null
        ) {
            val phoneCodeInputUiState = viewModel.uiState.collectAsState()
            // The chosen color is passed to PhoneCodeInputScreen as containerColor.
            val indicatorActiveColor = if (isOnboardingDesign) {
                MambaTheme.colors.onboarding.primary
            } else {
                MambaTheme.colors.mamba.colorDefault
            }
            PhoneCodeInputScreen(
                uiState = phoneCodeInputUiState,
                containerColor = indicatorActiveColor,
                onCodeChanged = viewModel::onCodeChanged,
                onNextClicked = {
                    logTrace("onNextClicked")
                    viewModel.onNextClicked()
                },
                onActionClicked = {
                    logTrace("onActionClicked")
                    viewModel.onStart()
                }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so events stop arriving once the view is destroyed.
        viewModel.successEvent.observe(viewLifecycleOwner) {
            // If navigationRouter is null, no navigation happens, but the result is still set.
            navigationRouter?.goBack()
            // Report the confirmed phone back to the screen that opened this one
            setFragmentResult(
                FragmentResultCode.restorePasswordPhoneCode,
                Bundle().apply {
                    // The result repeats the phone values this screen received, so the caller gets
                    // back the phone it sent.
                    with(CommonFragmentBundle) {
                        setSuccess(true)
                        setPhoneE164(phoneE164)
                        setFormattedPhone(formattedPhone)
                    }
                }
            )
        }
        // Every error event shows the same light network notice, whatever its cause.
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            noticeInteractor.showNetworkErrorLight(requireActivity())
        }
    }

    override val insetsStrategy: InsetsStrategy?
        get() = edgeToEdgeInsetsStrategy

    class Route(
        private val codeLength: Int,
        private val timer: Int,
        private val formattedPhone: String,
        private val phoneE164: String,
        private val useOnboardingDesign: Boolean
    ) : FragmentRoute() {

        /**
         * Created once per Route, so navigationType returns the same instance on every read.
         */
        private val clearTop = NavigationType.ClearTop(FragmentTag.restorePasswordPhoneCode)

        /**
         * Each read builds a new Bundle. The keys must match the getters the fragment's lazy
         * fields use.
         */
        override val arguments get(): Bundle {
            return Bundle().apply {
                with(CommonFragmentBundle) {
                    setTimer(timer)
                    setPhoneCodeLength(codeLength)
                    setFormattedPhone(formattedPhone)
                    setPhoneE164(phoneE164)
                    setUseOnboardingDesign(useOnboardingDesign)
                }
            }
        }

        override val navigationType get(): NavigationType.ClearTop {
            return clearTop
        }

        /**
         * The fragment is created with no arguments; the bundle comes separately through the
         * arguments property.
         */
        override fun createFragment(): RestorePasswordPhoneCodeFragment {
            return RestorePasswordPhoneCodeFragment()
        }
    }
}
