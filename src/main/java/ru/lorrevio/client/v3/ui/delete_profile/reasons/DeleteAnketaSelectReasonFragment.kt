/*
 * Shows the profile-deletion step where the user picks a reason, rendering
 * DeleteAnketaSelectReasonScreen in Compose from the view model's state. User actions flow one
 * way, as events sent to the view model. Results come back as one-off effects, which the fragment
 * turns into an error notice or into navigation to the love-story step or the last step, carrying
 * the chosen reason. The view model is created lazily on first use, and effect collection starts
 * once the view has been created.
 */
package ru.lorrevio.client.v3.ui.delete_profile.reasons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.v3.mvp.settings.model.DeleteReason
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.utils.composeViewDefault
import ru.lorrevio.client.v3.ui.delete_profile.last_step.DeleteAnketaLastStepFragment
import ru.lorrevio.client.v3.ui.delete_profile.love_story.WriteLoveStoryFragment
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor

/**
 * User selects a reason of deleting profile.
 */
class DeleteAnketaSelectReasonFragment : MvpFragment() {

    class Route : FragmentRoute() {
        /**
         * Opening this route clears the back stack down to the entry tagged for the deletion flow;
         * the fragment takes no arguments.
         */
        override val navigationType = NavigationType.ClearTop(FragmentTag.deleteProfileFlow)
        override val arguments = null

        override fun createFragment() = DeleteAnketaSelectReasonFragment()
    }

    @Inject
    lateinit var noticeInteractor: NoticeInteractor

    private val viewModel: DeleteAnketaSelectReasonViewModel by lazy {
        extractViewModel(DeleteAnketaSelectReasonViewModel::class.java)
    }

    @Composable
    private fun ColumnScope.composeContent() {
        // Collection is lifecycle-aware, so state updates stop while the lifecycle is below
        // started, and each new state recomposes the screen.
        val state = viewModel.state.collectAsStateWithLifecycle().value
        DeleteAnketaSelectReasonScreen(
            state = state,
            onReasonSelected = ::onReasonSelected,
            onCancelClick = ::closeFragment,
            onNextClick = ::onNextClicked
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return composeViewDefault {
            composeContent()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    private fun observeViewModel() {
        // Effect collection is paused while the lifecycle is below started and is launched in
        // lifecycleScope, so it ends with that scope. When navigationRouter is null, both
        // navigation effects do nothing.
        viewModel.effects
            .onEach { effect ->
                when (effect) {
                    DeleteAnketaSelectReasonViewModel.Effect.CommonError -> {
                        noticeInteractor.showNetworkErrorLight(requireActivity())
                    }

                    is DeleteAnketaSelectReasonViewModel.Effect.GoToLoveStory -> {
                        navigationRouter?.navigateTo(
                            WriteLoveStoryFragment.Route(effect.reason)
                        )
                    }

                    is DeleteAnketaSelectReasonViewModel.Effect.GoToLastStep -> {
                        navigationRouter?.navigateTo(
                            DeleteAnketaLastStepFragment.Route(effect.reason)
                        )
                    }
                }
            }
            .flowWithLifecycle(getLifecycleOwner().lifecycle)
            .launchIn(lifecycleScope)
    }

    override fun closeFragment() {
        // Cancel leaves the flow through the router using the deletion-exit tag; nothing happens
        // if the router is null.
        navigationRouter?.backToOrExit(FragmentTag.deleteProfileExit)
    }

    private fun onReasonSelected(reason: DeleteReason) {
        viewModel.onEvent(
            DeleteAnketaSelectReasonViewModel.Event.ReasonSelected(reason)
        )
    }

    private fun onNextClicked() {
        viewModel.onEvent(DeleteAnketaSelectReasonViewModel.Event.OnNextClick)
    }
}
