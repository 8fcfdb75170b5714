/*
 * Turns super-like purchase attempts and payment results into one-off UI side effects that a
 * screen collects from a shared flow. A click event asks the use case to try an inline super-like.
 * The status it returns becomes a success signal, a confirmation dialog or an advanced payment
 * screen. Results reported back from that dialog or screen become success or pending-payment
 * effects. Each effect is emitted from its own coroutine in viewModelScope and waits for a
 * collector before it is sent.
 */
package ru.lorrevio.client.core_module.products.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first

import ru.lorrevio.client.core_module.products.usecase.InlinePaymentStatus
import ru.lorrevio.client.core_module.products.usecase.superlike.InlineSuperLikePaymentUsecase
import ru.lorrevio.client.v2.utils.logException
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.mvp.sales.model.IAdvancedPaymentResultViewModel.Issue
import ru.lorrevio.client.v3.mvp.sales.model.IAdvancedPaymentResultViewModel.PaymentResult

class InlineSuperLikePaymentViewModel @Inject constructor(
    private val useCase: InlineSuperLikePaymentUsecase
): BaseViewModel() {
    /**
     * With default settings the flow has no replay and no buffer, so emit suspends until every
     * current collector has taken the value, and collectors that subscribe later never see it.
     */
    private val mutableSideEffects = MutableSharedFlow<InlineSuperLikePaymentSideEffect>()
    val sideEffects = mutableSideEffects.asSharedFlow()

    /**
     * Hands the owner and the nullable caller straight to the use case; this class keeps no
     * reference to either.
     */
    fun attachCaller(caller: SalesCaller?, stateRegistryOwner: SavedStateRegistryOwner) {
        useCase.bindView(stateRegistryOwner, caller)
    }

    fun handleAdvancedPaymentResult(paymentResult: PaymentResult){
        val issue = paymentResult.issue

        // Completion takes priority, so a completed result reports success whatever its issue
        // holds. When it is not completed, only a pending-payment issue produces an effect; a null
        // issue or any other kind produces nothing.
        if(paymentResult.isCompleted){
            sendSuccessSideEffect()
        }else{
            when(issue) {
                is Issue.PendingPayment -> sendPendingSideEffect(issue.url)

                else -> {}
            }
        }
    }

    fun handleConfirmationResult(isSuccess: Boolean, issue: Issue?, purchaseId: Long){
        // Follows the same rule as the advanced result: success first, then a pending-payment
        // issue, and any other issue is dropped.
        if(isSuccess){
            sendSuccessSideEffect()
        }else{
            if(issue is Issue.PendingPayment)  sendPendingSideEffect(issue.url) //todo add other states
        }
    }

    fun handleEvent(event: InlineSuperLikePaymentEvent) {
        when (event) {
            is InlineSuperLikePaymentEvent.SuperLikeClick ->
                onSuperLikeClick(
                    peerUserId = event.userId,
                    photoId = event.photoId,
                    funnelId = event.source
                )

            is InlineSuperLikePaymentEvent.AdvancedPaymentResult -> handleAdvancedPaymentResult(event.result)
            is InlineSuperLikePaymentEvent.ConfirmationResult  -> handleConfirmationResult(event.success, event.issue, event.amount)
        }
    }

    private fun sendSuccessSideEffect() {
        // Launching lets the caller return at once while the emit waits for a collector; clearing
        // the view model cancels a send that is still waiting.
        viewModelScope.launch {
            sendSideEffect(InlineSuperLikePaymentSideEffect.HandleSuccessfulPayment)
        }
    }

    private fun onSuperLikeClick(peerUserId: Long, photoId: Long?, funnelId: Int) {

        // Logs any exception thrown while trying the super-like. The coroutines that the helpers
        // below launch are separate jobs that this handler does not cover.
        val coroutineExceptionHandler = CoroutineExceptionHandler { ctx, error ->
            this.logException(error)
        }

        viewModelScope.launch(coroutineExceptionHandler) {
            val result = useCase.tryInlineSuperLike(peerUserId, photoId, funnelId)

            when (result) {
                InlinePaymentStatus.Success ->
                    sendSuccessSideEffect()

                // The dialog receives the same user and photo ids as the click, and the photo id
                // may be null.
                InlinePaymentStatus.NeedsConfirmation ->
                    showConfirmationDialog(peerUserId, photoId)

                is InlinePaymentStatus.NeedsAdvanced ->
                    showAdvancedScreen(result)

                is InlinePaymentStatus.Error ->
                    Unit //TODO handle error case
            }
        }
    }

    private fun showConfirmationDialog(peerUserId: Long, photoId: Long?) {
        viewModelScope.launch {
            sendSideEffect(
                InlineSuperLikePaymentSideEffect.OpenSuperLikeDialog(
                    userId = peerUserId,
                    photoId = photoId
                )
            )
        }
    }

    private fun showAdvancedScreen(result: InlinePaymentStatus.NeedsAdvanced) {
        viewModelScope.launch {
            sendSideEffect(
                InlineSuperLikePaymentSideEffect.OpenAdvancedPaymentScreen(result.orderId, result.serviceId, result.amount)
            )
        }
    }

    private fun sendPendingSideEffect(url: String) {
        viewModelScope.launch {
            sendSideEffect(InlineSuperLikePaymentSideEffect.HandlePendingPayment(url))
        }
    }

    // Waits until someone collects the flow so the side effect is not lost
    private suspend fun sendSideEffect(sideEffect: InlineSuperLikePaymentSideEffect) {
        // Returns at once if a collector is already subscribed, and otherwise suspends until the
        // subscriber count rises above zero.
        mutableSideEffects.subscriptionCount.first { it > 0 }
        mutableSideEffects.emit(sideEffect)
    }
}
