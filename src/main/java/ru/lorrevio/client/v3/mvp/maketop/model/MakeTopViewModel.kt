/*
 * Holds the make-top purchase screen state. applyShowcase stores the showcase and raw flag, and
 * showLoading, showError and showPurchasing move a single state holder between MakeTopState
 * values. Purchase issues are logged and forwarded as events, and an unavailable market also
 * triggers a notice load unless in raw mode. goToAdvancedPayment turns the stored showcase into an
 * AdvancedPaymentRequest event.
 */
package ru.lorrevio.client.v3.mvp.maketop.model

import javax.inject.Inject
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v3.domain.controller.NoticeController

import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData
import ru.lorrevio.client.v3.mvp.sales.model.IServiceShowcaseViewModel
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import ru.lorrevio.client.v3.mvp.showcase.view.adapter.ShowcaseProductPaymentViewModel
import unnamed.StateFlowBool

/**
 * The model responsible for purchasing.
 */
class MakeTopViewModel @Inject constructor(private val noticeController: NoticeController) : BaseViewModel(), IMakeTopViewModel {

	/**
	 * Starts as STATE_LOADING; only the show methods and applyShowcase change it.
	 */
	override val allState = StateFlowBool<MakeTopViewModel.MakeTopState>(MakeTopViewModel.MakeTopState.STATE_LOADING)
	/**
	 * Stays empty until applyShowcase, so goToAdvancedPayment does nothing before then.
	 */
	override val showcase = StateFlowBool<IMakeTopViewModel.Showcase>()

	override val purchaseIssues = EventLiveData<IMakeTopViewModel.PurchaseIssue>()

	override val amountEvent = EventLiveData<Long>()

	override val paymentFlags = EventLiveData<Boolean>()
	override val restoredPurchaseEvent = EventLiveData<Boolean>()
	override val presentedShowcaseEvent = EventLiveData<IServiceShowcaseViewModel.IPresentedShowcase?>()
	override val writeAMessageHandler = NoDataEventLiveData()

	fun showShowcase() {
		logMessage("Go showcase display state")
		allState.update(MakeTopViewModel.MakeTopState.STATE_SHOWCASE)
	}

	override fun applyShowcase(products: List<ShowcaseProductPaymentViewModel>, tariff: Int, place: Int, advancedPaymentAvailable: Boolean, orderId: String, serviceId: String, isRaw: Boolean) {
		logMessage("Apply showcase with tariff = $tariff and place = $place")
		// The showcase and raw flag are stored before the state switch, so observers reacting to
		// STATE_SHOWCASE already see both.
		showcase.update(ShowcaseImpl(products, tariff, place, advancedPaymentAvailable, orderId, serviceId))
		mRaw = isRaw
		showShowcase()
	}

	override fun showError() {
		logMessage("Go showcase load error")
		allState.update(MakeTopViewModel.MakeTopState.STATE_ERROR)
	}

	override fun onPurchaseIssue(type: IMakeTopViewModel.PurchaseIssue) {
		logMessage("Purchase issue. Blocked=" + type.isBlocking + ", issue=" + type)
		// Only MARKET_UNAVAILABLE gets special handling; every other issue is dispatched straight
		// away.
		if (type == IMakeTopViewModel.PurchaseIssue.MARKET_UNAVAILABLE) {
			// In raw mode neither the notice nor the issue event is produced
			if (isRaw()) return

			// The result goes to a callback that ignores both success and error.
			noticeController.loadNotice(NoticeId.BILLING_PAYMENT_METHODS_NOT_FOUND.id, true, PaymentMethodsNotFoundCallback())
		}
		purchaseIssues.dispatch(type)
	}

	override fun showLoading() {
		logMessage("Go loading state")
		allState.update(MakeTopViewModel.MakeTopState.STATE_LOADING)
	}

	/**
	 * Stays false until the first applyShowcase call.
	 */
	private var mRaw = false

	override fun isRaw(): Boolean {
		return mRaw
	}

	override fun goToAdvancedPayment() {
		logMessage("Go to advanced payment")
		val showcase = this.showcase.current()
		if (showcase != null) {
			// For a showcase with orderId "a", serviceId "b" and a first product amount of 99,
			// this sends a request with those values and renewable false.
			presentedShowcaseEvent.dispatch(AdvancedPaymentRequest(showcase))
		}
	}

	override fun showPurchasing() {
		logMessage("Go to purchasing state")
		allState.update(MakeTopViewModel.MakeTopState.STATE_PURCHASING)
	}

	enum class MakeTopState {
		STATE_LOADING,
		STATE_SHOWCASE,
		STATE_ERROR,
		STATE_PURCHASING
	}

	/**
	 * tariffId is kept but not exposed through Showcase.
	 */
	class ShowcaseImpl(
			override val products: List<ShowcaseProductPaymentViewModel>,
			private val tariffId: Int,
			override val place: Int,
			private val advancedPaymentAvailable: Boolean,
			override val orderId: String, override val serviceId: String

	) : IMakeTopViewModel.Showcase {
		override val isAdvancedPaymentAvailable: Boolean
			get() = advancedPaymentAvailable
	}
}
