/*
 * Provides the coin-purchase decorator. It formats product amounts as a pluralized coin count,
 * picks the buy button caption, lists promo types and fills in the payment description. The
 * description appears only for instant tariffs. When advanced payment is offered, a clickable
 * other-payment label is appended, and tapping it runs the caller's callback. The agreement
 * listener and the agreed flag are kept as plain fields.
 */
package ru.lorrevio.client.v3.ui.topup

import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.products.showcase.IInstantPayment
import ru.lorrevio.client.core_module.products.showcase.ITariff
import ru.lorrevio.client.v2.view.setGone
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v3.mvp.showcase.view.adapter.IProductAdapterResources

class CoinsDecorator : IViewDecorator {

    private var agreed = false
    private var agreementListener: IViewDecorator.AgreementListener? = null

    override fun createResources(res: Resources): IProductAdapterResources {
        return object : IProductAdapterResources {
            override fun formatPrice(amount: Int): String {
                // The amount is passed twice: once to choose the plural form and once as the
                // format argument.
                return res.getQuantityString(R.plurals.plurals_get_coins, amount, amount)
            }
        }
    }

    override fun setAgreementListener(listener: IViewDecorator.AgreementListener?) {
        agreementListener = listener
    }

    /**
     * The mobile-payment caption with the price is used only for an instant tariff with no
     * advanced payment and a payment type other than Coins; every other case, including a null
     * tariff type, gets the generic buy caption.
     */
    override fun getButtonText(res: Resources, paymentType: IInstantPayment.PaymentType, tariffType: ITariff.Type?, priceString: String, withAdvancedPayment: Boolean) =
        if (tariffType == ITariff.Type.INSTANT && !withAdvancedPayment
            && paymentType != IInstantPayment.PaymentType.Coins) {
            res.getString(R.string.mobile_payment_button_title, priceString)
        } else res.getString(R.string.button_buy)

    override fun isAgreed(): Boolean = agreed

    override fun getPromoTypes(): List<Int> = listOf(10, 2, 1)

    override fun bindPaymentDescription(
        view: TextView,
        paymentType: IInstantPayment.PaymentType,
        tariffType: ITariff.Type?,
        withAdvancedPayment: Boolean,
        isTrial: Boolean,
        isTrialWithPrice: Boolean,
        paymentFlowDescription: String?,
        advancedRequest: () -> Unit
    ) {
        val resources = view.resources

        // Null when the tariff is not instant or no description was given, and in that case the
        // view is hidden.
        val description = paymentFlowDescription.takeIf { tariffType == ITariff.Type.INSTANT }

        if (description == null) {
            view.setGone()
            return
        }

        // The period and space are added only when the other-payment label will follow, so they
        // separate the two parts.
        val dottedDescription = if (withAdvancedPayment) "$description. " else description
        val dottedOther = (if (withAdvancedPayment) resources.getString(R.string.payment_type_another) + "." else null)

        if (dottedOther == null) {
            view.text = dottedDescription
            view.show()
            return
        }

        val combinedSpanned = SpannableStringBuilder("$dottedDescription$dottedOther")

        val otherClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                advancedRequest()
            }

            override fun updateDrawState(textPaint: TextPaint) {
                super.updateDrawState(textPaint)
                textPaint.isUnderlineText = false
            }
        }

        // The end index stops one character short, so the final period is not clickable; for
        // example, a 13-character description prefix and a 6-character label give a span from 13
        // to 18.
        combinedSpanned.setSpan(otherClickableSpan, dottedDescription.length, dottedDescription.length + dottedOther.length - 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        view.movementMethod = LinkMovementMethod.getInstance()
        view.text = combinedSpanned
        view.show()
    }
}
