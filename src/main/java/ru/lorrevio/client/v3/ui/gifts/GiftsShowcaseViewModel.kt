/*
 * Runs the gift-buying screen: it loads a gift showcase, turns it into a GiftsShowcaseState,
 * tracks which gift the user picked, and sends or buys that gift. start must run first, because it
 * stores the recipient, the preselected gift and the stats source that createSaleFlow,
 * buildShowcaseState and sendGift read later. Screen events come in through handleScreenEvent and
 * lead to selection, refresh or sending. Free gifts go through GiftsController; paid gifts go
 * through the inherited purchase flow. Sale errors, successes and advanced payments are handled by
 * overriding base hooks, and the balance counter is refreshed after each.
 */
package ru.lorrevio.client.v3.ui.gifts

import androidx.savedstate.SavedStateRegistryOwner
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import ru.lorrevio.client.core_module.notice.UniNoticeRepository
import ru.lorrevio.client.core_module.products.flow.ISaleFlow
import ru.lorrevio.client.core_module.products.flow.IShowcaseSaleFlow
import ru.lorrevio.client.core_module.products.flow.gift.GiftsSaleFlow
import ru.lorrevio.client.core_module.products.payment.IPaymentProviderFabric
import ru.lorrevio.client.core_module.products.showcase.gift.GiftOrderPayload
import ru.lorrevio.client.core_module.products.showcase.gift.IGift
import ru.lorrevio.client.core_module.products.showcase.gift.IGiftCategory
import ru.lorrevio.client.core_module.products.showcase.gift.IGiftOrderPayload
import ru.lorrevio.client.core_module.products.showcase.gift.IGiftsShowcase
import ru.lorrevio.client.model.coubstat.CoubstatEventId
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.v2.analytics.AnalyticsManager
import ru.lorrevio.client.v2.analytics.IPerformanceTracer
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.data.gateway.AccountGateway
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway
import ru.lorrevio.client.v2.network.api.feature.ApiFeatureProvider
import ru.lorrevio.client.v2.utils.logDebugGroup
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.controller.AnalyticsController
import ru.lorrevio.client.v3.domain.controller.GiftsController
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.domain.controller.sales.ServiceSalesController
import ru.lorrevio.client.v3.extension.intOrZero
import ru.lorrevio.client.v3.ui.common.compose.component.showcase.gift.GiftsShowcaseState
import ru.lorrevio.client.v3.ui.sales.AdvancedShowcase
import ru.lorrevio.client.v3.ui.sales.BaseSaleViewModel
import ru.lorrevio.client.v3.ui.sales.ShowcaseSideEffect

/**
 * Представляет собой ViewModel для экрана покупки подарков.
 * Позволяет получить витрину с товарами, состояние экрана ([GiftsShowcaseState]) и покупку подарка.
 */
