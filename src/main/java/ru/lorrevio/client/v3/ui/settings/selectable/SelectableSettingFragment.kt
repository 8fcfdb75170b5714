/*
 * Hosts a settings screen where the user picks one value for a setting category, drawn with
 * Compose from the view model's state flow. The Route stores the category in the fragment
 * arguments, and onCreate passes them to the view model before any state is collected. The view
 * model's one-shot effects drive navigation: finishing, opening the VIP showcase, opening the DND
 * period picker, or showing a disable-reason sheet. A result from the DND period picker comes back
 * as a selection of the period mode, and closing through closeFragment or the Finish effect posts
 * an empty result to the caller.
 */
package ru.lorrevio.client.v3.ui.settings.selectable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import javax.inject.Inject
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.core_module.settings.SettingCategory
import ru.lorrevio.client.model.api.graphql.settings.DndMode
import ru.lorrevio.client.navigation.FragmentNavigator
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.utils.CollectEvent
import ru.lorrevio.client.v3.ui.common.compose.utils.composeView
import ru.lorrevio.client.v3.ui.common.insets.Insets
import ru.lorrevio.client.v3.ui.common.insets.InsetsStrategy
import ru.lorrevio.client.v3.ui.navigation.route.FragmentIntentRoute
import ru.lorrevio.client.v3.ui.navigation.setFragmentResult
import ru.lorrevio.client.v3.ui.navigation.observeFragmentResult
import ru.lorrevio.client.v3.ui.settings.dnd.DndTimeSettingFragment
import ru.lorrevio.client.v3.ui.settings.selectable.disable_reason.DisableReasonBottomSheetFragment

class SelectableSettingFragment : MvpFragment() {

    // put category to args
    class Route(private val settingCategory: SettingCategory) : FragmentIntentRoute() {

        /**
         * Built anew on each access from the stored category, so the URI always matches the
         * arguments.
         */
        override val uri: NavigationUri.SelectableSetting get() {
            return NavigationUri.SelectableSetting(settingCategory)
        }

        /**
         * The category goes in through the view model's own helper, so initialize reads it back
         * with the same key.
         */
        override val arguments: Bundle get() {
            return Bundle().apply {
                SelectableSettingViewModel.putSettingCategory(this, settingCategory)
            }
        }

        override fun createFragment(): SelectableSettingFragment {
            return SelectableSettingFragment()
        }
    }

    @Inject
    lateinit var navigator: Navigator

    private lateinit var fragmentNavigator: FragmentNavigator

    /**
     * Lazy, so the view model is first looked up by the initialize call in onCreate.
     */
    private val viewModel: SelectableSettingViewModel by lazy {
        extractViewModel(SelectableSettingViewModel::class.java)
    }

    /**
     * Computed once when the fragment is constructed, and the insetsStrategy getter returns this
     * same instance.
     */
    private val defaultInsetsStrategy: InsetsStrategy? = Insets.defaultStrategy()

    @Composable
    private fun ObserveEffect() {
        CollectEvent(viewModel.effects) { effect ->
            when (effect) {
                // The result is posted before navigating back, so the listener gets it even if
                // navigationRouter is null and no navigation happens.
                SelectableSettingViewModel.Effect.Finish -> {
                    finishWithResult()
                    navigationRouter?.backToOrExit(FragmentTag.settingsList)
                }
                is SelectableSettingViewModel.Effect.OpenVip ->
                    openVipScreen(effect)

                SelectableSettingViewModel.Effect.OpenPeriodSetting ->
                    openDndTimeSetting()

                is SelectableSettingViewModel.Effect.ShowDisableReasonDialog ->
                    navigationRouter?.navigateTo(DisableReasonBottomSheetFragment.Route(effect.reason))
            }
        }
    }

    override fun isEdgeToEdgeEnabled(): Boolean {
        return true
    }

    private fun openDndTimeSetting() {
        navigationRouter?.navigateTo(DndTimeSettingFragment.Route())
    }

    private fun openVipScreen(effect: SelectableSettingViewModel.Effect.OpenVip) {
        // The event name is fixed and does not depend on the setting category.
        navigator.openVipShowcase(
            startPoint = this,
            openedFrom = effect.from,
            eventSource = effect.event,
            caller = effect.caller,
            eventName = "Profile_Settings"
        )
    }

    private fun finishWithResult() {
        // The bundle is empty, so listeners learn only that the screen closed, not what was
        // chosen.
        setFragmentResult(FragmentResultCode.selectableSettingResult, bundleOf())
    }

    /**
     * The Compose back action is routed here, so back presses on the screen also post the result.
     */
    override fun closeFragment() {
        finishWithResult()
        super.closeFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, where the state flow is collected.
        viewModel.initialize(arguments)
        fragmentNavigator = FragmentNavigator(parentFragmentManager, getContainerId())
        // the DND time setting returned: switch to the period mode
        observeFragmentResult(FragmentResultCode.dndPeriodResult, asLifecycle()) { _, _ ->
            viewModel.applyValue(DndMode.PERIOD.ordinal, true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return composeView {
            // Collection pauses while the lifecycle is below STARTED, so the screen shows the
            // latest state on return.
            val state by viewModel.stateFlow().collectAsStateWithLifecycle()

            SelectableSettingsScreen(
                state = state,
                onSelect = viewModel::onSettingSelected,
                onRefresh = viewModel::restart,
                onBack = ::closeFragment
            )
            // Effects are collected only while this view is composed.
            ObserveEffect()
        }
    }

    override val insetsStrategy: InsetsStrategy? get() {
        return defaultInsetsStrategy
    }
}
