/*
 * Shows a password-restore screen built with Compose, pre-filled with an email passed through
 * fragment arguments, and reports view-model errors as notices. Rendering uses the view model's
 * state flow, and a separate coroutine collects its one-off effects while the view is started. The
 * nested Route packs the email into the arguments bundle under ARG_EMAIL, and onCreateView reads
 * it back under the same key.
 */
package ru.lorrevio.client.v3.ui.settings.forgot_password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.utils.composeView
import ru.lorrevio.client.v3.ui.common.insets.Insets
import ru.lorrevio.client.v3.ui.common.insets.InsetsStrategy
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor

class ForgotPasswordFragment : MvpFragment() {

    /**
     * Set by injection and read only in the effect handler; any read before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var noticeInteractor: NoticeInteractor

    /**
     * Lazy, so extractViewModel runs on first use, either at first composition or when effect
     * collection starts.
     */
    private val viewModel by lazy {
        extractViewModel(ForgotPasswordViewModel::class.java)
    }

    override val insetsStrategy: InsetsStrategy? = Insets.defaultStrategy()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        // State is collected only while the lifecycle is at least STARTED. A missing email
        // argument becomes an empty string. Because navigationRouter is nullable, the agree click
        // does nothing when it is null.
        return composeView {
            val state by viewModel.state.collectAsStateWithLifecycle()
            forgotPasswordScreen(
                email = arguments?.getString(ARG_EMAIL).orEmpty(),
                state = state,
                onValueChange = viewModel::onRestoreClick,
                onAgreeClick = { navigationRouter?.goBackTo(FragmentTag.backTargetTag) }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called on every view creation; the launched job is tied to the view lifecycle scope,
        // so it is cancelled when the view is destroyed.
        observeViewModel()
    }

    private fun observeViewModel(): Job =
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and relaunched each time
            // it returns there, so it never runs while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    this@ForgotPasswordFragment.viewModel.effects.collect { effect ->
                        when (effect) {
                            // Without a message a generic network error is shown
                            is ForgotPasswordViewModel.Effect.Error ->
                                if (effect.message == null || effect.message.isEmpty()) {
                                    noticeInteractor.showNetworkErrorLight(requireActivity())
                                } else {
                                    // A non-empty message is shown under the generic error title
                                    // resource.
                                    noticeInteractor.showNoticeWithTitleRes(
                                        requireActivity(),
                                        R.string.error_title,
                                        effect.message
                                    )
                                }
                        }
                    }
                }
            }
        }

    /**
     * Route for the ForgotPasswordFragment
     *
     * @param email email for restore password
     */
    class Route(
        val email: String
    ) : FragmentRoute() {

        /**
         * Opening this route clears the back stack up to clearTopTag.
         */
        override val navigationType: NavigationType.ClearTop =
            NavigationType.ClearTop(FragmentTag.clearTopTag)

        override fun createFragment() = ForgotPasswordFragment()

        /**
         * A fresh bundle is built on each read, with the key that onCreateView looks up.
         */
        override val arguments get() = bundleOf(
            ARG_EMAIL to email
        )
    }

    companion object {
        private const val ARG_EMAIL = "ARG_EMAIL"
    }
}
