/*
 * Holds the sales screen's UI state in one integer LiveData, screenState, where 21 is loading, 29
 * is advanced showcase and 30 is error, and showShowcaseState writes any caller-supplied code into
 * the same field. showAdvancedShowcase stores the order data before it switches to 29, so
 * observers of the state can read getAdvancedShowcase already filled. Close, retry and error are
 * EventLiveData exposed through getters. purchaseService does not buy anything itself: it reports
 * the opened showcase to the injected interactor, mapping the screen's service kind to a showcase
 * type.
 */
package ru.lorrevio.client.v3.mvp.sales.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import ru.lorrevio.client.v2.utils.logDebugGroup
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v3.domain.interactors.GlobalScreenEventInteractor
import ru.lorrevio.client.v3.domain.interactors.GlobalScreenEventInteractor.ShowcaseType
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData
import ru.lorrevio.client.v3.mvp.sales.view.IServiceSalesScreen

class ServiceSalesScreenViewModel @Inject constructor(
        private val screenEventInteractor: GlobalScreenEventInteractor
) : BaseViewModel(), IServiceSalesScreenViewModel {

    // 21 is the loading state
    private val screenState = MutableLiveData<Int>(21)
    /**
     * Written only by showAdvancedShowcase, and it holds no value before then, so its observers
     * get nothing until the first call.
     */
    private val advancedShowcase = MutableLiveData<IServiceSalesScreenViewModel.IAdvancedShowcase>()
    /**
     * Only sendCloseEvent fires this, always with true.
     */
    private val closeEvent = EventLiveData<Boolean>()
    private val retryEvent = EventLiveData<Boolean>()
    private val errorEvent = EventLiveData<Boolean>()

    /**
     * A previous purchase was compensated; the screen shows the notice for the service kind.
     */
    val salesCompensationLiveData = EventLiveData<Boolean>()
    /**
     * Top-up and VIP counterparts of salesCompensationLiveData; no method in this class writes any
     * of the three.
     */
    val topupCompensationLiveData = EventLiveData<Boolean>()
    val vipCompensationLiveData = EventLiveData<Boolean>()

    /**
     * Trace-level log in the Billing group; loge logs at debug level in the same group.
     */
    private fun logb(message: String) = logTraceGroup(this, "Billing", message)

    private fun loge(message: String) = logDebugGroup(this, "Billing", message)

    /**
     * Returns to 21, the same value screenState starts with.
     */
    fun showLoading() = logb("Go loading...").also {
        screenState.value = 21
    }

    /**
     * The service argument is stored as showcaseType, so the view can tell which showcase the
     * order belongs to.
     */
    fun showAdvancedShowcase(
            orderId: String,
            serviceId: String,
            amount: Long,
            service: Int,
            renewable: Boolean
    ) = logb("Apply advanced showcase for service '$serviceId' and order $$orderId").also {
        // Order matters: the data is set before the state switch, so a view that reacts to state
        // 29 finds getAdvancedShowcase already filled.
        advancedShowcase.value = AdvancedShowcase(orderId, serviceId, amount, service, renewable)
        // 29 is the advanced showcase state
        screenState.value = 29
    }

    /**
     * Exposed as read-only LiveData, so only this view model can change the showcase.
     */
    fun getAdvancedShowcase(): LiveData<IServiceSalesScreenViewModel.IAdvancedShowcase> = advancedShowcase

    fun getCloseEvent() = closeEvent

    fun getRetryEvent() = retryEvent

    fun getScreenState(): LiveData<Int> = screenState

    fun getErrorEvent() = errorEvent

    /**
     * Logged at debug level, unlike the other state changes, which log at trace level.
     */
    fun showErrorState() = loge("Go to error state").also {
        // 30 is the error state
        screenState.value = 30
    }

    /**
     * The code is written unchecked, so passing 21, 29 or 30 would show loading, the advanced
     * showcase or the error state instead of a showcase.
     */
    fun showShowcaseState(showcase: Int) =
            logb("Go to showcase state, with showcase=$showcase").also {
                screenState.value = showcase
            }

    fun sendCloseEvent() = getCloseEvent().setValueNow(true)

    fun sendErrorEvent() = getErrorEvent().setValueNow(true)

    /**
     * withPurchase is passed on as withPayment; nothing else happens here.
     */
    fun purchaseService(
            withPurchase: Boolean,
            service: IServiceSalesScreen.Service
    ) {
        screenEventInteractor.onShowcaseOpened(
                showcase = when (service) {
                    IServiceSalesScreen.Service.VIP -> ShowcaseType.VIP
                    IServiceSalesScreen.Service.FEATURED_PHOTO -> ShowcaseType.FEATURED_PHOTO
                    IServiceSalesScreen.Service.PHOTOLINE -> ShowcaseType.PHOTOLINE
                    IServiceSalesScreen.Service.MAKE_TOP -> ShowcaseType.MAKE_TOP
                    IServiceSalesScreen.Service.GIFTS -> ShowcaseType.GIFT
                    IServiceSalesScreen.Service.TOP_UP -> ShowcaseType.TOP_TUP
                    IServiceSalesScreen.Service.TRIAL_PRODUCT -> ShowcaseType.VIP
                    IServiceSalesScreen.Service.CHARGED_VIP -> ShowcaseType.UNKNOWN
                    IServiceSalesScreen.Service.UNKNOWN -> ShowcaseType.UNKNOWN
                },
                withPayment = withPurchase
        )
    }

    /**
     * Private implementation of IAdvancedShowcase; callers reach it only through the interface
     * returned by getAdvancedShowcase.
     */
    private data class AdvancedShowcase(
            override val orderId: String,
            override val serviceId: String,
            override val amount: Long,
            override val showcaseType: Int,
            override val renewable: Boolean
    ) : IServiceSalesScreenViewModel.IAdvancedShowcase

}
