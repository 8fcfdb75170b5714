/*
 * Defines what the make-top purchase screen model offers. It exposes a loading, showcase, error or
 * purchasing state and the current showcase as observable data. Purchase issues, payment flags and
 * write-a-message requests come as one-shot events. Callers provide the showcase with
 * applyShowcase and move the state with the show methods.
 */
package ru.lorrevio.client.v3.mvp.maketop.model

import androidx.lifecycle.LiveData

import ru.lorrevio.client.v3.mvp.common.model.EventLiveData
import ru.lorrevio.client.v3.mvp.sales.model.IServiceShowcaseViewModel
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import ru.lorrevio.client.v3.mvp.showcase.view.adapter.ShowcaseProductPaymentViewModel

interface IMakeTopViewModel : IServiceShowcaseViewModel {

	/**
	 * isBlocking tells whether an issue stops the purchase; UNKNOWN, MARKET_CONNECTION and
	 * MARKET_UNAVAILABLE block, the rest do not.
	 */
	enum class PurchaseIssue(val isBlocking: Boolean) {
		UNKNOWN(isBlocking = true),
		PLACE_ORDER(isBlocking = false),
		PAYMENT(isBlocking = false),
		MARKET_CONNECTION(isBlocking = true),
		FINALIZE(isBlocking = false),
		PENDING_PURCHASE(isBlocking = false),
		MARKET_UNAVAILABLE(isBlocking = true)
	}

	/**
	 * The product list, place, order and service ids behind the current screen;
	 * goToAdvancedPayment builds its request from these.
	 */
	interface Showcase {
		val products: List<ShowcaseProductPaymentViewModel>
		val place: Int
		val isAdvancedPaymentAvailable: Boolean
		val orderId: String
		val serviceId: String
	}

	/**
	 * The current raw flag, passed with [applyShowcase].
	 */
	fun isRaw(): Boolean

	val allState: LiveData<MakeTopViewModel.MakeTopState>

	val purchaseIssues: EventLiveData<PurchaseIssue>

	val showcase: LiveData<Showcase>

	val paymentFlags: EventLiveData<Boolean>

	/**
	 * A request to write a message instead of buying; the presenter restarts the flow on it.
	 */
	val writeAMessageHandler: NoDataEventLiveData

	/**
	 * Stores the showcase and raw flag, then switches to the showcase state.
	 */
	fun applyShowcase(products: List<ShowcaseProductPaymentViewModel>, tariffId: Int, place: Int, advancedPaymentAllowed: Boolean, orderId: String, serviceId: String, isRaw: Boolean)

	fun goToAdvancedPayment()

	fun showError()

	fun onPurchaseIssue(type: PurchaseIssue)

	fun showLoading()

	fun showPurchasing()

}
