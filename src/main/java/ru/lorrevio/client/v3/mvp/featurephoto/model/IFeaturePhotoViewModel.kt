/*
 * Defines the view model contract for the feature-photo purchase screen, on top of the shared
 * service showcase contract. The screen observes a numeric state, the showcase data, gender,
 * refresh and no-photo events, and purchase issues. Each purchase issue says whether it blocks the
 * purchase. The nested IViewShowcase holds the products and photos on offer, plus the current
 * selection that the screen changes through its two setters. registerSavedState connects the view
 * model to a SavedStateRegistry.
 */
package ru.lorrevio.client.v3.mvp.featurephoto.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.savedstate.SavedStateRegistry
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData
import ru.lorrevio.client.v3.mvp.sales.model.IServiceShowcaseViewModel
import ru.lorrevio.client.v3.mvp.showcase.view.adapter.ShowcaseProductPaymentViewModel
import ru.lorrevio.client.v3.ui.showcase.adapter.model.ShowcasePhotoModel

interface IFeaturePhotoViewModel : IServiceShowcaseViewModel {

    val purchaseIssueEvent: EventLiveData<PurchaseIssue>

    val stateData: LiveData<Int>

    val showcaseData: LiveData<IViewShowcase>

    val noPhotoEvent: NoDataEventLiveData

    /**
     * Unlike the other streams, this one is mutable in the contract, so callers can also write
     * gender into it.
     */
    val genderData: MutableLiveData<Gender?>

    val refreshEvent: NoDataEventLiveData

    fun isRaw(): Boolean

    /**
     * Nullable at this level, while IViewShowcase.selectedPhotoId is a non-null Long. Callers here
     * must handle the case where no selection exists.
     */
    fun getSelectedPhotoId(): Long?

    fun getSelectedProduct(): ShowcaseProductPaymentViewModel?

    fun registerSavedState(savedStateRegistry: SavedStateRegistry)

    /**
     * Each issue carries a blocking flag. UNKNOWN, MARKET_CONNECTION and MARKET_UNAVAILABLE are
     * blocking, and the other four are not.
     */
    enum class PurchaseIssue(private val blocking: Boolean) {

        UNKNOWN(true),
        PLACE_ORDER(false),
        PAYMENT(false),
        MARKET_CONNECTION(true),
        FINALIZE(false),
        MARKET_UNAVAILABLE(true),
        PENDING_PURCHASE(false);

        // Exposes the private constructor flag as a read-only property. For example,
        // PAYMENT.isBlocking is false.
        val isBlocking get() = blocking
    }

    /**
     * selectedProduct is read-only here and changes only through setProduct; the selected
     * photo id has the same getter and setter pair.
     */
    interface IViewShowcase {

        val products: List<ShowcaseProductPaymentViewModel>

        val serviceId: String

        val selectedProduct: ShowcaseProductPaymentViewModel

        val orderId: String

        fun isAdvancedPaymentAvailable(): Boolean

        val photos: List<ShowcasePhotoModel>

        val selectedPhotoId: Long

        fun setPhotoId(newId: Long)

        fun setProduct(newProduct: ShowcaseProductPaymentViewModel)

    }
}
