/*
 * Turns side effects from the inline super-like view model into screen navigation, and feeds
 * fragment results back to that view model as events. It listens for the advanced-payment and
 * confirmation result keys on the host fragment's view lifecycle, so it must be constructed after
 * the fragment's view exists. Each navigation prefers the fragment router and falls back to
 * showing a dialog through the fragment navigator. Every dependency is held weakly, so calls made
 * after the host is collected do nothing.
 */
package ru.lorrevio.client.core_module.products.viewmodel

import android.os.Bundle
import java.lang.ref.WeakReference
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.R
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.navigation.FragmentNavigator
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.navigation.observeFragmentResult
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRouter
import ru.lorrevio.client.v3.ui.sales.AdvancedPaymentsFragment
import ru.lorrevio.client.v3.ui.sales.ShowcaseFragmentDelegate
import ru.lorrevio.client.v3.ui.superlike.SuperLikeShowcaseFragment

class InlineSuperLikePaymentNavigator(
    fragment: MvpFragment,
    fragmentRouter: FragmentRouter?,
    fragmentNavigator: FragmentNavigator,
    navigator: Navigator,
    inlineSuperLikePaymentViewModel: InlineSuperLikePaymentViewModel,
    private val superlikeOrderSource: Int,
    private val salesCaller: SalesCaller?,
    private val coubstatFromEvent: CoubstatFromEvent
) {
    /**
     * Weak references keep this navigator from holding the fragment or the navigators alive; each
     * use re-reads them and tolerates null.
     */
    private val fragmentRef = WeakReference(fragment)
    private val navigatorRef = WeakReference(navigator)
    private val routerRef = WeakReference(fragmentRouter)
    private val fragmentNavigatorRef = WeakReference(fragmentNavigator)

    init {
        // Registration uses viewLifecycleOwner, which Android only provides once the fragment's
        // view has been created.
        val requestKeyAdvancedPaymentResult = FragmentResultCode.advancedPaymentKey()
        fragment.observeFragmentResult(
            requestKeyAdvancedPaymentResult,
            fragment.viewLifecycleOwner
        ) { requestKey, bundle ->
            onAdvancedPaymentResult(inlineSuperLikePaymentViewModel, requestKey,  bundle)
        }

        val requestKeyConfirmationResult = FragmentResultCode.confirmationKey()
        fragment.observeFragmentResult(
            requestKeyConfirmationResult,
            fragment.viewLifecycleOwner
        ) { requestKey, bundle ->
            onConfirmationResult(inlineSuperLikePaymentViewModel, requestKey,  bundle)
        }
    }

    fun handleSideEffect(sideEffect: InlineSuperLikePaymentSideEffect) {
        when (sideEffect) {
            is InlineSuperLikePaymentSideEffect.OpenAdvancedPaymentScreen -> openAdvancedPaymentScreen(sideEffect.orderId, sideEffect.orderId, sideEffect.amount)
            is InlineSuperLikePaymentSideEffect.OpenChat -> openChat(sideEffect.userId)
            is InlineSuperLikePaymentSideEffect.OpenSuperLikeDialog -> openSuperLikeDialog(sideEffect.userId, sideEffect.photoId)
            is InlineSuperLikePaymentSideEffect.HandlePendingPayment -> { }
            InlineSuperLikePaymentSideEffect.HandleSuccessfulPayment -> { }
        }
    }

    /**
     * Both branches build the same route with inline mode on: the router branch navigates to it,
     * and the fallback shows it as a tagged dialog.
     */
    fun openSuperLikeDialog(userId: Long, photoId: Long?) {
        val localRouter = routerRef.get()

        if (localRouter != null) {
            localRouter.navigateTo(
                SuperLikeShowcaseFragment.Route(
                    userId = userId,
                    photoId = photoId,
                    source = superlikeOrderSource,
                    caller = salesCaller,
                    eventSource = coubstatFromEvent,
                    supportsInlineMode = true
                )
            )
        } else {
            // If neither the router nor the fragment navigator is still alive, nothing is shown.
            fragmentNavigatorRef.get()?.showDialog(FragmentTag.superLikeShowcaseTag) {
                SuperLikeShowcaseFragment.Route(
                    userId = userId,
                    photoId = photoId,
                    source = superlikeOrderSource,
                    caller = salesCaller,
                    eventSource = coubstatFromEvent,
                    supportsInlineMode = true
                ).buildFragment() as SuperLikeShowcaseFragment
            }
        }
    }

    fun openAdvancedPaymentScreen(orderId: String, serviceId: String, amount: Long) {
        // Both labels come from the fragment's resources, so the method returns without navigating
        // once the fragment has been collected.
        val title = fragmentRef.get()?.getString(R.string.superlike_advanced_screen_title) ?: return
        val payButton = fragmentRef.get()?.getString(R.string.button_buy) ?: return


        val localRouter = routerRef.get()
        val localFragNavigator = fragmentNavigatorRef.get()
        // The dialog fallback passes the same values positionally, and renewable is false in both
        // paths.
        if (localRouter != null) {
            localRouter.navigateTo(
                AdvancedPaymentsFragment.Route(
                    orderId = orderId,
                    service = serviceId,
                    productVolume = amount,
                    title = title,
                    action = payButton,
                    renewable = false
                )
            )
        } else if (localFragNavigator != null) {
            localFragNavigator.showDialog(AdvancedPaymentsFragment.TAG) {
                AdvancedPaymentsFragment.newInstance(orderId, serviceId, amount, title, payButton, false)
            }
        }
    }

    /**
     * Needs both the fragment and the navigator to still be alive; otherwise no chat is opened.
     */
    fun openChat(userId: Long) {
        fragmentRef.get()?.let { navigatorRef.get()?.openChat(it, userId) }
    }

    /**
     * These helpers take the view model as an argument, so the result lambdas registered in init
     * capture only the view model and not this navigator.
     */
    private companion object {
        private fun onConfirmationResult(inlineSuperLikePaymentViewModel: InlineSuperLikePaymentViewModel, requestKey: String, bundle: Bundle) {
            // Reads success, issue and amount through the showcase delegate's bundle extensions
            // and forwards them as a ConfirmationResult event.
            val event = with(ShowcaseFragmentDelegate.BundleResult) {
                InlineSuperLikePaymentEvent.ConfirmationResult(
                    success = bundle.bndlSuccess,
                    issue = bundle.bndlIssue,
                    amount = bundle.bndlAmount
                )
            }
            inlineSuperLikePaymentViewModel.handleEvent(event)
        }

        private fun onAdvancedPaymentResult(inlineSuperLikePaymentViewModel: InlineSuperLikePaymentViewModel, requestKey: String, bundle: Bundle) {
            // NavigatorPaymentResult reads every field when it is constructed, so the event
            // carries a snapshot of the bundle.
            val paymentResult = NavigatorPaymentResult(AdvancedPaymentsFragment.BundleResult, bundle)
            val event = InlineSuperLikePaymentEvent.AdvancedPaymentResult(paymentResult)
            inlineSuperLikePaymentViewModel.handleEvent(event)
        }
    }
}