class GiftsShowcaseViewModel @Inject constructor(
    private val salesController: ServiceSalesController,
    private val paymentFabricInstance: IPaymentProviderFabric,
    private val account: IAccountGateway,
    private val tracer: IPerformanceTracer,
    private val analyticsManager: AnalyticsManager,
    private val apiFeatureProvider: ApiFeatureProvider,
    private val appSettings: IAppSettingsGateway,
    private val analyticsController: AnalyticsController,
    private val giftsMapper: GiftsMapper,
    private val accountGateway: AccountGateway,
    private val giftController: GiftsController,
    uniNoticeRepository: UniNoticeRepository
) : BaseSaleViewModel<IGift, IGiftsShowcase, IGiftOrderPayload, GiftsShowcaseState>(
    uniNoticeRepository,
    analyticsController
) {

    /**
     * Recipient id; it holds Long.MIN_VALUE until start sets it. It is passed to GiftsSaleFlow and
     * to sendFreeGift.
     */
    private var userId: Long = Long.MIN_VALUE
    /**
     * Gift to preselect when the first showcase state is built; buildShowcaseState reads it once
     * and then clears it.
     */
    private var startingGiftId: Int? = null
    private var stopChatMessage: String? = null
    private var selectedGiftId: Int? = null
    private var coubstatFromEvent: CoubstatFromEvent? = null

    /**
     * Result handler for free gifts only. An error ends the screen with PurchaseCompleted(0L), and
     * success takes the same path as a paid purchase.
     */
    private val freeGiftCallback = object : Callbacks.ApiCallback {
        override fun onError(processErrorInfo: ProcessErrorInfo?) {
            logError("On purchase completed with error")
            sendSideEffect(ShowcaseSideEffect.PurchaseCompleted(0L))
        }

        override fun onSuccess(successMessage: String?) {
            onPurchaseSucceeded()
        }
    }

    /**
     * All fields are assigned before super.init and loadShowcase, so the flow and state that come
     * out of them see this call's values. selectedGiftId is reset so that a choice from an earlier
     * start is not carried over.
     */
    fun start(
        userId: Long,
        startingGiftId: Int?,
        stopChatMessage: String?,
        stateRegistryOwner: SavedStateRegistryOwner,
        caller: SalesCaller?,
        coubstatFromEvent: CoubstatFromEvent?
    ) {
        this.userId = userId
        this.startingGiftId = startingGiftId
        this.stopChatMessage = stopChatMessage
        this.selectedGiftId = null
        this.coubstatFromEvent = coubstatFromEvent
        super.init(stateRegistryOwner, caller)
        loadShowcase()
        sendStatistics()
    }

    override fun buildShowcaseState(showcase: IGiftsShowcase, isRaw: Boolean): GiftsShowcaseState {
        // The starting gift wins over the user's choice only on the first build. For example, if
        // start gets 5 and the user then picks 7, the first build selects 5 and every later
        // rebuild selects 7.
        val giftId = startingGiftId ?: selectedGiftId
        startingGiftId = null
        return giftsMapper.toShowcaseState(
            showcase,
            giftId,
            stopChatMessage
        )
    }

    override fun createSaleFlow(caller: SalesCaller?): IShowcaseSaleFlow<IGift, IGiftsShowcase, IGiftOrderPayload> {
        return GiftsSaleFlow(
            userId,
            paymentFabricInstance,
            salesController,
            account,
            tracer,
            analyticsManager,
            apiFeatureProvider,
            caller,
            appSettings
        )
    }

    /**
     * Every purchase from this screen reports the same fixed id, 1.
     */
    override fun getPurchaseId(): Long = 1L

    override fun onSaleFlowError(issue: ISaleFlow.ErrorType) {
        super.onSaleFlowError(issue)

        // UNKNOWN, MARKET_UNAVAILABLE and SERVICE_FORBIDDEN do not restart the sale. Every other
        // error type restarts it.
        val isChatMessagePendingRecovery =
            issue == ISaleFlow.ErrorType.UNKNOWN ||
            issue == ISaleFlow.ErrorType.MARKET_UNAVAILABLE ||
            issue == ISaleFlow.ErrorType.SERVICE_FORBIDDEN

        if (isChatMessagePendingRecovery) {
            // SERVICE_FORBIDDEN always closes with a zero-result completion. The other two close
            // that way only when the inherited isRaw is false; otherwise nothing more happens
            // here.
            if (!isRaw || issue == ISaleFlow.ErrorType.SERVICE_FORBIDDEN) {
                logError("On purchase completed with error")
                sendSideEffect(ShowcaseSideEffect.PurchaseCompleted(0L))
            }
        } else {
            restartSale()
        }
    }

    override fun onAdvancedPaymentRequired() {
        // The balance counter is refreshed before the base handling runs, not after.
        updateAccountBalance()
        super.onAdvancedPaymentRequired()
    }

    override fun onPurchaseSucceeded() {
        super.onPurchaseSucceeded()
        // The base success handling runs first, and then the balance counter is refreshed.
        updateAccountBalance()
    }

    override fun mapToAdvancedShowcase(showcase: IGiftsShowcase): AdvancedShowcase {
        // Only the order and service ids come from the showcase; the third and fourth arguments
        // are fixed.
        return AdvancedShowcase(
            showcase.orderId,
            showcase.serviceId,
            1L,
            false
        )
    }

    fun handleScreenEvent(event: GiftsShowcaseScreenEvent) {
        when (event) {
            GiftsShowcaseScreenEvent.RefreshRequested -> restartSale()
            is GiftsShowcaseScreenEvent.GiftClicked -> selectGift(event.giftId)
            GiftsShowcaseScreenEvent.SendGiftClicked -> sendGift()
        }
    }

    fun updateAccountBalance() {
        // Reads the selected gift id from the current showcase state. When there is no showcase
        // state or no selection, intOrZero makes it 0.
        accountGateway.setBalanceCounter(getViewStateFlow().value.getShowcaseState()?.selectedGiftId.intOrZero())
    }

    fun selectGift(giftId: Int) {
        // The field is stored too, so later rebuilds through buildShowcaseState keep this
        // selection.
        selectedGiftId = giftId
        // The state changes only when it is a showcase state; any other state is left as it is.
        getMutableViewState().update { state ->
            state.asShowcase()?.let { current ->
                current.copy(
                    showcase = current.showcase.copy(
                        selectedGiftId = giftId,
                        paymentFlowDescription = getShowcase()?.let { giftsShowcase ->
                            giftsShowcase.findGiftOrNull(giftId)?.let {
                                // paymentFlowDescription becomes null when the showcase is
                                // missing, the gift is not in it, or the gift has no tariff.
                                giftsShowcase.getProductTariff(it)?.paymentFlowDescription
                            }
                        }
                    )
                )
            } ?: state
        }
    }

    /**
     * Searches depth-first: a category's own gifts are checked, then its children, then the next
     * sibling, and the first match is returned. For example, with [A{gifts 1,2; children B{gift
     * 3}}, C{gift 3}], id 3 is found in B before C. It returns null when nothing matches or the
     * list is empty.
     */
    fun findGiftInCategories(categories: List<IGiftCategory>, giftId: Int): IGift? {
        for (category in categories) {
            for (gift in category.gifts) {
                if (gift.giftId == giftId) {
                    return gift
                }
            }
            category.children?.let { children ->
                findGiftInCategories(children, giftId)?.let { gift ->
                    return gift
                }
            }
        }
        return null
    }

    fun sendStatistics() {
        // If no source event was given to start, the default source is used. The callback only
        // logs the outcome, so a failed send does not affect the screen.
        analyticsController.sendCoubstatClickEvent(
            CoubstatEventId.GIFTS_SHOWCASE,
            coubstatFromEvent ?: CoubstatFromEvent.default(),
            object : Callbacks.ApiCallback {
                override fun onError(processErrorInfo: ProcessErrorInfo?) {
                    logDebugGroup(this, "Billing", "Failed to send coubstat event")
                }

                override fun onSuccess(successMessage: String?) {
                    logTrace(this, "Coubstat event successfully sent")
                }
            }
        )
    }

    fun sendGift() {
        val state = getViewStateFlow().value.getShowcaseState()
        // Sending needs a loaded showcase state; without one the call is logged and dropped.
        if (state == null) {
            logError("Empty gifts showcase state")
            return
        }
        // A missing showcase is searched as an empty list, so it ends in the "could not find"
        // branch.
        val gift = findGiftInCategories(getShowcase()?.categories ?: emptyList(), state.selectedGiftId)
        if (gift == null) {
            logError("Could not find gift ${state.selectedGiftId}")
            return
        }
        // When start got no source event, the source string sent is empty.
        val coubstatFrom = coubstatFromEvent?.asStringSource.orEmpty()
        // Free gifts skip the payment flow and report through freeGiftCallback. Paid gifts go to
        // the inherited purchase with an empty, non-private message.
        if (gift.isFree) {
            giftController.sendFreeGift(
                userId = userId,
                text = "",
                giftId = gift.giftId,
                isHidden = false,
                sourceScreen = coubstatFrom,
                callback = freeGiftCallback
            )
        } else {
            purchase(
                gift,
                GiftOrderPayload(
                    message = "",
                    isPrivate = false,
                    coubstatFrom = coubstatFrom
                ),
                false
            )
        }
    }
}
