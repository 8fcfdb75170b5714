/*
 * Android fragment that shows a gift showcase for one recipient. Route puts the recipient id,
 * stop-chat text and starting gift id into the argument bundle through the BundleOptions
 * extensions, and builds the matching navigation URI. On attach, the fragment reads those values
 * back and starts its view model with them. Rendering passes the view-model state and its
 * screen-event handler to GiftsShowcaseScreen.
 */
package ru.lorrevio.client.v3.ui.gifts

import android.content.Context
import android.os.Bundle

import androidx.compose.runtime.Composable

import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.R
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.core_module.products.showcase.gift.IGift
import ru.lorrevio.client.core_module.products.showcase.gift.IGiftOrderPayload
import ru.lorrevio.client.core_module.products.showcase.gift.IGiftsShowcase
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.domain.interactors.GlobalScreenEventInteractor
import ru.lorrevio.client.v3.extension.delegate.bundle.BundleExtra
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Int
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Long
import ru.lorrevio.client.v3.extension.delegate.bundle.base.String
import ru.lorrevio.client.v3.ui.common.VMScope
import ru.lorrevio.client.v3.ui.common.compose.component.showcase.gift.GiftsShowcaseState
import ru.lorrevio.client.v3.ui.sales.AdvancedDecor
import ru.lorrevio.client.v3.ui.sales.BaseShowcaseFragment
import ru.lorrevio.client.v3.ui.sales.ShowcaseFragmentDelegate
import ru.lorrevio.client.v3.ui.sales.ShowcaseViewState

class GiftsShowcaseFragment : BaseShowcaseFragment<IGift, IGiftsShowcase, IGiftOrderPayload, GiftsShowcaseState>() {
    /**
     * These bundle accessors are extension properties declared inside this object, so they work
     * only inside a with(BundleOptions) block, as in Route.arguments and onAttach.
     */
    object BundleOptions {
        // Falls back to -1 when no recipient id is stored
        var Bundle.bndlRecipientId: Long by BundleExtra.Long(defaultValue = -1L)
        var Bundle.bndlStopChatText: String? by BundleExtra.String()
        var Bundle.bndlGiftId: Int? by BundleExtra.Int()
    }

    class Route(
        private val recipientId: Long,
        eventSource: CoubstatFromEvent,
        private val salesCaller: SalesCaller,
        private val stopChatText: String?,
        private val startingGiftId: Int?,
    ) : ShowcaseFragmentDelegate.BaseShowcaseRoute(eventSource, salesCaller) {

        /**
         * Each access takes the base route's bundle and adds the three gift-specific keys on top
         * of it; onAttach reads these same keys back.
         */
        override val arguments: Bundle get() {
            return super.arguments.apply {
                with(BundleOptions) {
                    bndlRecipientId = recipientId
                    bndlStopChatText = stopChatText
                    bndlGiftId = startingGiftId
                }
            }
        }

        /**
         * Rebuilt on every access from the same constructor values that go into arguments.
         */
        override val uri: NavigationUri.GiftsShowcase
            get() = NavigationUri.GiftsShowcase(
                recipientId, eventSource, salesCaller, stopChatText, startingGiftId,
            )

        override fun createFragment(): GiftsShowcaseFragment = GiftsShowcaseFragment()
    }

    /**
     * Created lazily on first use, which here is in onAttach.
     */
    override val viewModel: GiftsShowcaseViewModel by lazy {
        getViewModel(GiftsShowcaseViewModel::class.java, VMScope.OWN)
    }
    override val resultCode: String = FragmentResultCode.giftShowcase
    override val showcaseType = GlobalScreenEventInteractor.ShowcaseType.GIFT

    @Composable
    override fun renderState(state: ShowcaseViewState<GiftsShowcaseState>) {
        // Screen events go straight to the view model through the bound handleScreenEvent
        // reference.
        GiftsShowcaseScreen(state, viewModel::handleScreenEvent)
    }

    /**
     * A getter, so both texts are read from resources again each time it is accessed.
     */
    override val advancedDecor: AdvancedDecor get() = AdvancedDecor(
        getString(R.string.gift_showcase_activity_title),
        getString(R.string.gift_showcase_send_button),
    )

    override fun handleShowcaseAction(actionId: Int) = Unit

    override fun onAttach(context: Context) {
        super.onAttach(context)
        with(viewModel) {
            with(BundleOptions) {
                // The elvis return fires only when arguments is null, because bndlRecipientId
                // itself falls back to -1; in that case start is never called. Example: a bundle
                // without the recipient id still starts with userId -1.
                start(
                    userId = arguments?.bndlRecipientId ?: return,
                    startingGiftId = arguments?.bndlGiftId,
                    stopChatMessage = arguments?.bndlStopChatText,
                    stateRegistryOwner = this@GiftsShowcaseFragment,
                    caller = showcaseDelegate.caller,
                    coubstatFromEvent = showcaseDelegate.eventSource,
                )
            }
        }
    }
}
