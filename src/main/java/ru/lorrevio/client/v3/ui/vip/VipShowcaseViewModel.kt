/*
 * Drives the VIP subscription showcase screen. openShowcase stores the opening context: place,
 * super-like redirection, stop-chat notice and analytics source. It then calls the base sale view
 * model's init, loads the showcase and records an open event. Loading first asks ProfileController
 * whether the user already has VIP; VIP users get the mapper's buildTrialState screen, and others
 * go through the base loading path, whose showcase buildShowcaseState maps into screen state. UI
 * input arrives through onEvent, purchases run through the VipSubscriptionSaleFlow from
 * createSaleFlow, and navigation requests leave through a side-effect flow that the screen must
 * collect.
 */
package ru.lorrevio.client.v3.ui.vip

import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.notice.UniNoticeRepository
import ru.lorrevio.client.core_module.products.flow.SalesFlowException
import ru.lorrevio.client.core_module.products.flow.vip.VipSubscriptionSaleFlow
import ru.lorrevio.client.core_module.products.payment.IPaymentProviderFabric
import ru.lorrevio.client.core_module.products.showcase.vip.IVipSubscriptionProduct
import ru.lorrevio.client.core_module.products.showcase.vip.IVipSubscriptionShowcase
import ru.lorrevio.client.core_module.products.showcase.vip.VipSubscriptionPayload
import ru.lorrevio.client.model.coubstat.CoubstatEventId
import ru.lorrevio.client.model.coubstat.CoubstatEventType
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.v2.analytics.AnalyticsManager
import ru.lorrevio.client.v2.analytics.IPerformanceTracer
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v2.network.api.feature.ApiFeatureProvider
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v2.utils.logDebugGroup
import ru.lorrevio.client.v2.utils.logException
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.controller.AnalyticsController
import ru.lorrevio.client.v3.domain.controller.ProfileController
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.domain.controller.sales.ServiceSalesController
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.ui.common.compose.component.showcase.vip.VipShowcaseState
import ru.lorrevio.client.v3.ui.sales.AdvancedShowcase
import ru.lorrevio.client.v3.ui.sales.BaseSaleViewModel
import ru.lorrevio.client.v3.ui.sales.ShowcaseViewState
import ru.lorrevio.client.v3.ui.superlike.SuperLikeRedirection

