/*
 * Contract for inflating a payment form view for a given payment type, action and form model. The
 * form reports its progress, errors, async payment needs and outcome back through the Callback it
 * is given.
 */
package ru.lorrevio.client.v3.ui.sales

import android.content.Context
import android.view.View
import android.view.ViewGroup
import ru.lorrevio.client.v3.mvp.sales.model.IAdvancedPaymentViewModel

interface IFormInflater {

    fun createView(
        context: Context,
        container: ViewGroup,
        type: IAdvancedPaymentViewModel.IViewPaymentType,
        action: String,
        form: IAdvancedPaymentViewModel.IViewPaymentForm,
        callback: Callback
    ): View?

    interface Callback {

        fun onTypeConfirmed(typeId: String, noticeId: String?)

        fun onFlowError(error: FormFlowError)

        fun onAsyncPaymentRequest(typeId: String)

        fun onComplete()

        fun onCancel()

        fun onOpenUrl(url: String)
    }

    /**
     * Only typeId is required; an error is non-fatal and has no notice id unless stated.
     */
    data class FormFlowError(
        val typeId: String,
        val isFatal: Boolean = false,
        val noticeId: String? = null
    )

}
