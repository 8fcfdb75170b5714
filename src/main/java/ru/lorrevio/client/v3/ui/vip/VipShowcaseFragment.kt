/*
 * Shows the VIP paywall as a Compose screen. A Route packs its options into the argument bundle
 * through the BundleOptions delegates, and onAttach reads them back and hands them to the view
 * model's openShowcase. renderState draws the state and turns view-model side effects into
 * navigation to the super-like showcase, user agreement or offer terms. A result listener on the
 * super-like showcase closes this screen after a successful or pending payment, and onDestroy asks
 * the trial promo interactor to check the profile.
 */
package ru.lorrevio.client.v3.ui.vip

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import javax.inject.Inject
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.R
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.navigation.FragmentNavigator
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.domain.interactors.GlobalScreenEventInteractor
import ru.lorrevio.client.v3.domain.interactors.ShowVipTrialPromoInteractor
import ru.lorrevio.client.v3.extension.delegate.bundle.BundleExtra
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Boolean
import ru.lorrevio.client.v3.mvp.sales.model.IAdvancedPaymentResultViewModel
import ru.lorrevio.client.v3.mvp.sales.view.ResultNotices
import ru.lorrevio.client.v3.ui.common.VMScope
import ru.lorrevio.client.v3.ui.sales.AdvancedDecor
import ru.lorrevio.client.v3.ui.sales.BaseShowcaseFragment
import ru.lorrevio.client.v3.ui.sales.ShowcaseFragmentDelegate
import ru.lorrevio.client.v3.ui.sales.ShowcaseViewState
import ru.lorrevio.client.v3.ui.sales.setResultListener
import ru.lorrevio.client.v3.ui.superlike.SuperLikeRedirection
import ru.lorrevio.client.v3.ui.superlike.SuperLikeShowcaseFragment
import ru.lorrevio.client.core_module.products.showcase.vip.IVipSubscriptionProduct
import ru.lorrevio.client.core_module.products.showcase.vip.IVipSubscriptionShowcase
import ru.lorrevio.client.core_module.products.showcase.vip.VipSubscriptionPayload
import ru.lorrevio.client.v3.ui.common.compose.component.showcase.vip.VipShowcaseState

/**
 * Фрагмент с описанием аккаунтов VIP, пэйволл
 *
 * См. [BundleOptions]
 */
class VipShowcaseFragment : BaseShowcaseFragment<IVipSubscriptionProduct, IVipSubscriptionShowcase, VipSubscriptionPayload, VipShowcaseState>() {

    /**
     * Must be injected before onDestroy, which calls it unconditionally.
     */
    @Inject
    lateinit var trialVipPromoInteractor: ShowVipTrialPromoInteractor

    /**
     * Assigned in onViewCreated and used only as the fallback in openSuperLike, so that path needs
     * the view to have been created first.
     */
    private lateinit var fragmentNavigator: FragmentNavigator

    /**
     * Created on first access and reused afterwards; onAttach touches it first whenever arguments
     * are present.
     */
    override val viewModel: VipShowcaseViewModel by lazy {
        getViewModel(VipShowcaseViewModel::class.java, VMScope.OWN)
    }

    override val resultCode: String = FragmentResultCode.VIP_SHOWCASE

    override val showcaseType: GlobalScreenEventInteractor.ShowcaseType =
        GlobalScreenEventInteractor.ShowcaseType.VIP

    /**
     * Built anew on every read from string resources, so it can only be read while the fragment is
     * attached to a context.
     */
    override val advancedDecor: AdvancedDecor
        get() = AdvancedDecor(
            title = getString(R.string.vip_activity_title_vip_disabled),
            action = getString(R.string.showcase_buy_vip_button_title),
        )

    @Composable
    override fun renderState(state: ShowcaseViewState<VipShowcaseState>) {
        // User events go straight to the view model; this screen only reacts to the side effects
        // collected below.
        VipShowcaseScreen(
            viewState = state,
            onEvent = viewModel::onEvent,
        )

        // Keyed on Unit, so collection starts once when the content enters composition, survives
        // recompositions and is cancelled when it leaves.
        LaunchedEffect(Unit) {
            viewModel.getSideEffects().collect { sideEffect ->
                logTrace("SideEffect: $sideEffect")

                when (sideEffect) {
                    is VipShowcaseSideEffect.OpenSuperLike -> {
                        openSuperLike(userId = sideEffect.userId, photoId = sideEffect.photoId)
                    }
                    VipShowcaseSideEffect.OpenUserAgreement -> openUserAgreement()
                    VipShowcaseSideEffect.OpenOfferRules -> openOfferRules()
                }
            }
        }
    }

    override fun handleShowcaseAction(type: Int) {
        // не используется
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Without arguments openShowcase is never called; with them, absent entries read as
        // DIRECT, true, null and null.
        arguments?.let {
            with(BundleOptions) {
                viewModel.openShowcase(
                    stateRegistryOwner = this@VipShowcaseFragment,
                    openedFrom = it.bndlOpenedFrom,
                    promoAutoScroll = it.bndlPromoAutoScroll,
                    superLikeRedirection = it.bndlSuperLike,
                    stopChat = it.bndlStopChat,
                    caller = showcaseDelegate.caller,
                    coubstatFromEvent = showcaseDelegate.eventSource
                )
            }
        }
    }

