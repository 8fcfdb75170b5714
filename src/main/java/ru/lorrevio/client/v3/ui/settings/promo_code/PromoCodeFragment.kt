/*
 * Hosts the promo code screen in a fragment. onCreate hands the code from the arguments bundle to
 * the view model. onCreateView renders PromoCodeScreen from the view model's UI state and routes
 * input back to it, and an effect collector leaves the screen after activation. Route builds the
 * fragment and packs the code under ARG_PROMO_CODE, which is exactly the key onCreate reads.
 */
package ru.lorrevio.client.v3.ui.settings.promo_code

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.utils.CollectEvent
import ru.lorrevio.client.v3.ui.common.compose.utils.composeView
import ru.lorrevio.client.v3.ui.common.insets.Insets
import ru.lorrevio.client.v3.ui.common.insets.InsetsStrategy
import ru.lorrevio.client.v3.ui.navigation.route.FragmentIntentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType

class PromoCodeFragment : MvpFragment() {

    /**
     * Computed once per fragment instance and returned by insetsStrategy on every read.
     */
    private val strategy: InsetsStrategy? = Insets.defaultStrategy()

    /**
     * Lazy, so the view model is first obtained in onCreate, which touches it before any view
     * exists.
     */
    private val viewModel by lazy {
        extractViewModel(PromoCodeViewModel::class.java)
    }

    @Composable
    private fun ObserveEffect() {
        CollectEvent(viewModel.effects) { effect ->
            when (effect) {
                is PromoCodeViewModel.Effect.PromoCodeActivated -> {
                    // A successful activation closes this screen via navigateBack.
                    navigateBack()
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = composeView {
        val state by viewModel.uiState.collectAsState()
        PromoCodeScreen(
            uiState = state,
            onActivationClicked = viewModel::onActivationClicked,
            onPromoCodeChanged = viewModel::updatePromoCode
        )
        // Called inside the composition, so effects are collected for as long as this content
        // stays composed.
        ObserveEffect()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if no bundle was set; the code itself may be null, since Route
        // accepts String?, and is passed on unchanged.
        val promoCode = requireArguments().getString(ARG_PROMO_CODE)
        viewModel.onPromoCodeEntered(promoCode)
    }

    override val insetsStrategy: InsetsStrategy? get() = strategy

    class Route(val promoCode: String?) : FragmentIntentRoute() {
        override fun createFragment() = PromoCodeFragment()

        override val arguments: Bundle
            get() = Bundle().apply {
                putString(ARG_PROMO_CODE, promoCode)
            }

        override val uri
            get() = NavigationUri.PromoCode(promoCode)

        override val navigationType = NavigationType.ClearTop(FragmentTag.promoCode)
    }

    companion object {
        private const val ARG_PROMO_CODE = "ARG_PROMO_CODE"
    }
}
