/*
 * Shows the final account-deletion step for a user with an active subscription, rendering the
 * shared last-step screen from a view model's state. The deletion reason travels through the
 * fragment's arguments as an enum ordinal, which onCreate decodes and hands to the view model.
 * Once the view exists, one-shot effects from the view model are collected: an error shows a light
 * network notice, and a successful removal navigates to the completion screen.
 */
package ru.lorrevio.client.v3.ui.delete_profile.active_subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import javax.inject.Inject
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v3.mvp.settings.model.DeleteReason
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.utils.composeView
import ru.lorrevio.client.v3.ui.delete_profile.completed.DeleteAnketaCompleteFragment
import ru.lorrevio.client.v3.ui.delete_profile.last_step.DeleteAnketaLastStepScreen
import ru.lorrevio.client.v3.ui.delete_profile.last_step.DeleteAnketaLastStepViewModel
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor

class ActiveSubscriptionFragment : MvpFragment() {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var noticeInteractor: NoticeInteractor

    /**
     * Created lazily on first access, which is the setDeleteReason call in onCreate, before the
     * composed view reads its state.
     */
    private val viewModel by lazy { extractViewModel(DeleteAnketaLastStepViewModel::class.java) }

    class Route(
        private val reason: DeleteReason,
        private val clearTop: NavigationType.ClearTop
    ) : FragmentRoute() {

        /**
         * The reason is stored as its ordinal, so a reason with ordinal 2 is written as 2 and read
         * back in onCreate as entries[2].
         */
        override val arguments: Bundle get() = bundleOf(ARG_DELETE_REASON_ORDINAL to reason.ordinal)

        override val navigationType: NavigationType.ClearTop get() = clearTop

        override fun createFragment(): ActiveSubscriptionFragment = ActiveSubscriptionFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = composeView {
        val contentState by viewModel.state.collectAsStateWithLifecycle()

        DeleteAnketaLastStepScreen(
            contentState,
            viewModel::confirmDeletion,
            ::closeFragment,
        )
    }

    /**
     * Passed to the screen as its close callback; with no navigationRouter the call does nothing.
     */
    override fun closeFragment() {
        navigationRouter?.backToOrExit(FragmentTag.backTargetTag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getInt yields 0 when the key is absent, which selects the first DeleteReason, while an
        // ordinal past the enum's size makes the lookup throw.
        val reasonOrdinal = requireArguments().getInt(ARG_DELETE_REASON_ORDINAL)
        val reason = DeleteReason.entries[reasonOrdinal]
        viewModel.setDeleteReason(reason)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Effects are collected only while the view is at least STARTED; collection is
            // cancelled on stop and restarted on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.effects.collect { effect ->
                        when (effect) {
                            DeleteAnketaLastStepViewModel.Effect.Error -> noticeInteractor.showNetworkErrorLight(requireActivity())
                            DeleteAnketaLastStepViewModel.Effect.SuccessRemoval -> navigationRouter?.navigateTo(
                                DeleteAnketaCompleteFragment.Route()
                            )
                        }
                    }
                }
            }
        }
    }

    companion object {

        private const val ARG_DELETE_REASON_ORDINAL = "arg_delete_reason_ordinal"
    }
}