    override fun onDestroy() {
        // Runs before super.onDestroy, while the injected interactor is still usable.
        trialVipPromoInteractor.checkProfileAndShow(false)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Targets the parent fragment manager and this fragment's container, so the fallback
        // dialog is shown beside this fragment rather than inside it.
        fragmentNavigator = FragmentNavigator(parentFragmentManager, getContainerId())
        val resultKey = FragmentResultCode.SUPER_LIKE_SHOWCASE
        // Tied to the view lifecycle, so the listener stops when the view is destroyed and is
        // registered again with each new view.
        setResultListener(resultKey, viewLifecycleOwner) { success, resultReason ->
            handlePaymentResult(success, resultReason)
        }
    }

    private fun handlePaymentResult(success: Boolean, resultReason: IAdvancedPaymentResultViewModel.Issue?) {
        logTrace("Super like result success: $success")

        // A failed payment ends here unless its reason is PendingPayment, which is treated like
        // success: failure with PendingPayment closes both screens, while failure with any other
        // reason keeps both open.
        if (success.not()) {
            if (resultReason is IAdvancedPaymentResultViewModel.Issue.PendingPayment) {
                // continue at PendingPayment
            } else {
                return
            }
        }

        // Pops back to before the super-like showcase, then closes this screen too.
        navigationRouter?.goBackToBefore(FragmentTag.SUPER_LIKE_SHOWCASE)

        navigateBack()
    }

    private fun openSuperLike(userId: Long, photoId: Long) {
        // The dialog fallback runs when navigationRouter is null or navigateTo yields null; both
        // paths build the same route with the same caller and event source.
        navigationRouter?.navigateTo(
            SuperLikeShowcaseFragment.Route(
                userId = userId,
                photoId = photoId,
                source = 2,
                caller = showcaseDelegate.caller,
                eventSource = showcaseDelegate.eventSource
            )
        ) ?: fragmentNavigator.showDialog(FragmentTag.SUPER_LIKE_SHOWCASE) {
            SuperLikeShowcaseFragment.Route(
                userId = userId,
                photoId = photoId,
                source = 2,
                caller = showcaseDelegate.caller,
                eventSource = showcaseDelegate.eventSource
            ).buildFragment() as SuperLikeShowcaseFragment
        }
    }

    private fun openUserAgreement() {
        navigator.openUserAgreement(this)
    }

    private fun openOfferRules() {
        navigator.openOfferTerms(this)
    }

    // region Nav-transfer

    object BundleOptions {
        /**
         * None of these delegates has a key or prefix, so each key comes from the owning class
         * name or the property name.
         */
        var Bundle.bndlOpenedFrom by ParcelableOpeningPlaceDelegate(defaultValue = VipOpeningPlace.DIRECT)
        var Bundle.bndlStopChat by ParcelableStopChatDelegate()
        /**
         * A missing flag reads as true.
         */
        var Bundle.bndlPromoAutoScroll by BundleExtra.Boolean(default = true)
        var Bundle.bndlSuperLike by ParcelableSuperLikeDelegate()
    }

    /**
     * Carries the same options in two forms: the argument bundle for building the fragment and a
     * NavigationUri for deep navigation; eventSource and resultNotices go only to the base route.
     */
    class Route(
        val openedFrom: VipOpeningPlace,
        eventSource: CoubstatFromEvent,
        val salesCaller: SalesCaller,
        val promoAutoScroll: Boolean,
        val stopChat: StopChat? = null,
        val superLike: SuperLikeRedirection? = null,
        resultNotices: ResultNotices? = null,
    ) : ShowcaseFragmentDelegate.BaseShowcaseRoute(
        eventSource = eventSource,
        caller = salesCaller,
        resultNotices = resultNotices
    ) {

        override fun createFragment(): VipShowcaseFragment {
            return VipShowcaseFragment()
        }

        override val arguments: Bundle get() {
            // Each read takes a fresh base bundle and adds four entries; a null stopChat or
            // superLike writes nothing and reads back as null.
            return super.arguments.also { bundle ->
                with(BundleOptions) {
                    bundle.bndlOpenedFrom = this@Route.openedFrom
                    bundle.bndlPromoAutoScroll = this@Route.promoAutoScroll
                    bundle.bndlStopChat = this@Route.stopChat
                    bundle.bndlSuperLike = this@Route.superLike
                }
            }
        }

        /**
         * Mirrors every route field, including the base route's eventSource and resultNotices.
         */
        override val uri: NavigationUri.VipShowcase get() {
            return NavigationUri.VipShowcase(
                openedFrom = openedFrom,
                coubstatFromEvent = eventSource,
                salesCaller = salesCaller,
                promoAutoScroll = promoAutoScroll,
                stopChat = stopChat,
                superLike = superLike,
                resultNotices = resultNotices,
            )
        }
    }

    // endregion
}
