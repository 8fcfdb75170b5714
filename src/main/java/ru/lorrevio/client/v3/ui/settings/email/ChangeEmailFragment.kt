/*
 * Hosts a Compose screen for changing the account email inside a fragment. The fragment feeds the
 * view model's state into ChangeEmailScreen and sends input and clicks back to the view model.
 * One-off effects are collected separately and turn into navigation to password recovery or error
 * notices. The starting email travels as a bundle argument built by Route and is pushed into the
 * view model once per fragment instance, after the view exists.
 */
package ru.lorrevio.client.v3.ui.settings.email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import javax.inject.Inject
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.R
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.utils.CollectEvent
import ru.lorrevio.client.v3.ui.common.compose.utils.composeViewDefault
import ru.lorrevio.client.v3.ui.common.insets.Insets
import ru.lorrevio.client.v3.ui.common.insets.InsetsStrategy
import ru.lorrevio.client.v3.ui.navigation.route.FragmentIntentSupportRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType
import ru.lorrevio.client.v3.ui.settings.forgot_password.ForgotPasswordFragment
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor

class ChangeEmailFragment : MvpFragment() {
    /**
     * Resolved lazily on first access, which happens from the Compose content or from
     * onViewCreated, not when the fragment is constructed.
     */
    private val viewModel by lazy {
        extractViewModel(ChangeEmailViewModel::class.java)
    }

    @Inject
    lateinit var noticeInteractor: NoticeInteractor

    private val screenInsetsStrategy: InsetsStrategy? = Insets.defaultStrategy()

    /**
     * Stored on the fragment instance, so it stays true when only the view is recreated and starts
     * false again for a new instance.
     */
    private var isEmailInitialized = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return composeViewDefault {
            // Collection pauses while the lifecycle is below STARTED, and each new state
            // recomposes the screen.
            val state by viewModel.state.collectAsStateWithLifecycle()
            // onAgreeClick skips the view model and goes straight back to the entry tagged
            // emailBackTag.
            ChangeEmailScreen(
                state = state,
                onEmailChanged = viewModel::onEmailChanged,
                onPasswordChanged = viewModel::onPasswordChanged,
                onSubmitClick = viewModel::changeEmail,
                onForgotPasswordClick = viewModel::onForgotPasswordClick,
                onAgreeClick = {
                    navigationRouter?.goBackTo(FragmentTag.emailBackTag)
                }
            )
            // Called inside the composition, so effect collection runs only while this content is
            // composed.
            ObserveEffect()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isEmailInitialized) {
            initEmail()
            isEmailInitialized = true
        }
    }

    @Composable
    private fun ObserveEffect() {
        CollectEvent(viewModel.effects, handle = { effect ->
            when (effect) {
                is ChangeEmailViewModel.Effect.GoToForgotPassword -> {
                    navigationRouter?.navigateTo(
                        route = ForgotPasswordFragment.Route(
                            email = effect.email
                        )
                    )
                }

                is ChangeEmailViewModel.Effect.Error -> {
                    // A null or empty message falls back to a generic network error. Any text, for
                    // example "Invalid password", is shown under the error_title heading.
                    if (effect.message.isNullOrEmpty()) {
                        noticeInteractor.showNetworkErrorLight(requireActivity())
                    } else {
                        noticeInteractor.showNoticeWithTitleRes(
                            activity = requireActivity(),
                            titleRes = R.string.error_title,
                            message = effect.message
                        )
                    }
                }
            }
        })
    }

    /**
     * Runs from onViewCreated only for the first view of this fragment instance, so returning
     * from the back stack keeps any edited email.
     */
    private fun initEmail() {
        viewModel.updateEmail(getEmailArgument())
    }

    private fun getEmailArgument(): String {
        // A missing argument bundle or key gives an empty string, so updateEmail never receives
        // null.
        return arguments?.getString(ARG_EMAIL).orEmpty()
    }

    override val insetsStrategy: InsetsStrategy? get() {
        return screenInsetsStrategy
    }

    class Route(
        val emailValue: String
    ) : FragmentIntentSupportRoute()  {

        /**
         * Built again on every access from emailValue. ARG_EMAIL must match the key that
         * getEmailArgument reads, or the screen opens with an empty email.
         */
        override val arguments: Bundle
            get() = bundleOf(
                ARG_EMAIL to emailValue
            )
        override val uri: NavigationUri
            get() = NavigationUri.EmailChange(emailValue)
        override val navigationType: NavigationType.ClearTop = NavigationType.ClearTop(FragmentTag.emailClearTopTag)

        override fun createFragment(): ChangeEmailFragment {
            return ChangeEmailFragment()
        }
    }

    companion object {
        private const val ARG_EMAIL = "ARG_EMAIL"
    }
}
