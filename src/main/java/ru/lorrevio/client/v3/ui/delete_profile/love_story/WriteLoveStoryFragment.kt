/*
 * Hosts a Compose screen in the profile-deletion flow, passing the screen's text and button
 * callbacks to WriteLoveStoryViewModel and reacting to its one-off effects. The delete reason
 * arrives as an enum ordinal in the arguments built by Route. onCreate hands it to the view model
 * before any view exists. Effects are handled only while the view is at least STARTED: an error
 * shows a light network notice, and GoToLastStep opens DeleteAnketaLastStepFragment with the
 * reason. Back navigation returns to the PROFILES entry or exits.
 */
package ru.lorrevio.client.v3.ui.delete_profile.love_story

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import javax.inject.Inject
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v3.mvp.settings.model.DeleteReason
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.utils.composeView
import ru.lorrevio.client.v3.ui.common.insets.Insets
import ru.lorrevio.client.v3.ui.common.insets.InsetsStrategy
import ru.lorrevio.client.v3.ui.delete_profile.last_step.DeleteAnketaLastStepFragment
import ru.lorrevio.client.v3.ui.delete_profile.love_story.WriteLoveStoryViewModel.Effect
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRouter
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor

class WriteLoveStoryFragment : MvpFragment() {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var noticeInteractor: NoticeInteractor

    override val insetsStrategy: InsetsStrategy? = Insets.defaultStrategy()

    /**
     * Built on first access, which is the setDeleteReason call in onCreate.
     */
    private val viewModel by lazy { extractViewModel(WriteLoveStoryViewModel::class.java) }

    class Route(val deleteReason: DeleteReason) : FragmentRoute() {
        private val clearTop = NavigationType.ClearTop(FragmentTag.WRITE_LOVE_STORY)

        override val navigationType: NavigationType.ClearTop get() = clearTop
        override val arguments: Bundle get() {
            // Only the ordinal is stored, so this relies on DeleteReason keeping its declaration
            // order; the third constant travels as 2 and is read back through entries[2].
            return bundleOf(KEY_REASON to deleteReason.ordinal)
        }
        override fun createFragment() = WriteLoveStoryFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = composeView {
        // Recomposes the screen on each new state and stops collecting while the lifecycle is
        // below STARTED.
        val state by viewModel.state.collectAsStateWithLifecycle()

        WriteLoveStoryScreen(
            state = state,
            onValueChanged = viewModel::onTextChanged,
            onShareClick = viewModel::onSaveClick,
            onCancelClick = viewModel::onCancelClick,
        )
    }

    override fun navigateBack() {
        // Without an attached router, back navigation does nothing.
        val router: FragmentRouter = navigationRouter ?: return
        router.backToOrExit(FragmentTag.PROFILES)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = requireArguments()
        // getInt yields 0 for a missing key, which selects the first reason. An ordinal outside
        // entries throws IndexOutOfBoundsException.
        viewModel.setDeleteReason(DeleteReason.entries[arguments.getInt(KEY_REASON)])
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the view lifecycle, so collection ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts on every move to STARTED and is cancelled on STOPPED, so effects
            // are not handled while the screen is in the background.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.effects.onEach { effect ->
                        when (effect) {
                            Effect.Error -> {
                                // requireActivity is reached only while the view is started.
                                noticeInteractor.showNetworkErrorLight(requireActivity())
                            }
                            is Effect.GoToLastStep -> {
                                openLastStep(effect.reason)
                            }
                        }
                    }.collect()
                }
            }
        }
    }

    private fun openLastStep(reason: DeleteReason) {
        // Same rule as navigateBack: without a router, the last step is not opened.
        val router: FragmentRouter = navigationRouter ?: return
        router.navigateTo(DeleteAnketaLastStepFragment.Route(reason))
    }

    companion object {
        /**
         * Shared by Route.arguments and onCreate, so both must use this same key.
         */
        private const val KEY_REASON = "fw243ugoij"
    }
}
