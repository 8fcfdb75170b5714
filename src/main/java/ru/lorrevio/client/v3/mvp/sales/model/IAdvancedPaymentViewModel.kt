package ru.lorrevio.client.v3.mvp.sales.model

import androidx.lifecycle.LiveData

/**
 * Payment screen model; its live values feed the payment type list, the remote form state and the
 * payment result.
 */
interface IAdvancedPaymentViewModel : IAdvancedPaymentResultViewModel {

    interface RemoteFormInfo {
        val url: String?

        fun getFlowInfo(): FlowInfo?
    }

    interface FlowInfo {
        val flowDescription: String?
        val priceDescription: String?
        val onSuccessUniNoticeId: String?
        val onErrorUniNoticeId: String?
    }

    interface IViewPaymentType {
        enum class Type {
            BANK_CARD,
            GOOGLE_PLAY,
            APP_GALLERY,
            MOBILE_ID,
            SBP,
            UNSUPPORTED
        }

        /**
         * native and nativeFlag are separate members; neither is derived from the other here.
         */
        val native: Boolean
        val type: Type
        val id: String
        val productId: String?
        val price: String
        val currency: String
        val name: String
        val nativeFlag: Boolean
        val title: String
    }

    interface PaymentTypeGroup {
        fun getAllTypes(): List<IViewPaymentType>
        /**
         * Expected to be one of the types returned by getAllTypes.
         */
        fun getDefaultType(): IViewPaymentType
    }

    interface IViewRemoteForm {
        /**
         * LOADED is the state in which getRemoteFormInfo is meant to be read; in the others it may
         * be null.
         */
        enum class Status {
            LOADING, LOADED, ERROR
        }

        fun getType(): IViewPaymentType
        fun getStatus(): Status
        fun getRemoteFormInfo(): RemoteFormInfo?
    }

    fun getPaymentTypesLive(): LiveData<Int>
    fun getRemoteForm(): LiveData<IViewRemoteForm>
    fun getPaymentResult(): LiveData<PaymentTypeGroup>

    /**
     * renewable marks a recurring purchase; productVolume is the amount of the product bought.
     */
    fun startPayment(orderId: String, serviceId: String, productVolume: Long, renewable: Boolean)
}
