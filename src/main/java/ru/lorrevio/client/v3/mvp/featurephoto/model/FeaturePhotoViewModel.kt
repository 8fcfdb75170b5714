package ru.lorrevio.client.v3.mvp.featurephoto.model

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistry
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.lorrevio.client.android.CommonFragmentBundle
import ru.lorrevio.client.core_module.encounters.EncountersRepository
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v3.domain.controller.NoticeController
import ru.lorrevio.client.v3.domain.utils.getDataOrNull
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import ru.lorrevio.client.v3.mvp.sales.model.IServiceShowcaseViewModel
import ru.lorrevio.client.v3.mvp.showcase.view.adapter.ShowcaseProductPaymentViewModel
import ru.lorrevio.client.v3.ui.showcase.adapter.model.ShowcasePhotoModel

class FeaturePhotoViewModel @Inject constructor(
    private val noticeController: NoticeController,
    private val encountersRepository: EncountersRepository,
) : BaseViewModel(), IFeaturePhotoViewModel {
    companion object

    @Retention(AnnotationRetention.SOURCE)
    annotation class State

    /**
     * Tracks whether the applied showcase was flagged raw; false until applyShowcase runs.
     */
    private var raw: Boolean = false
    /**
     * True once the no-photo event has been emitted; persisted across recreation.
     */
    private var noPhotoShown: Boolean = false

    // State codes: 2 - load error, 3 - loading, 4 - showcase, 5 - payment, 7 - no photo
    private val stateLiveData = MutableLiveData(3)
    private val showcaseLiveData = MutableLiveData<IFeaturePhotoViewModel.IViewShowcase>()
    override val stateData: LiveData<Int>
        get() = stateLiveData
    override val showcaseData: LiveData<IFeaturePhotoViewModel.IViewShowcase>
        get() = showcaseLiveData
    override val noPhotoEvent = NoDataEventLiveData()
    override val genderData = MutableLiveData<Gender?>(null)
    override val purchaseIssueEvent = EventLiveData<IFeaturePhotoViewModel.PurchaseIssue>()
    override val presentedShowcaseEvent = EventLiveData<IServiceShowcaseViewModel.IPresentedShowcase?>()
    override val photoIdEvent = EventLiveData<Long>()
    override val advancedPaymentEvent = EventLiveData<Boolean>()
    override val refreshEvent = NoDataEventLiveData()

    init {
        viewModelScope.launch {
            // Gender stays null if the prefs request yields no data.
            encountersRepository.getPrefs().getDataOrNull()?.let {
                genderData.value = Gender.getGender(it.gender)
            }
        }
    }

    private fun goShowcaseDisplayState() {
        logMessage("Go showcase display state")
        stateLiveData.value = 4
    }

    fun goLoadingState() {
        logMessage("Go loading state")
        stateLiveData.value = 3
    }

    fun goShowcaseLoadError() {
        logMessage("Go showcase load error")
        stateLiveData.value = 2
    }

    override fun isRaw(): Boolean = raw

    internal fun goPurchasingState() {
        logMessage("Go to purchasing state")
        stateLiveData.value = 5
    }

    internal fun applyShowcase(
        photos: List<ShowcasePhotoModel>,
        product: List<ShowcaseProductPaymentViewModel>,
        selectedPhoto: ShowcasePhotoModel,
        selectedProduct: ShowcaseProductPaymentViewModel,
        advancedPaymentAvailable: Boolean,
        orderId: String,
        serviceId: String,
        isRaw: Boolean,
    ) {
        logMessage("Apply showcase with ${photos.size} photos [#$selectedPhoto], ${product.size} [#$selectedProduct] products and advancedPayment: $advancedPaymentAvailable.")
        // The showcase is published before raw is set and before the state switches to 4, so an
        // observer of state 4 already sees this showcase.
        showcaseLiveData.value = ViewShowcase(
            photos = photos,
            products = product,
            selectedPhotoId = selectedPhoto.photoId,
            selectedProduct = selectedProduct,
            advancedPaymentAvailable = advancedPaymentAvailable,
            orderId = orderId,
            serviceId = serviceId
        )
        // raw is read by isRaw and decides whether a missing market is reported with a notice.
        this.raw = isRaw
        goShowcaseDisplayState()
    }

    fun goAdvancedPayment() {
        logMessage("Go to advanced payment state")

        // Does nothing until applyShowcase has run. The presented showcase copies orderId,
        // serviceId and the selected product's amount at the moment of the call, and is never
        // renewable.
        showcaseLiveData.value?.let {
            presentedShowcaseEvent.setValueNow(object : IServiceShowcaseViewModel.IPresentedShowcase {
                override var renewable: Boolean = false

                override val orderId: String = it.orderId
                override val serviceId: String = it.serviceId
                override val amount: Long = it.selectedProduct.amount
            })
        }
    }

    fun goNoPhotoState() {
        logMessage("Go no photo state")
        stateLiveData.value = 7

        // noPhotoEvent fires at most once per saved-state lifetime; later calls still set state 7
        // but emit nothing, and the flag survives recreation through registerSavedState.
        if (!noPhotoShown) {
            noPhotoShown = true
            noPhotoEvent.emitEvent()
        }
    }

    /**
     * Both return null before any showcase has been applied.
     */
    override fun getSelectedPhotoId(): Long? = showcaseData.value?.selectedPhotoId
    override fun getSelectedProduct(): ShowcaseProductPaymentViewModel? = showcaseData.value?.selectedProduct

    internal fun logMessage(message: String) = logTraceGroup("Billing", message)

    fun onPurchaseError(type: IFeaturePhotoViewModel.PurchaseIssue) {
        logMessage(
            "Purchase issue. Blocked=${type.isBlocked}, issue=$type"
        )
        // For MARKET_UNAVAILABLE on a raw showcase the method returns early, so purchaseIssueEvent
        // is not emitted either; otherwise the notice is shown and the issue is still emitted
        // below.
        if (type == IFeaturePhotoViewModel.PurchaseIssue.MARKET_UNAVAILABLE) {
            if (isRaw()) {
                return
            }

            noticeController.loadNotice(
                NoticeId.BILLING_PAYMENT_METHODS_NOT_FOUND.id,
                true,
                object : Callbacks.ObjectCallback<INotice> {
                    override fun onObjectLoaded(notice: INotice) {
                    }

                    override fun onError(info: ProcessErrorInfo?) {
                    }
                })
        }
        purchaseIssueEvent.setValueNow(type)
    }

    fun selectPhotoId(id: Long) {
        // Selection is changed in place on the current showcase object, so showcaseData observers
        // are not notified; refreshEvent tells the view to re-read it. With no showcase applied,
        // only the refresh fires.
        showcaseLiveData.value?.setPhotoId(id)
        refreshEvent.emitEvent()
    }

    fun selectProduct(product: ShowcaseProductPaymentViewModel) {
        showcaseLiveData.value?.setProduct(product)
        refreshEvent.emitEvent()
    }

    /**
     * The provider key must match the key consumed below; restoring after registering means a
     * restored true flag suppresses a repeat no-photo event.
     */
    override fun registerSavedState(savedStateRegistry: SavedStateRegistry) {
        savedStateRegistry.registerSavedStateProvider("FeaturePhotoViewModel") {
            val bundle = Bundle()
            CommonFragmentBundle.setUploadPhotoOpened(bundle, noPhotoShown)
            bundle
        }
        savedStateRegistry.consumeRestoredStateForKey("FeaturePhotoViewModel")?.let {
            noPhotoShown = CommonFragmentBundle.getUploadPhotoOpened(it)
        }
    }

    /**
     * Photos, products, order and service ids are fixed per showcase; only the selected photo id
     * and product change afterwards.
     */
    internal class ViewShowcase(
        override val photos: List<ShowcasePhotoModel>,
        override val products: List<ShowcaseProductPaymentViewModel>,
        selectedPhotoId: Long,
        selectedProduct: ShowcaseProductPaymentViewModel,
        private val advancedPaymentAvailable: Boolean,
        override val orderId: String,
        override val serviceId: String,
    ) : IFeaturePhotoViewModel.IViewShowcase {
        override var selectedPhotoId: Long = selectedPhotoId
        override var selectedProduct: ShowcaseProductPaymentViewModel = selectedProduct

        override fun isAdvancedPaymentAvailable(): Boolean = advancedPaymentAvailable
        override fun setPhotoId(newId: Long) {
            selectedPhotoId = newId
        }

        override fun setProduct(newProduct: ShowcaseProductPaymentViewModel) {
            selectedProduct = newProduct
        }

    }
}
