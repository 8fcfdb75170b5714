/*
 * Shows a Compose screen for confirming an email address, backed by ConfirmEmailViewModel. Route
 * puts the email and its editable flag into both the fragment arguments and the navigation uri.
 * onViewCreated reads the arguments back and seeds the view model through initEmail. The
 * composable renders the view model's state, sends text edits and the confirm action to the view
 * model, and navigates back on the secondary action. Error effects from the view model are
 * collected and shown as notices.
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
import ru.lorrevio.client.v3.ui.common.compose.utils.composeView
import ru.lorrevio.client.v3.ui.common.insets.Insets
import ru.lorrevio.client.v3.ui.common.insets.InsetsStrategy
import ru.lorrevio.client.v3.ui.navigation.route.FragmentIntentSupportRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor

class ConfirmEmailFragment : MvpFragment() {

    /**
     * Both constructor values feed arguments and uri, so the screen opened from a uri gets the
     * same data as one opened through arguments.
     */
    class Route(
        private val emailValue: String,
        private val emailEditable: Boolean
    ) : FragmentIntentSupportRoute() {
        override fun createFragment() = ConfirmEmailFragment()
        override val arguments: Bundle get() = bundleOf(
            ARG_EMAIL to emailValue,
            ARG_EMAIL_EDITABLE to emailEditable
        )
        override val uri: NavigationUri
            get() = NavigationUri.EmailConfirm(
                emailValue,
                emailEditable
            )
        override val navigationType: NavigationType.ClearTop = NavigationType.ClearTop(FragmentTag.TAG)
    }

    @Inject
    lateinit var noticeInteractor: NoticeInteractor

    /**
     * Resolved on first access, which can come from composition or from onViewCreated, whichever
     * runs first.
     */
    private val viewModel: ConfirmEmailViewModel by lazy {
        extractViewModel(ConfirmEmailViewModel::class.java)
    }

    private val screenInsetsStrategy: InsetsStrategy? = Insets.defaultStrategy()

    companion object {
        // These keys must match between Route.arguments and the reads in onViewCreated.
        private const val ARG_EMAIL = "ARG_EMAIL"
        private const val ARG_EMAIL_EDITABLE = "ARG_EMAIL_EDITABLE"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = composeView {
        // Collects only while the lifecycle is at least STARTED, and recomposes the screen on each
        // new state.
        val state by viewModel.state.collectAsStateWithLifecycle()
        ConfirmEmailScreen(
            state = state,
            onEmailChanged = viewModel::onEmailChanged,
            onPrimaryAction = viewModel::confirmEmail,
            onSecondaryAction = { navigateBack() },
        )
        ObserveEffect()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments fall back to an empty email that cannot be edited.
        val email = arguments?.getString(ARG_EMAIL) ?: ""
        val isEditable = arguments?.getBoolean(ARG_EMAIL_EDITABLE) ?: false

        viewModel.initEmail(email, isEditable)
    }

    @Composable
    private fun ObserveEffect() {
        CollectEvent(viewModel.effects) { effect -> handleEffect(effect) }
    }
    
    private fun handleEffect(effect: ConfirmEmailViewModel.Effect) {
        when (effect) {
            is ConfirmEmailViewModel.Effect.Error -> {
                val message = effect.message
                // A null or empty message shows the generic network error notice; otherwise the
                // message is shown under the error_title heading.
                if (!message.isNullOrEmpty()) {
                    noticeInteractor.showNoticeWithTitleRes(
                        requireActivity(),
                        R.string.error_title,
                        message
                    )
                } else {
                    noticeInteractor.showNetworkErrorLight(requireActivity())
                }
            }
        }
    }

    /**
     * Returns the one strategy created when the fragment was constructed.
     */
    override val insetsStrategy: InsetsStrategy? get() = screenInsetsStrategy
}
