/*
 * Runs a Compose screen where the user types and checks a password before authorization with a
 * social vendor starts; the vendor and the design choice come from the fragment arguments. Typing
 * and the check button go to the view model. When the view model emits a password event, the
 * presenter built in onCreate starts authorization, and its callback either hands the result back
 * to the view model or, on failure or cancel, leaves the screen. The view model's other two events
 * show a notice or navigate back, and Route packs the arguments that onCreate and onCreateView
 * read.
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
import androidx.compose.ui.Modifier
import javax.inject.Inject
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.R
import ru.lorrevio.client.android.CommonFragmentBundle
import ru.lorrevio.client.domain.auth.SocialAuthorizePresenter
import ru.lorrevio.client.domain.auth.factory.SocialAuthorizePresenterForVerificationFactory
import ru.lorrevio.client.v2.domain.verificatoin.SocialVerificationVendor
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaThemeType
import ru.lorrevio.client.v3.ui.common.compose.utils.composeView
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType
import ru.lorrevio.client.v3.ui.restore.RestorePasswordFragment
import ru.lorrevio.client.v3.ui.socialauth.SocialAuthResult
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor

class VerificationBySocialFragment : MvpFragment() {

    @Inject
    lateinit var noticeInteractor: NoticeInteractor

    @Inject
    lateinit var socialAuthorizePresenterFactory: SocialAuthorizePresenterForVerificationFactory

    /**
     * Lazy, so the view model is first fetched from compose content or onViewCreated, once the
     * fragment is attached.
     */
    private val viewModel: VerificationBySocialViewModel by lazy { createViewModel() }

    /**
     * Stays null until onCreate assigns it, so calls on it use the safe-call operator.
     */
    private var socialAuthorizePresenter: SocialAuthorizePresenter? = null

    /**
     * Edge-to-edge is enabled only when the onboarding design flag is off.
     */
    override fun isEdgeToEdgeEnabled(): Boolean =
        with(CommonFragmentBundle) { !requireArguments().getUseOnboardingDesign() }

    override fun getTitle(): String = getString(R.string.verification_title)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val arguments = requireArguments()

        // The vendor argument must be present: the !! throws a NullPointerException if the
        // arguments lack it. The fragment itself fills the next three parameters.
        socialAuthorizePresenter = socialAuthorizePresenterFactory.createPresenter(
            with(CommonFragmentBundle) { arguments.getSocialVerificationVendor()!! },
            this,
            this,
            this,
            authorizeCallback,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val vendor: SocialVerificationVendor
        val useOnboardingDesign: Boolean
        with(CommonFragmentBundle) {
            vendor = requireArguments().getSocialVerificationVendor()!!
            useOnboardingDesign = requireArguments().getUseOnboardingDesign()
        }

        // With the onboarding design the screen is forced to the light theme; otherwise null is
        // passed as the theme type.
        return composeView(themeType = if (useOnboardingDesign) MambaThemeType.LIGHT else null) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = MambaTheme.colors.background.primary),
            ) {
                // Reading the state flow as compose state makes the screen recompose whenever the
                // view model publishes a new state.
                val uiState = viewModel.screenState.collectAsState()

                VerificationBySocialScreen(
                    state = uiState,
                    vendor = vendor,
                    onPasswordInput = ::onPasswordInput,
                    onPasswordCheckClick = ::onPasswordCheck,
                    onForgetPasswordClick = ::onForgetPasswordClick,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binding to viewLifecycleOwner ends delivery when the view is destroyed, so handlers
        // never run against a view that is gone.
        viewModel.passwordEvent.observe(viewLifecycleOwner, ::authorizeSocial)
        viewModel.successEvent.observe(viewLifecycleOwner, ::showNotice)
        viewModel.socialAuthEvent.observe(viewLifecycleOwner, ::onCloseEvent)
    }

    private fun onPasswordInput(input: String) {
        viewModel.onPasswordChanged(input)
    }

    private fun onPasswordCheck() {
        logTrace("onPasswordCheckClick")
        viewModel.onPasswordCheckClick()
    }

    private fun onForgetPasswordClick() {
        logTrace("onForgetPasswordClick")
        // If navigationRouter is null, the click does nothing.
        navigationRouter?.navigateTo(RestorePasswordFragment.Route(false))
    }

    /**
     * The checked password only signals that authorization should start; the presenter is null
     * only if onCreate has not run.
     */
    private fun authorizeSocial(password: String) {
        socialAuthorizePresenter?.authorize(this)
    }

    /**
     * The Unit argument is ignored; it exists only to match the observer signature.
     */
    private fun showNotice(unit: Unit) {
        noticeInteractor.showNetworkErrorLight(requireActivity())
    }

    private fun onCloseEvent(unit: Unit) {
        navigateBack()
    }

    /**
     * Property initializers run in the constructor, so this object already exists when onCreate
     * hands it to the factory, even though it is declared further down.
     */
    private val authorizeCallback = object : SocialAuthorizePresenter.Callback {
        override fun onFail() {
            navigateBack()
        }

        override fun onSuccess(result: SocialAuthResult) {
            viewModel.onSocialAuthResult(result)
        }

        override fun onCancel() {
            navigateBack()
        }
    }

    private fun createViewModel(): VerificationBySocialViewModel {
        return extractViewModel(VerificationBySocialViewModel::class.java)
    }

    class Route(
        val vendor: SocialVerificationVendor,
        val useOnboardingDesign: Boolean,
    ) : FragmentRoute() {

        /**
         * ClearTop navigation uses the tag from FragmentTag.getFragmentTagLowerV().
         */
        override val navigationType = NavigationType.ClearTop(FragmentTag.getFragmentTagLowerV())

        override fun createFragment(): VerificationBySocialFragment = VerificationBySocialFragment()

        /**
         * The getter builds a fresh Bundle on every access, holding the two values the fragment
         * later reads back through CommonFragmentBundle.
         */
        override val arguments get(): Bundle = Bundle().apply {
            with(CommonFragmentBundle) {
                putSocialVerificationVendor(vendor)
                putUseOnboardingDesign(useOnboardingDesign)
            }
        }
    }

    companion object {
        /**
         * The tag is the simple class name, VerificationBySocialFragment.
         */
        val tag: String = VerificationBySocialFragment::class.java.simpleName

        /** The screen as its Route opens it for [vendor], without the onboarding design. */
        fun newInstance(vendor: SocialVerificationVendor): VerificationBySocialFragment =
            Route(vendor, useOnboardingDesign = false).let { route -> route.createFragment().apply { arguments = route.arguments } }
    }
}
