/*
 * Shows the payment settings screen in Compose, drawn from the view model's state, and passes the
 * user's actions to that view model: deleting payment details, tapping a subscription and
 * refreshing. Effects from the view model are collected alongside the content, and a
 * deactivate-subscription effect opens that screen. A PAYMENTS_UPDATED fragment result makes the
 * view model reload. Route builds this fragment with no arguments.
 */
package ru.lorrevio.client.v3.ui.settings.payments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.v2.network.api.data.ISubscriptionService
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.utils.CollectEvent
import ru.lorrevio.client.v3.ui.common.compose.utils.composeView
import ru.lorrevio.client.v3.ui.common.insets.Insets
import ru.lorrevio.client.v3.ui.common.insets.InsetsStrategy
import ru.lorrevio.client.v3.ui.navigation.observeFragmentResult
import ru.lorrevio.client.v3.ui.navigation.route.FragmentIntentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType
import ru.lorrevio.client.v3.ui.settings.payments.deactivate_subscription.DeactivateSubscriptionFragment

class SettingsPaymentsFragment : MvpFragment() {

    /**
     * Lazy, so extractViewModel runs on first access, whether that comes from composition or from
     * the result callback, not when the fragment is constructed.
     */
    private val viewModel: SettingsPaymentsViewModel by lazy {
        extractViewModel(SettingsPaymentsViewModel::class.java)
    }

    override val insetsStrategy = Insets.defaultStrategy()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = composeView {
        SettingsPaymentsContent()
    }

    override fun isEdgeToEdgeEnabled(): Boolean = true

    @Composable
    private fun SettingsPaymentsContent() {
        // collectAsState recomposes the screen with each new state the view model emits.
        val viewState by viewModel.state.collectAsState()

        SettingsPaymentsScreen(
            state = viewState,
            onPaymentDetailsDelete = viewModel::onPaymentDetailsDelete,
            onSubscriptionClicked = viewModel::onSubscriptionClicked,
            onRefresh = viewModel::reloadData
        )

        // Effects are collected only while this content is in composition, since the collector
        // lives in the same composable tree.
        ObserveEffect()
    }

    @Composable
    private fun ObserveEffect() {
        CollectEvent(viewModel.effects) { effect ->
            when (effect) {
                is SettingsPaymentsViewModel.Effect.DeactivateSubscription -> {
                    navigateToDeactivateSubscription(effect.service)
                }
            }
        }
    }

    private fun navigateToDeactivateSubscription(subscription: ISubscriptionService) {
        // With no router attached, the effect is dropped and nothing is shown.
        val router = navigationRouter ?: return

        // The destination gets only the subscription's type, cancelability and cancellation
        // instruction, not the service object itself.
        router.navigateTo(
            DeactivateSubscriptionFragment.Route(
                type = subscription.subscriptionType,
                isCancelable = subscription.isCancelable,
                cancellationInstruction = subscription.cancellationInstruction
            )
        )
    }

    private fun onFragmentResult() {
        viewModel.reloadData()
    }

    /**
     * The listener is registered in onCreate with this fragment as owner, before any view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reload the payments data whenever the result is delivered
        observeFragmentResult(FragmentResultCode.PAYMENTS_UPDATED, this) { _, _ ->
            onFragmentResult()
        }
    }

    class Route : FragmentIntentRoute() {
        override val navigationType = NavigationType.ClearTop(FragmentTag.SETTINGS_PAYMENTS)

        override val uri: NavigationUri.PaymentsSettings get() = NavigationUri.PaymentsSettings
        override fun createFragment(): SettingsPaymentsFragment = SettingsPaymentsFragment()
        /**
         * No arguments are needed, because everything the screen shows comes from the view model.
         */
        override val arguments: Nothing? get() = null
    }
}
