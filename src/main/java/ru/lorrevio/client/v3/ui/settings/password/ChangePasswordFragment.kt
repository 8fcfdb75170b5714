/*
 * Hosts the password-change screen as a Compose view inside an MVP fragment and wires it to
 * ChangePasswordViewModel. User input in the screen is forwarded to view-model methods, and the
 * screen re-renders from the view model's state flow. One-off effects flow the other way: while
 * the view is at least STARTED, error effects become notices and a forgot-password effect opens
 * ForgotPasswordFragment. The nested Route lets navigation build this fragment for the
 * password-change URI with clear-top behaviour and no arguments.
 */
package ru.lorrevio.client.v3.ui.settings.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.R
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.utils.composeView
import ru.lorrevio.client.v3.ui.common.insets.Insets
import ru.lorrevio.client.v3.ui.common.insets.InsetsStrategy
import ru.lorrevio.client.v3.ui.navigation.route.FragmentIntentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType
import ru.lorrevio.client.v3.ui.settings.forgot_password.ForgotPasswordFragment
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor

class ChangePasswordFragment : MvpFragment() {

    class Route : FragmentIntentRoute() {

        /**
         * Created once per Route, so the getter below returns the same ClearTop instance on every
         * access.
         */
        private val clearTopNavigation = NavigationType.ClearTop(FragmentTag.changePasswordTag)

        override val uri: NavigationUri.PasswordChange get() = NavigationUri.PasswordChange

        override val navigationType: NavigationType.ClearTop get() = clearTopNavigation

        override val arguments: Nothing? get() = null

        override fun createFragment() = ChangePasswordFragment()

    }

    /**
     * Lazy, so the view model is first obtained from the composition in onCreateView or from
     * observeVm, whichever reads it first.
     */
    private val viewModel: ChangePasswordViewModel by lazy {
        extractViewModel(ChangePasswordViewModel::class.java)
    }

    /**
     * Must be injected before any effect is collected, because error handling calls it.
     */
    @Inject
    lateinit var noticeInteractor: NoticeInteractor

    override val insetsStrategy: InsetsStrategy? = Insets.defaultStrategy()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = composeView {
        // The screen recomposes each time the state flow emits a new value.
        val state by viewModel.state.collectAsState()
        ChangePasswordScreen(
            state = state,
            onCurrentPasswordChanged = viewModel::setCurrentPass,
            onNewPasswordChanged = viewModel::setNewPass,
            onNextClick = viewModel::onNextClick,
            onForgotPasswordClick = viewModel::onForgotPasswordClick,
            onConfirmClick = viewModel::submitPasswordChange,
            onComplete = {
                navigationRouter?.goBackTo(FragmentTag.afterPasswordChangeTag)
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeVm()
    }

    /**
     * Scoped to the view lifecycle rather than the fragment, so collection ends when the view is
     * destroyed.
     */
    private fun observeVm(): Job = viewLifecycleOwner.lifecycleScope.launch {
        // Collection is cancelled below STARTED and restarted on return, so effects are not
        // handled while the fragment is in the background.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                viewModel.effects.collect { effect ->
                    when (effect) {

                        is ChangePasswordViewModel.Effect.Error -> {
                            // A null or empty message falls back to the light network-error
                            // notice.
                            effect.message
                                ?.takeIf { it.isNotEmpty() }
                                ?.let { message ->
                                    noticeInteractor.showNoticeWithTitleRes(requireActivity(), R.string.error_title, message)
                                }
                                ?: run { noticeInteractor.showNetworkErrorLight(requireActivity()) }
                        }
                        is ChangePasswordViewModel.Effect.GoToForgotPassword -> {
                            // Without a router, this effect is dropped and collection moves on to
                            // the next effect.
                            val nav = navigationRouter ?: return@collect
                            nav.navigateTo(ForgotPasswordFragment.Route(effect.email))
                        }
                    }
                }
            }
        }
    }
}
