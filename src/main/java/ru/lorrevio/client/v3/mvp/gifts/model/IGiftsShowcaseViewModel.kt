/*
 * Defines the contract between the gift showcase screen and its view model, extending
 * IServiceShowcaseViewModel. The view observes read-only LiveData streams, and command methods
 * push user actions and purchase outcomes into them.
 */
package ru.lorrevio.client.v3.mvp.gifts.model

import androidx.lifecycle.LiveData

import org.jetbrains.annotations.NotNull

import ru.lorrevio.client.v3.ui.gifts.adapter.model.ICategoryModel
import ru.lorrevio.client.v3.mvp.showcase.view.adapter.ShowcaseProductPaymentViewModel
import ru.lorrevio.client.v3.mvp.sales.model.IServiceShowcaseViewModel
import ru.lorrevio.client.v3.ui.gifts.adapter.model.list.GiftsListElement

interface IGiftsShowcaseViewModel : IServiceShowcaseViewModel {

    val categories: LiveData<List<ICategoryModel>>
    /**
     * In GiftsShowcaseViewModel, true makes onPurchaseIssue ignore MARKET_UNAVAILABLE completely.
     */
    var raw: Boolean

    fun onProductSelected(@NotNull product: ShowcaseProductPaymentViewModel)

    val message: LiveData<String>
    val purchaseRequest: LiveData<Boolean>
    val selectedCategory: LiveData<ICategoryModel>
    val selectedProduct: LiveData<ShowcaseProductPaymentViewModel>
    val purchaseIssue: LiveData<PurchaseIssue>
    val viewState: LiveData<ViewState>
    val anonymous: LiveData<Boolean?>
    val giftsList: LiveData<List<GiftsListElement>>

    /**
     * In GiftsShowcaseViewModel, this is null until a category has been selected.
     */
    fun getPresentedData(): ShowcaseData?

    fun onPurchaseFinished(success: Boolean)

    fun setViewState(@NotNull state: ViewState)

    fun postMessage(@NotNull message: String)

    fun dispatchPurchase(advancedPayment: Boolean)

    fun onPurchaseIssue(@NotNull type: PurchaseIssue)

    fun setAnonymous(isAnonymous: Boolean)

    fun goToAdvancedState()

    fun setCategories(@NotNull categories: List<ICategoryModel>)

    fun selectCategory(
            @NotNull category: ICategoryModel,
            @NotNull orderId: String,
            @NotNull serviceId: String,
            advancedPayment: Boolean
    )

    /**
     * Only the advanced-payment flag is exposed; the order and service ids stay inside the
     * implementation.
     */
    interface ShowcaseData {
        val advancedPaymentAvailable: Boolean
    }

    /**
     * UNKNOWN, MARKET_CONNECTION, MARKET_UNAVAILABLE and SERVICE_FORBIDDEN are blocking; the other
     * four are not.
     */
    enum class PurchaseIssue(val blocking: Boolean) {
        UNKNOWN(true), PLACE_ORDER(false), PAYMENT(false), MARKET_CONNECTION(true),
        FINALIZE(false), MARKET_UNAVAILABLE(true), SERVICE_FORBIDDEN(true),
        PENDING_PURCHASE(false)
    }

    /**
     * GiftsShowcaseViewModel starts in LOADING and changes only through setViewState.
     */
    enum class ViewState {
        ERROR, LOADING, SHOWCASE, PURCHASING
    }
}
