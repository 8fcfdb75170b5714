package ru.lorrevio.client.v3.mvp.sales.model

import android.content.Intent
import androidx.core.content.IntentCompat
import androidx.lifecycle.LiveData
import ru.lorrevio.client.v3.mvp.sales.model.IAdvancedPaymentResultViewModel.Issue

/**
 * Payment screen model; its live values feed the payment type list, the remote form state and the
 * payment result.
 */
interface IAdvancedPaymentViewModel : IAdvancedPaymentResultViewModel {

    companion object {

        /**
         * The advanced payment result as the payment screen hands it back in its result intent:
         * the success flag, the purchased amount, the issue and the featured photo id.
         */
        object ResultIntentOptions {
            private const val KEY_SUCCESS = "advanced_payment_success"
            private const val KEY_AMOUNT = "advanced_payment_amount"
            private const val KEY_ISSUE = "advanced_payment_issue"
            private const val KEY_PHOTO_ID = "advanced_payment_photo_id"

            fun putSuccess(intent: Intent, success: Boolean) {
                intent.putExtra(KEY_SUCCESS, success)
            }

            fun isSuccess(intent: Intent): Boolean = intent.getBooleanExtra(KEY_SUCCESS, false)

            fun putAmount(intent: Intent, amount: Long) {
                intent.putExtra(KEY_AMOUNT, amount)
            }

            fun getAmount(intent: Intent): Long = intent.getLongExtra(KEY_AMOUNT, 0L)

            fun putIssue(intent: Intent, issue: Issue) {
                intent.putExtra(KEY_ISSUE, issue)
            }

            /** A result without an issue reads as UNKNOWN. */
            fun getIssue(intent: Intent): Issue =
                IntentCompat.getParcelableExtra(intent, KEY_ISSUE, Issue::class.java) ?: Issue.UNKNOWN

            fun getPhotoId(intent: Intent): Long = intent.getLongExtra(KEY_PHOTO_ID, -1L)
        }
    }

    interface IViewPaymentForm {
        val url: String?

        val flow: IViewPaymentFlow?
    }

    interface IViewPaymentFlow {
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
            ERIP,
            UNSUPPORTED
        }

        /**
         * native tells a store (native) payment from a web one.
         */
        val native: Boolean
        val type: Type
        val id: String
        val productId: String?
        val price: String
        val currency: String
        val name: String
        val productName: String
        val selected: Boolean
    }

    interface ITypesShowcase {
        val types: List<IViewPaymentType>
        /**
         * Expected to be one of the types returned by types.
         */
        fun getSelectedType(): IViewPaymentType
    }

    interface IViewRemoteForm {
        /**
         * LOADED is the state in which form is meant to be read; in the others it may
         * be null.
         */
        enum class Status {
            LOADING, LOADED, ERROR
        }

        val type: IViewPaymentType
        val status: Status
        val form: IViewPaymentForm?
    }

    fun getStep(): LiveData<Int>
    fun getTypesShowcase(): LiveData<ITypesShowcase>
    fun getRemoteForm(): LiveData<IViewRemoteForm>

    val orderId: String
    val serviceId: String
    fun getProductVolume(): Long
    fun isRenewable(): Boolean
    fun getDefaultPaymentType(): IViewPaymentType?

    fun reset()

    /**
     * renewable marks a recurring purchase; productVolume is the amount of the product bought.
     */
    fun saveParams(orderId: String, serviceId: String, productVolume: Long, renewable: Boolean)
}
