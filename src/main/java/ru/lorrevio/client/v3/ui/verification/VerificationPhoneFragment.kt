/*
 * Lets the user enter a phone number and password, then routes to the screen for whichever
 * verification method the server returns. Route packs the onboarding flag into the fragment
 * arguments, and the fragment reads it back to pick the color scheme, background and edge-to-edge
 * mode. Input goes from the Compose screen into VerificationPhoneViewModel. The fragment observes
 * the view model's events and turns them into navigation, error notices or a result for the
 * caller. Results from the code and Mobile ID screens are routed back into the view model.
 */
package ru.lorrevio.client.v3.ui.verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.setFragmentResult
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import javax.inject.Inject
import kotlin.jvm.JvmField
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.android.CommonFragmentBundle
import ru.lorrevio.client.v2.network.api.data.IPhoneVerification
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaThemeType
import ru.lorrevio.client.v3.ui.common.compose.utils.composeView
import ru.lorrevio.client.v3.ui.common.insets.Insets
import ru.lorrevio.client.v3.ui.common.insets.InsetsStrategy
import ru.lorrevio.client.v3.ui.navigation.observeFragmentResult
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor

/**
 * Экран для отправки номера телефона и запроса кода подтверждения
 */
class VerificationPhoneFragment : MvpFragment() {

    /**
     * Describes how to open this screen; the only thing it carries is the onboarding flag.
     */
    class Route(
        @JvmField
        val onboardingDesign: Boolean
    ) : FragmentRoute() {
        /**
         * Returns a fragment without arguments, so the caller must attach the arguments bundle
         * separately, as newInstance does.
         */
        override fun createFragment(): VerificationPhoneFragment = VerificationPhoneFragment()

        /**
         * A getter, so each read builds a fresh Bundle holding only the onboarding flag.
         */
        override val arguments get(): Bundle {
            return Bundle().also { args ->
                CommonFragmentBundle.setUseOnboardingDesign(args, onboardingDesign)
            }
        }
    }

    @Inject
    lateinit var noticeInteractor: NoticeInteractor

    @Inject
    lateinit var phoneNumberUtil: PhoneNumberUtil

    /**
     * Created on first access, which lets callbacks bound in onCreateView refer to the same
     * instance.
     */
    val viewModel: VerificationPhoneViewModel by lazy {
        extractViewModel(VerificationPhoneViewModel::class.java)
    }
    /**
     * requireArguments throws if the fragment was created without arguments, so this screen must
     * be opened through Route or newInstance.
     */
    private val isOnboardingDesign: Boolean by lazy {
        CommonFragmentBundle.getUseOnboardingDesign(requireArguments())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, including recreation after a configuration change, so state is
        // refreshed each time the fragment is rebuilt.
        viewModel.refreshState()

        // The code screen and the Mobile ID screen report under different keys but with the same
        // payload, so both are decoded the same way; a bundle without a result is ignored.
        observeFragmentResult(FragmentResultCode.verificationPhoneCodeKey, this) { _, result ->
            CommonFragmentBundle.getVerificationPhoneCodeResult(result)?.let { viewModel.onVerifyResult(it) }
        }
        observeFragmentResult(FragmentResultCode.verificationMobileIdKey, this) { _, result ->
            CommonFragmentBundle.getVerificationPhoneCodeResult(result)?.let { viewModel.onVerifyResult(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A null value leaves the color scheme to composeView; onboarding forces the light scheme.
        val enforcedColorScheme =
            if (isOnboardingDesign) MambaThemeType.LIGHT else null

        return composeView(enforcedColorScheme) {
            Column(
                modifier = Modifier
                    .background(
                        if (isOnboardingDesign) {
                            MambaTheme.colors.onboarding.background
                        } else {
                            MambaTheme.colors.background.page
                        }
                    )
                    .fillMaxSize()
            ) {
                // Recomposes the screen whenever the view model emits a new uiState.
                val uiState by viewModel.uiState.collectAsState()

                VerificationPhoneScreen(
                    uiState = uiState,
                    phoneNumberUtil = phoneNumberUtil,
                    onPhoneChanged = viewModel::onPhoneChanged,
                    onPasswordInput = viewModel::onPasswordChanged,
                    onStartVerificationClick = viewModel::onNextClick,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with viewLifecycleOwner so that events arriving while there is no view are not
        // handled against a destroyed view.
        viewModel.phoneVerificationEvent.observe(viewLifecycleOwner) { verification ->
            val phone = viewModel.phoneNumber ?: return@observe
            val verificationRequired = viewModel.verificationRequired
            // Formats the phone number in libphonenumber's international style, which starts with
            // a plus sign and the country code, for display on the next screen.
            val formattedPhone = phoneNumberUtil.format(phone, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
            when (verification.method) {
                // SMS and CALL open the same code screen and differ only in codeMethod.
                IPhoneVerification.Method.SMS -> {
                    activityRouter?.navigateTo(
                        VerificationPhoneCodeFragment.Route(
                            codeMethod = IPhoneVerification.CodeMethod.SMS,
                            action = verification.action,
                            formattedPhoneNumber = formattedPhone,
                            timer = verification.timer,
                            onboardingDesign = isOnboardingDesign
                        )
                    )
                }

                IPhoneVerification.Method.CALL -> {
                    activityRouter?.navigateTo(
                        VerificationPhoneCodeFragment.Route(
                            codeMethod = IPhoneVerification.CodeMethod.CALL,
                            action = verification.action,
                            formattedPhoneNumber = formattedPhone,
                            timer = verification.timer,
                            onboardingDesign = isOnboardingDesign
                        )
                    )
                }

                // Only the Mobile ID route receives verificationRequired, as its reconfirmation
                // flag.
                IPhoneVerification.Method.MOBILE_ID -> {
                    activityRouter?.navigateTo(
                        VerificationPhoneMobileIdFragment.Route(
                            action = verification.action,
                            formattedPhoneNumber = formattedPhone,
                            timer = verification.timer,
                            reconfirmation = verificationRequired,
                            onboardingDesign = isOnboardingDesign
                        )
                    )
                }

                else -> {
                    // Any other method cannot be handled here and is shown as a network error.
                    noticeInteractor.showNetworkErrorLight(requireActivity())
                }
            }
        }
        viewModel.successEvent.observe(viewLifecycleOwner) {
            // Closes this screen and then publishes an empty result under verificationPhoneKey;
            // the caller learns only that verification succeeded.
            navigationRouter?.goBack()
            setFragmentResult(FragmentResultCode.verificationPhoneKey, Bundle())
        }
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            noticeInteractor.showNetworkErrorLight(requireActivity())
        }
    }

    override val insetsStrategy: InsetsStrategy? = Insets.defaultStrategy()
    /**
     * Reads the arguments directly rather than the lazy field, disabling edge-to-edge in the
     * onboarding design.
     */
    override fun isEdgeToEdgeEnabled(): Boolean =
        !CommonFragmentBundle.getUseOnboardingDesign(requireArguments())

    companion object {
        // The simple class name, usable as a fragment tag.
        val tag: String = VerificationPhoneFragment::class.java.simpleName

        /** The screen as its Route opens it, without the onboarding design. */
        fun newInstance(): VerificationPhoneFragment =
            Route(onboardingDesign = false).let { route -> route.createFragment().apply { arguments = route.arguments } }
    }
}
