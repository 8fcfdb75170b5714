/*
 * Hosts the subscription-deactivation screen as a Compose view inside an MVP fragment. A caller
 * builds a Route whose arguments bundle carries the subscription type, the cancellability flag and
 * an optional instruction. onCreate reads those values back with the same keys and passes them to
 * the view model's deactivate before any view exists. The view collects the view model's state
 * into DeactivateSubscriptionScreen. A one-off SubscriptionDeactivated effect becomes a fragment
 * result for whoever opened the screen.
 */
package ru.lorrevio.client.v3.ui.settings.payments.deactivate_subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import javax.inject.Inject
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.utils.CollectEvent
import ru.lorrevio.client.v3.ui.common.compose.utils.composeView
import ru.lorrevio.client.v3.ui.common.insets.Insets
import ru.lorrevio.client.v3.ui.common.insets.InsetsStrategy
import ru.lorrevio.client.v3.ui.navigation.sendFragmentResult
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType
import ru.lorrevio.client.v3.ui.vip.VipOpeningPlace

class DeactivateSubscriptionFragment : MvpFragment() {

    @Inject
    lateinit var navigator: Navigator

    private val viewModel by lazy { extractViewModel(DeactivateSubscriptionViewModel::class.java) }

    /**
     * Holds the screen's inputs and packs them under the companion keys; the bundle is rebuilt on
     * every read of arguments.
     */
    class Route(
        private val type: String,
        private val isCancelable: Boolean,
        private val cancellationInstruction: String?,
    ) : FragmentRoute() {
        override val navigationType: NavigationType.ClearTop =
            NavigationType.ClearTop(FragmentTag.DEACTIVATE_SUBSCRIPTION_SCREEN)

        override val arguments: Bundle
            get() = bundleOf(
                ARG_SUBSCRIPTION_TYPE to type,
                ARG_IS_CANCELABLE_SUBSCRIPTION to isCancelable,
                ARG_CANCELLATION_INSTRUCTION to cancellationInstruction,
            )

        override fun createFragment() = DeactivateSubscriptionFragment()
    }

    override val insetsStrategy: InsetsStrategy? = Insets.defaultStrategy()

    override fun isEdgeToEdgeEnabled(): Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = composeView {
        // Recomposes the screen whenever the view model emits a new state.
        val state by viewModel.state.collectAsState()
        DeactivateSubscriptionScreen(
            state = state,
            onBackClick = { navigationRouter?.goBack() },
            onDeactivateClick = viewModel::unsubscribeFromVip,
            onOpenVipClick = ::openVipShowcase,
            onUrlClick = { navigator.openUrlView(this, it) },
        )
        ObserveEffect()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run here, before onCreateView, so the view model already has its inputs when the
        // screen first collects state; this call is also what first creates the lazy view model.
        receiveArguments()
    }

    @Composable
    private fun ObserveEffect() {
        CollectEvent(viewModel.effects) { effect ->
            when (effect) {
                DeactivateSubscriptionViewModel.Effect.SubscriptionDeactivated -> {
                    // Reports the deactivation to the opener with an empty bundle, so the result
                    // code alone carries the outcome.
                    sendFragmentResult(FragmentResultCode.SUBSCRIPTION_DEACTIVATED, bundleOf())
                }
            }
        }
    }

    private fun openVipShowcase() {
        navigator.openVipShowcase(
            startPoint = this,
            openedFrom = VipOpeningPlace.DIRECT,
            eventSource = CoubstatFromEvent(CoubstatEventSource.SETTINGS),
            caller = SalesCaller.SETTINGS_BILLING_VIP
        )
        // Pops this screen right after asking the navigator to open the showcase.
        navigationRouter?.goBack()
    }

    private fun receiveArguments() {
        with(viewModel) {
            requireArguments().apply {
                // Missing values fall back to the given defaults. Bundle.getString also returns
                // the default when the stored value is null, so a Route built with a null
                // instruction reaches deactivate as an empty string rather than null.
                deactivate(
                    getString(ARG_SUBSCRIPTION_TYPE, ""),
                    getBoolean(ARG_IS_CANCELABLE_SUBSCRIPTION, false),
                    getString(ARG_CANCELLATION_INSTRUCTION, "")
                )
            }
        }
    }

    companion object {
        /**
         * These keys are shared by Route.arguments and receiveArguments; changing only one side
         * makes the screen read defaults.
         */
        private const val ARG_SUBSCRIPTION_TYPE = "arg_subscription_type"
        private const val ARG_IS_CANCELABLE_SUBSCRIPTION = "arg_is_cancelable_subscription"
        private const val ARG_CANCELLATION_INSTRUCTION = "arg_cancellation_instruction"
    }
}
