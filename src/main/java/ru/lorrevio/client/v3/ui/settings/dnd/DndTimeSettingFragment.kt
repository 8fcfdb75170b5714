/*
 * Shows a Compose screen for choosing the "do not disturb" period and connects it to
 * DndTimeSettingViewModel. The screen draws from the view model's state flow and sends edits to
 * updateFrom and updateTo, and saving to setDndPeriod. One-off effects from effectFlow are handled
 * separately. Close posts a fragment result and navigates back, while ShowError shows a network
 * error notice. Route creates the fragment with clear-top navigation named after its own tag.
 */
package ru.lorrevio.client.v3.ui.settings.dnd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import javax.inject.Inject
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.utils.CollectEvent
import ru.lorrevio.client.v3.ui.common.compose.utils.composeView
import ru.lorrevio.client.v3.ui.common.insets.Insets
import ru.lorrevio.client.v3.ui.common.insets.InsetsStrategy
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType
import ru.lorrevio.client.v3.ui.navigation.setFragmentResult
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor

/**
 * Фрагмент настройки периода "не беспокоить".
 */
class DndTimeSettingFragment : MvpFragment() {

    /**
     * Read only when a ShowError effect arrives; as a lateinit property it must be injected by
     * then, or access throws.
     */
    @Inject
    lateinit var noticeInteractor: NoticeInteractor

    /**
     * Resolved on first use, which happens inside the composed content, so extractViewModel runs
     * only after the view is being built.
     */
    private val viewModel: DndTimeSettingViewModel by lazy {
        extractViewModel(DndTimeSettingViewModel::class.java)
    }

    /**
     * Computed once when the fragment is constructed, then returned by every insetsStrategy read.
     */
    private val defaultInsetsStrategy: InsetsStrategy? = Insets.defaultStrategy()

    override fun isEdgeToEdgeEnabled(): Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeView {
        // collectAsState recomposes the screen each time the state flow emits a new value.
        val state = viewModel.state.collectAsState().value
        DndTimeSettingScreen(
            state = state,
            onFromValueChange = viewModel::updateFrom,
            onToValueChange = viewModel::updateTo,
            onSave = viewModel::setDndPeriod
        )

        // Effects are collected in the same composition, so they are handled only while this
        // content is composed.
        ObserveEffect()
    }

    @Composable
    private fun ObserveEffect() {
        CollectEvent(viewModel.effectFlow) {
            when (it) {
                DndTimeSettingViewModel.Effect.Close -> close()
                // requireActivity throws if the fragment is no longer attached when the effect
                // arrives.
                DndTimeSettingViewModel.Effect.ShowError -> noticeInteractor.showNetworkErrorLight(requireActivity())
            }
        }
    }

    override val insetsStrategy: InsetsStrategy? get() {
        return defaultInsetsStrategy
    }

    class Route : FragmentRoute() {

        private val clearTopNavigation = NavigationType.ClearTop(
            backStackName = FragmentTag.SETTING_DND_TIME
        )

        /**
         * The screen takes no arguments.
         */
        override val arguments: Nothing? = null

        override val navigationType = clearTopNavigation

        override fun createFragment(): DndTimeSettingFragment {
            return DndTimeSettingFragment()
        }
    }

    /**
     * The result is posted before leaving, so a listener for DND_PERIOD_SETTING_DONE receives an
     * empty bundle.
     */
    private fun close() {
        // Результат
        setFragmentResult(
            requestKey = FragmentResultCode.DND_PERIOD_SETTING_DONE,
            result = bundleOf()
        )

        // Выходим из экрана
        navigateBack()
    }
}