class VipShowcaseViewModel @Inject constructor(
    private val salesController: ServiceSalesController,
    private val paymentProviderFabric: IPaymentProviderFabric,
    private val account: IAccountGateway,
    private val performanceTracer: IPerformanceTracer,
    private val analyticsManager: AnalyticsManager,
    private val apiFeatureProvider: ApiFeatureProvider,
    private val appSettingsGateway: IAppSettingsGateway,
    private val analyticsController: AnalyticsController,
    private val vipShowcaseMapper: VipShowcaseMapper,
    private val profileController: ProfileController,
    private val accountGateway: IAccountGateway,
    uniNoticeRepository: UniNoticeRepository
) : BaseSaleViewModel<IVipSubscriptionProduct, IVipSubscriptionShowcase, VipSubscriptionPayload, VipShowcaseState>(uniNoticeRepository, analyticsController) {
    /**
     * Context fields set by openShowcase and read by the state builders and analytics helpers;
     * before openShowcase they keep these defaults or null.
     */
    private var openingPlace: VipOpeningPlace = VipOpeningPlace.DIRECT
    private var promoAutoScroll: Boolean = true

    /**
     * Kept in step with the screen state: buildShowcaseState stores the mapper's default choice,
     * and selectProduct overwrites it on each tap.
     */
    private var selectedProductId: String? = null
    private var superLikeRedirection: SuperLikeRedirection? = null
    private var stopChat: StopChat? = null
    private var coubstatFromEvent: CoubstatFromEvent? = null
    /**
     * Created with no replay and no buffer, so a value emitted while nobody collects is not kept;
     * sendSideEffect waits for a collector for that reason.
     */
    private val sideEffectFlow2: MutableSharedFlow<VipShowcaseSideEffect> = MutableSharedFlow()
    private val sideEffects: SharedFlow<VipShowcaseSideEffect> = sideEffectFlow2.asSharedFlow()

    private val selectedProduct: IVipSubscriptionProduct?
        get() {
            // Resolved on every read against the current showcase, so it is null both when no
            // showcase is loaded and when the stored id matches no product.
            return getShowcase()?.products?.firstOrNull { it.productId == selectedProductId }
        }

    fun openShowcase(
        stateRegistryOwner: SavedStateRegistryOwner,
        openedFrom: VipOpeningPlace,
        promoAutoScroll: Boolean,
        superLikeRedirection: SuperLikeRedirection?,
        stopChat: StopChat?,
        caller: SalesCaller?,
        coubstatFromEvent: CoubstatFromEvent?
    ) {
        // Context is assigned before init and loadShowcase because getInitialViewState,
        // buildShowcaseState and the coubstat helpers read these fields.
        openingPlace = openedFrom
        this.promoAutoScroll = promoAutoScroll
        this.superLikeRedirection = superLikeRedirection
        this.stopChat = stopChat
        this.coubstatFromEvent = coubstatFromEvent
        init(stateRegistryOwner, caller)
        loadShowcase()
        sendOpenCoubstat()
    }

    fun getSideEffects(): SharedFlow<VipShowcaseSideEffect> = sideEffects

    private fun sendOpenCoubstat() {
        // A non-null stopChat switches every analytics event in this class from the showcase
        // family to the stop-chat family.
        if (stopChat == null) {
            sendCoubstatEvent(CoubstatEventId.VIP_SHOWCASE, CoubstatEventType.OPEN)
        } else {
            sendOpenStopChatCoubstat()
        }
    }

    private fun sendCloseCoubstat() {
        if (stopChat == null) {
            sendCoubstatEvent(CoubstatEventId.VS_CLOSE_SHOWCASE, CoubstatEventType.VIEWED)
        } else {
            sendCloseStopChatCoubstat()
        }
    }

    private fun sendOpenStopChatCoubstat() {
        // Only the four known stop-chat notice ids map to an event; any other id, or a null
        // stopChat, sends nothing.
        val coubstatEventId = when (stopChat?.id) {
            NoticeId.STOP_CHAT_UNREAD_MESSAGES_LIMIT_HIT.id -> CoubstatEventId.SC_OPEN_UNREAD_MESSAGES_LIMIT_HIT
            NoticeId.STOP_CHAT_PHOTO_REQUIRED.id -> CoubstatEventId.SC_OPEN_PHOTO_REQUIRED
            NoticeId.STOP_CHAT_VIP_OR_GIFT_REQUIRED.id -> CoubstatEventId.SC_OPEN_VIP_OR_GIFT_REQUIRED
            NoticeId.STOP_CHAT_CONTACT_LIMIT_HIT.id -> CoubstatEventId.SC_OPEN_CONTACT_LIMIT_HIT
            else -> null
        }
        if (coubstatEventId == null) return

        sendCoubstatEvent(coubstatEventId, CoubstatEventType.OPEN)
    }

    private fun sendCloseStopChatCoubstat() {
        // Mirrors the open mapping with the close identifiers, sent as VIEWED rather than OPEN.
        val coubstatEventId = when (stopChat?.id) {
            NoticeId.STOP_CHAT_UNREAD_MESSAGES_LIMIT_HIT.id -> CoubstatEventId.SC_CLOSE_UNREAD_MESSAGES_LIMIT_HIT
            NoticeId.STOP_CHAT_PHOTO_REQUIRED.id -> CoubstatEventId.SC_CLOSE_PHOTO_REQUIRED
            NoticeId.STOP_CHAT_VIP_OR_GIFT_REQUIRED.id -> CoubstatEventId.SC_CLOSE_VIP_OR_GIFT_REQUIRED
            NoticeId.STOP_CHAT_CONTACT_LIMIT_HIT.id -> CoubstatEventId.SC_CLOSE_CONTACT_LIMIT_HIT
            else -> null
        }

        if (coubstatEventId == null) return

        sendCoubstatEvent(coubstatEventId, CoubstatEventType.VIEWED)
    }

    private fun sendCoubstatEvent(coubstatEventId: CoubstatEventId, type: CoubstatEventType) {
        analyticsController.sendCoubstatEvent(
            coubstatEventId,
            coubstatFromEvent ?: CoubstatFromEvent.default(),
            type,
            object : Callbacks.ApiCallback {
                override fun onSuccess(successMessage: String?) {
                    logTrace("Coubstat event successfully sent")
                }

                override fun onError(processErrorInfo: ProcessErrorInfo?) {
                    // Failures are only logged under the Billing group; the event is not retried.
                    logDebugGroup("Billing", "Failed to send coubstat event")
                }
            }
        )
    }

    override fun mapToAdvancedShowcase(showcase: IVipSubscriptionShowcase): AdvancedShowcase {
        // The selected product's day count fills the third AdvancedShowcase argument, e.g. a
        // 30-day product gives 30L and no selection gives 0L.
        return AdvancedShowcase(showcase.orderId, showcase.serviceId, (selectedProduct?.days ?: 0).toLong(), false)
    }

    override fun createSaleFlow(caller: SalesCaller?): VipSubscriptionSaleFlow {
        // Each call builds a new flow from the injected dependencies; a null caller becomes
        // SalesCaller.PUSH_VIP.
        return VipSubscriptionSaleFlow(
            paymentProviderFabric,
            salesController,
            account,
            performanceTracer,
            analyticsManager,
            apiFeatureProvider,
            caller ?: SalesCaller.PUSH_VIP,
            appSettingsGateway
        )
    }

    /**
     * Same day-count rule as mapToAdvancedShowcase: 0 when no product is selected.
     */
    override fun getPurchaseId(): Long = (selectedProduct?.days ?: 0).toLong()

    override fun buildShowcaseState(showcase: IVipSubscriptionShowcase, isRaw: Boolean): VipShowcaseState {
        // An empty product list is only reported; mapping still runs, and the mapper then decides
        // what selectedProductId to return.
        if (showcase.products.isEmpty()) {
            logException(this, IllegalStateException("Empty products collection"))
        }
        val state = vipShowcaseMapper.buildShowcaseState(showcase, openingPlace, superLikeRedirection, promoAutoScroll, stopChat?.title, stopChat?.text)
        // The mapper chooses the initial selection, and it is stored so that buyVip and the
        // day-count getters use the same product the screen shows.
        selectedProductId = state.selectedProductId
        return state
    }

    fun onEvent(event: VipShowcaseScreenEvent) {
        when (event) {
            // buyVip runs first, but the click event is sent even when buyVip returns early
            // because no product resolves.
            VipShowcaseScreenEvent.BuyVipClicked -> {
                buyVip()
                sendBuyClick()
            }

            VipShowcaseScreenEvent.OfferRulesClicked -> {
                // Side effects are emitted from a coroutine because sendSideEffect suspends until
                // the screen collects.
                viewModelScope.launch {
                    sendSideEffect(VipShowcaseSideEffect.OpenOfferRules)
                }
            }

            VipShowcaseScreenEvent.RefreshRequested -> {
                restartSale()
            }

            VipShowcaseScreenEvent.SecondaryActionClicked -> {
                // With no redirection nothing is emitted and only a debug line is logged;
                // otherwise the click event is sent after the side effect has been emitted, so it
                // also waits for a collector.
                superLikeRedirection?.let {
                    viewModelScope.launch {
                        sendSideEffect(VipShowcaseSideEffect.OpenSuperLike(it.userId, it.photoId))
                        sendSuperLikeClick()
                    }
                } ?: logDebug("SuperLike redirection is null")
            }

            VipShowcaseScreenEvent.UserAgreementClicked -> {
                viewModelScope.launch {
                    sendSideEffect(VipShowcaseSideEffect.OpenUserAgreement)
                }
            }

            is VipShowcaseScreenEvent.OnProductClicked -> {
                selectProduct(event.productId)
            }
        }
    }

    /**
     * The id is stored even when the view state is not a showcase; in that case the update leaves
     * the state unchanged.
     */
    fun selectProduct(productId: String) {
        selectedProductId = productId
        getMutableViewState().update { viewState ->
            viewState.asShowcase()?.let {
                it.copy(
                    showcase = it.showcase.copy(
                        selectedProductId = productId
                    )
                )
            } ?: viewState
        }
    }

    private fun buyVip() {
        // A missing product ends the purchase with only an error log.
        val product = selectedProduct ?: run {
            logError("Selected product id ($selectedProductId) is null")
            return
        }
        logInfo("Start purchase with TopUpFlow...")

        // An empty VipSubscriptionPayload is passed; the product alone identifies what is bought.
        purchase(product, VipSubscriptionPayload(), onlyAdvanced = false)
    }

    /**
     * Replaces the whole view state with the mapper's trial state and isPurchasing false,
     * discarding any loaded showcase.
     */
    fun exposeShowcaseState() {
        val state = vipShowcaseMapper.buildTrialState(openingPlace, promoAutoScroll, stopChat?.title, stopChat?.text)
        getMutableViewState().update {
            ShowcaseViewState.Showcase(
                showcase = state,
                isPurchasing = false
            )
        }
    }

    override fun loadShowcase() {
        viewModelScope.launch {
            // A failed VIP check goes straight to the loading-error path without calling
            // super.loadShowcase.
            when (val result = profileController.isUserVip()) {
                is Result.Failure -> {
                    logError("Error to update vip status")
                    onShowcaseLoadingError()
                }

                is Result.Success -> {
                    // A null data value counts as not VIP, so the regular showcase loads.
                    val isVip = result.data ?: false
                    logInfo("Vip status updated: $isVip")
                    if (isVip) {
                        logInfo("Vip request for Vip-user. Go to charged Account state")
                        exposeShowcaseState()
                    } else {
                        logInfo("Expose showcase for product")
                        super.loadShowcase()
                    }
                }
            }
        }
    }

    override fun getInitialViewState(): ShowcaseViewState<VipShowcaseState> {
        // Built from the super-like state builder using the context fields, so its result depends
        // on openShowcase having assigned them first.
        val state = vipShowcaseMapper.buildSuperLikeState(openingPlace, superLikeRedirection, promoAutoScroll, stopChat?.title, stopChat?.text)
        return ShowcaseViewState.Showcase(
            showcase = state,
            isPurchasing = false
        )
    }

    override fun onCleared() {
        super.onCleared()
        // The close event is sent after the base clean-up and uses the same stopChat switch as the
        // open event.
        sendCloseCoubstat()
    }

    private suspend fun sendSideEffect(sideEffect: VipShowcaseSideEffect) {
        // Wait for at least one collector so the effect is not dropped
        sideEffectFlow2.subscriptionCount.first { it > 0 }
        // Emitting on this flow suspends until every current collector has received the value.
        sideEffectFlow2.emit(sideEffect)
    }

    fun sendSuperLikeClick() {
        sendCoubstatEvent(CoubstatEventId.SC_CLICK_SEND_SUPERLIKE, CoubstatEventType.CLICK)
    }

    fun sendBuyClick() {
        // A stop-chat opening reports SC_CLICK_BUY_VIP; a plain showcase reports VS_CLICK_BUY.
        val coubstatId = if (stopChat == null) {
            CoubstatEventId.VS_CLICK_BUY
        } else {
            CoubstatEventId.SC_CLICK_BUY_VIP
        }
        sendCoubstatEvent(coubstatId, CoubstatEventType.CLICK)
    }

    override fun onPreviousPurchaseRestored(purchaseCancelled: Boolean) {
        super.onPreviousPurchaseRestored(purchaseCancelled)
        logInfo("On previous payment restored. Purchase cancelled: $purchaseCancelled")
        viewModelScope.launch {
            // The VIP check is repeated here, and the Success branch reads hasVip from
            // accountGateway rather than from the result's data.
            when (profileController.isUserVip()) {
                is Result.Failure -> {
                    logError("Unable to update balance after VIP Compensation")
                    // When the VIP refresh fails, the error state is shown only if the restored
                    // purchase was cancelled.
                    if (purchaseCancelled) {
                        onShowcaseLoadingError()
                    }
                }

                is Result.Success -> {
                    logInfo("Vip status updated: ${accountGateway.hasVip}")
                    // Only a cancelled purchase together with active VIP shows the trial state;
                    // every other combination, including a purchase that was not cancelled, logs
                    // VipCompensationStateException and shows the loading error.
                    if (purchaseCancelled && accountGateway.hasVip) {
                        logInfo("Purchase cancelled because VIP compensated")
                        exposeShowcaseState()
                    } else {
                        logInfo("There is inconsistent state. Purchase cancelled, vip activated: $purchaseCancelled == ${accountGateway.hasVip}")
                        logException(SalesFlowException.VipCompensationStateException())
                        onShowcaseLoadingError()
                    }
                }
            }
        }
    }
}
