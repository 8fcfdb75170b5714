package ru.lorrevio.client.v3.mvp.sales.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData

/**
 * The part of the advanced payment model that the screens which opened the payment read: the
 * results it posts once a payment ends.
 */
interface IAdvancedPaymentResultViewModel {

    val paymentResultLiveData: EventLiveData<PaymentResult>

    /**
     * Why a payment did not complete; NO_ISSUE goes with a completed one. A pending payment
     * carries the address where the payment goes on.
     */
    sealed class Issue : Parcelable {
        @Parcelize data object NO_ISSUE : Issue()
        @Parcelize data object UNKNOWN : Issue()
        @Parcelize data object CANCELLED_BY_USER : Issue()
        @Parcelize data object TYPES_UNAVAILABLE : Issue()
        @Parcelize data object FORM_UNAVAILABLE : Issue()
        @Parcelize data object ASYNC_PAYMENT_ISSUE : Issue()
        @Parcelize data object BILLING_PROVIDE_ISSUE : Issue()
        @Parcelize data object NATIVE_PAYMENT_UNSUPPORTED : Issue()
        @Parcelize data object NATIVE_PAYMENT_CONNECTION_ISSUE : Issue()
        @Parcelize data object NATIVE_PAYMENT_PURCHASE_BILLING_UNAVAILABLE : Issue()
        @Parcelize data object NATIVE_PAYMENT_INVALID_STATE : Issue()
        @Parcelize data object NATIVE_PAYMENT_PAY_ISSUE : Issue()
        @Parcelize data object NATIVE_PAYMENT_FINALIZE_ERROR : Issue()
        @Parcelize data class PendingPayment(val url: String) : Issue()
    }

    interface PaymentResult {
        val isCompleted: Boolean
        val orderId: String
        val paymentType: String
        val amount: Long
        val issue: Issue
    }
}
