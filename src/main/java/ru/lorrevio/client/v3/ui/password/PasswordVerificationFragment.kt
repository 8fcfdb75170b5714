/*
 * Shows the password verification Compose screen and connects it to its view model. State flows
 * from the view model into the screen, and user input flows back to the view model's handlers.
 * One-shot effects are collected alongside the screen and handled in one place. A handled effect
 * either opens the forgot-password flow, returns the verified password to the caller and closes
 * the screen, or shows an error notice. The nested route builds this fragment with ClearTop
 * navigation under the passwordVerification tag and no arguments.
 */
package ru.lorrevio.client.v3.ui.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import javax.inject.Inject
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.R
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.utils.CollectEvent
import ru.lorrevio.client.v3.ui.common.compose.utils.composeView
import ru.lorrevio.client.v3.ui.common.insets.Insets
import ru.lorrevio.client.v3.ui.common.insets.InsetsStrategy
import ru.lorrevio.client.v3.ui.navigation.setFragmentResult
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType
import ru.lorrevio.client.v3.ui.settings.forgot_password.ForgotPasswordFragment
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor

class PasswordVerificationFragment : MvpFragment() {
    class Route : FragmentRoute() {
        override val navigationType: NavigationType.ClearTop = NavigationType.ClearTop(FragmentTag.passwordVerification)

        override fun createFragment(): PasswordVerificationFragment {
            return PasswordVerificationFragment()
        }

        /**
         * A new empty bundle is built on every access, so the route passes no input to the
         * fragment.
         */
        override val arguments: Bundle
            get() = bundleOf()
    }

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var noticeInteractor: NoticeInteractor

    /**
     * Lazy, so extractViewModel runs once, on first access, which at the latest happens while the
     * view is composed.
     */
    val viewModel: PasswordVerificationViewModel by lazy {
        extractViewModel(
            PasswordVerificationViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return composeView {
            // The screen recomposes whenever the view model emits a new state, and collection
            // pauses while the lifecycle is below STARTED.
            val state by viewModel.state.collectAsStateWithLifecycle()
            // The delete button is wired to submitPassword, so pressing it submits the entered
            // password rather than clearing the input.
            PasswordVerificationScreen(
                state = state,
                onPasswordChanged = viewModel::onPasswordInputChanged,
                onDeleteClick = viewModel::submitPassword,
                onForgotPasswordClick = viewModel::onForgotPasswordClick
            )
            // Effects are collected inside the same composition, so they are handled only while
            // this view is composed.
            ObserveEffect()
        }
    }

    @Composable
    private fun ObserveEffect() {
        CollectEvent(viewModel.effects, handle = ::handleEffect)
    }

    private fun handleEffect(effect: PasswordVerificationViewModel.Effect) {
        when (effect) {
            is PasswordVerificationViewModel.Effect.OpenForgotPassword -> {
                // navigationRouter is nullable, and when it is null the forgot-password navigation
                // is skipped without error.
                navigationRouter?.navigateTo(
                    ForgotPasswordFragment.Route(effect.email)
                )
            }
            is PasswordVerificationViewModel.Effect.SendPasswordCorrect -> {
                // The result is set before navigateBack, under the passwordVerification code and
                // the key "password_result_key", so the caller can read the password through that
                // same code and key.
                setFragmentResult(
                    FragmentResultCode.passwordVerification,
                    bundleOf(
                        "password_result_key" to effect.password
                    )
                )
                navigateBack()
            }
            is PasswordVerificationViewModel.Effect.Error -> {
                showError(effect.message)
            }
        }
    }

    fun showError(message: String?) {
        // A missing message falls back to the generic light network-error notice; otherwise the
        // message is shown under the error_title string.
        if (message == null) {
            // requireActivity throws if the fragment is not attached when an error effect arrives.
            noticeInteractor.showNetworkErrorLight(requireActivity())
        } else {
            noticeInteractor.showNoticeWithTitleRes(requireActivity(), R.string.error_title, message)
        }
    }

    override fun isEdgeToEdgeEnabled(): Boolean = true

    /**
     * Works together with edge-to-edge mode and applies the default insets strategy to the
     * content.
     */
    override val insetsStrategy: InsetsStrategy? = Insets.defaultStrategy()

    companion object
}
