/*
 * Defines what the photoline purchase screen model offers on top of PaymentFlow. It exposes view
 * state, products, photos, the selected product, amount, message and loading flag as observable
 * data. Callers pass a showcase and raw flag with showShowcase, select products and photos, and
 * report purchase issues.
 */
package ru.lorrevio.client.v3.mvp.photoline.model

import androidx.lifecycle.LiveData

import ru.lorrevio.client.v3.mvp.showcase.view.adapter.ShowcaseProductPaymentViewModel
import unnamed.PaymentFlow
import unnamed.PhotoItem
import unnamed.ISimpleProduct
import unnamed.IPhotolineServiceShowcase

interface IPhotolineViewModel : PaymentFlow {

	/**
	 * ERROR_NO_PHOTO is an error state of its own, separate from the general ERROR.
	 */
	enum class ViewState {
		ERROR,
		ERROR_NO_PHOTO,
		LOADING,
		SHOWCASE,
		PURCHASING
	}

	/**
	 * Unlike the make-top set, it also has SERVICE_FORBIDDEN, which blocks the purchase.
	 */
	enum class PurchaseIssue(val isBlocking: Boolean) {
		UNKNOWN(isBlocking = true),
		PLACE_ORDER(isBlocking = false),
		PAYMENT(isBlocking = false),
		MARKET_CONNECTION(isBlocking = true),
		FINALIZE(isBlocking = false),
		MARKET_UNAVAILABLE(isBlocking = true),
		SERVICE_FORBIDDEN(isBlocking = true),
		PENDING_PURCHASE(isBlocking = false)
	}

	val state: LiveData<ViewState>

	val purchaseIssues: LiveData<PurchaseIssue>

	val selectedProduct: LiveData<ShowcaseProductPaymentViewModel>

	val loadingFlag: LiveData<Boolean>

	val products: LiveData<List<ShowcaseProductPaymentViewModel>>

	val photos: LiveData<List<PhotoItem>>

	val amount: LiveData<Long>

	val photolineMessage: LiveData<String>

	/**
	 * The current raw flag, passed with [showShowcase].
	 */
	fun isRaw(): Boolean

	fun onPurchaseIssue(type: PurchaseIssue)
	fun selectProduct(product: ShowcaseProductPaymentViewModel)
	fun selectPhoto(photoId: Long)
	fun showShowcase(showcase: IPhotolineServiceShowcase, isRaw: Boolean)
	fun setViewState(state: ViewState)
	/**
	 * Returns null when no purchase request can be built for the product.
	 */
	fun getPurchaseRequest(product: ShowcaseProductPaymentViewModel): ISimpleProduct?
	fun goToAdvancedPayment()
	fun showMessage(message: String)

}
