/*
 * Shows the sticker picker as a fully expanded Compose bottom sheet and hands the chosen sticker
 * back to whoever opened it. Route builds the fragment's arguments with the open source.
 * ScreenBody renders StickersViewModel state and passes each selection to the view model along
 * with that source. The view model answers through effects that either open the VIP showcase or
 * send a fragment result carrying the sticker id and then dismiss the sheet. BundleOptions
 * supplies the typed Bundle properties used for both the arguments and the result.
 */
package ru.lorrevio.client.v3.ui.chat.sticker

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.extension.delegate.bundle.BundleExtra
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Serializable
import ru.lorrevio.client.v3.ui.chat.sticker.StickerOpenSource
import ru.lorrevio.client.v3.ui.common.VMScope
import ru.lorrevio.client.v3.ui.common.compose.ComposeBottomSheetDialogFragment
import ru.lorrevio.client.v3.ui.common.compose.utils.CollectEvent
import ru.lorrevio.client.v3.ui.navigation.sendFragmentResult
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType
import ru.lorrevio.client.v3.ui.vip.VipOpeningPlace

class StickersBottomSheetFragment : ComposeBottomSheetDialogFragment() {

    /**
     * These are Bundle extension properties backed by BundleExtra.Serializable delegates, so they
     * are only reachable inside with(BundleOptions); an absent entry reads back as null.
     */
    object BundleOptions {
        var Bundle.openSource: StickerOpenSource? by BundleExtra.Serializable()

        var Bundle.stickerId: Int? by BundleExtra.Serializable()
    }

    @Inject
    lateinit var navigator: Navigator

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Configure the bottom sheet behavior of the dialog
        dialog?.let {
            (it as BottomSheetDialog).apply {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // Skipping the collapsed state means a swipe down hides the sheet instead of
                // stopping at the peek height.
                behavior.skipCollapsed = true
                behavior.isFitToContents = true
            }
        }
    }

    class Route(private val source: StickerOpenSource) : FragmentRoute() {

        override val navigationType: NavigationType.TransparentDialog =
            NavigationType.TransparentDialog(FragmentTag.stickers)

        /**
         * A getter, so each read builds a fresh Bundle; only openSource is set here, and stickerId
         * is left for the result bundle.
         */
        override val arguments: Bundle
            get() = Bundle().also {
                with(BundleOptions) { it.openSource = source }
            }

        override fun createFragment(): Fragment {
            return StickersBottomSheetFragment()
        }
    }

    private val viewModel : StickersViewModel by lazy {
        getViewModel(StickersViewModel::class.java, VMScope.OWN)
    }

    @Composable
    override fun ScreenBody() {
        // collectAsStateWithLifecycle recomposes the screen on each new state while the lifecycle
        // is active.
        val state = viewModel.state.collectAsStateWithLifecycle().value

        // requireArguments throws if the fragment has no arguments; openSource itself may still be
        // null if the key was never written.
        StickersScreen(state = state , onSelected = {
            viewModel.onSendSticker(it, with(BundleOptions) { requireArguments().openSource })
        }, onRefresh = viewModel::refresh)

        ObserveEffect()

    }

    @Composable
    private fun ObserveEffect() {
        CollectEvent(viewModel.effects) {
            // The when covers both Effect cases that the view model can emit here.
            when(it) {
                is StickersViewModel.Effect.OpenVip -> {
                    openVip(it.event, it.caller)
                }
                is StickersViewModel.Effect.SendResult -> {
                    sendResult(it.stickerId)
                }
            }
        }
    }

    private fun openVip(event: CoubstatFromEvent, caller: SalesCaller) {
        navigator.openVipShowcase(this, VipOpeningPlace.STICKERS, eventSource = event, caller = caller)
    }

    /**
     * The result is sent under stickerSelected before dismiss, so the sheet closes only after the
     * caller has been given the chosen id.
     */
    fun sendResult(selectedStickerId: Int) {
        sendFragmentResult(
            resultCode = FragmentResultCode.stickerSelected,
            bundle = Bundle().also {
                with(BundleOptions) { it.stickerId = selectedStickerId }
            }
        )
        dismiss()
    }

}
