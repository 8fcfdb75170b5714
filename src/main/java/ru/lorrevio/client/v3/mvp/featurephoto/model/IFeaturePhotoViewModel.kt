package ru.lorrevio.client.v3.mvp.featurephoto.model

import androidx.lifecycle.LiveData
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData as ActionLiveEvent
import unnamed.BaseFeatureViewModel
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData as EventSource
import unnamed.FeaturePhoto
import unnamed.PhotoProduct

interface IFeaturePhotoViewModel : BaseFeatureViewModel {

    fun getPurchaseIssueFlow(): EventSource<PurchaseIssue>

    fun getStateLiveData(): LiveData<FeaturePhotoData>

    fun getErrorLiveData(): ActionLiveEvent

    fun getPhotosCount(): LiveData<Int>

    /**
     * Each issue carries a fixed blocking flag: UNKNOWN, MARKET_CONNECTION and MARKET_UNAVAILABLE
     * are blocking, the other four are not.
     */
    enum class PurchaseIssue(private val blocking: Boolean) {

        UNKNOWN(true),
        PLACE_ORDER(false),
        PAYMENT(false),
        MARKET_CONNECTION(true),
        FINALIZE(false),
        MARKET_UNAVAILABLE(true),
        PENDING_PURCHASE(false);

        // Read-only view of the constructor flag, so the per-constant value cannot be changed
        // after declaration.
        val isBlocking get() = blocking
    }

    /**
     * selectedProduct is read-only here and changes only through setSelectedProduct; the selected
     * photo id has the same getter and setter pair.
     */
    interface FeaturePhotoData {

        val products: List<PhotoProduct>

        val serviceId: String

        val selectedProduct: PhotoProduct

        val orderId: String

        val isPurchaseEnabled: Boolean

        val photos: List<FeaturePhoto>

        fun getSelectedPhotoId(): Long

        fun setSelectedPhotoId(newId: Long)

        fun setSelectedProduct(newProduct: PhotoProduct)

    }
}
