/*
 * Builds the VIP showcase text for each payment method: button labels, prices shown as day counts,
 * and a payment description with clickable links. bindPaymentDescription chooses the description
 * string and link labels from the payment type and flags. It sets the text on the TextView and
 * turns link taps into calls on the registered AgreementListener or on the advancedRequest
 * callback. Set the listener before users can tap links, because taps are ignored while it is
 * null.
 */
package ru.lorrevio.client.v3.ui.topup

import android.content.res.Resources
import android.text.method.LinkMovementMethod
import android.widget.TextView

import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.products.showcase.IInstantPayment.PaymentType
import ru.lorrevio.client.core_module.products.showcase.ITariff.Type
import ru.lorrevio.client.v2.view.LinkInfo
import ru.lorrevio.client.v2.view.LinkListener
import ru.lorrevio.client.v2.view.linkify
import ru.lorrevio.client.v2.view.setGone
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v3.mvp.showcase.view.adapter.IProductAdapterResources

/**
 * ViewDecorator "Vip" продуктов
 *
 */
class VipDecorator : IViewDecorator {

    /**
     * Only setAgreementListener writes this field. While it is null, agreement link taps do
     * nothing, and in the Google Play branch the other-payment link does nothing too.
     */
    var agreementListener: IViewDecorator.AgreementListener? = null
        private set

    /**
     * Never reassigned, so isAgreed always returns true.
     */
    private val enabled: Boolean = true

    override fun isAgreed(): Boolean = enabled

    //идентификаторы типов оплаты, поддерживаемых декоратором
    override fun getPromoTypes(): List<Int> = listOf(4, 8, 6, 7, 13, 9, 11, 14, 15, 17)

    override fun setAgreementListener(listener: IViewDecorator.AgreementListener?) {
        this.agreementListener = listener
    }

    override fun createResources(res: Resources): IProductAdapterResources {
        return object : IProductAdapterResources {
            override fun formatPrice(amount: Int): String {
                // The amount is both the plural quantity and the format argument. For example, 3
                // picks the plural form for 3 and puts 3 into it, so a price reads as a number of
                // days.
                return res.getQuantityString(R.plurals.plurals_days, amount, amount)
            }
        }
    }

    override fun getButtonText(res: Resources, paymentType: PaymentType, tariffType: Type?, priceString: String, withAdvancedPayment: Boolean): String {
        // The subscribe title with the price is used only for an INSTANT tariff with no advanced
        // payment and a payment type other than Coins.
        return if (tariffType == Type.INSTANT && !withAdvancedPayment && paymentType != PaymentType.Coins) {
            res.getString(R.string.mobile_payment_subscribe_button_title, priceString)
        } else {
            // A null tariffType, a Coins payment or an advanced-payment offer all fall through to
            // the generic VIP buy title.
            res.getString(R.string.showcase_buy_vip_button_title)
        }
    }

    override fun bindPaymentDescription(
        view: TextView, paymentType: PaymentType, tariffType: Type?,
        withAdvancedPayment: Boolean, isTrial: Boolean,
        isTrialWithPrice: Boolean, paymentFlowDescription: String?,
        advancedRequest: () -> Unit
    ) {
        // Google Play, AppGallery and the card, Sbp and Other group each build their own link set.
        // Any remaining payment type hides the view.
        when (paymentType) {
            PaymentType.GooglePlay -> {
                //при активном триале - другое описание
                val description = if (isTrial) {
                    view.resources.getString(R.string.vip_showcase_trial_description_text)
                } else {
                    view.resources.getString(R.string.vip_showcase_description_text)
                }

                val linkList = arrayOf(
                        LinkInfo(view.resources.getString(R.string.vip_showcase_description_user_agreement)),
                        LinkInfo(view.resources.getString(R.string.vip_showcase_description_offer_rules))
                )
                // A mutable copy lets the other-payment link be appended as a third entry. The
                // click listener below treats index as the position in this list: 0 for the user
                // agreement, 1 for the offer rules, 2 for other payment.
                val linksArray = mutableListOf(*linkList)

                //для использования другого способа оплаты -
                //добавляем линк на дополнительное окно
                val fullDescription = if (withAdvancedPayment) {
                    // The appended "%3$s" is a positional placeholder for the third argument,
                    // which is the link added here. Without advanced payment, only two links are
                    // passed.
                    linksArray.add(LinkInfo(view.resources.getString(R.string.payment_type_another)))
                    //доп текст
                    description + "\n%3\$s."
                } else {
                    description
                }

                // LinkMovementMethod lets the TextView deliver taps to the link spans. Without it,
                // the linkified text would not react to taps.
                view.movementMethod = LinkMovementMethod.getInstance()
                view.text = fullDescription.linkify(object : LinkListener {
                    override fun onLinkClick(index: Int) {
                        // advancedRequest sits inside this let, so it runs only when a listener is
                        // set.
                        agreementListener?.let {
                            //0 - политика конфид, 1 - условия предоставления услуг
                            if (index == 0) it.onUserAgreementClick()
                            if (index == 1) it.onVipUserAgreementClick()
                            if (index == 2) {
                                // 2 - другой способ оплаты
                                advancedRequest()
                            }
                        }
                    }
                }, *linksArray.toTypedArray())
                view.show()
            }
            PaymentType.AppGallery -> {
                // The text is built step by step. With advanced payment the result is "<desc>.
                // %s.\n\n%s" and the links are [other payment, agreement]. Without it the result
                // is "<desc>.\n\n%s" and the only link is [agreement].
                var description = view.resources.getString(R.string.payment_type_app_gallery_description) + "."
                var linkList = arrayListOf<LinkInfo>()
                if (withAdvancedPayment) {
                    //для использования другого способа оплаты - добавляем линк на дополнительное окно
                    description += " %s."
                    linkList.add(LinkInfo(view.resources.getString(R.string.payment_type_another)))
                }
                description += "\n\n%s"
                linkList.add(LinkInfo(view.resources.getString(R.string.user_agreement_vip_title)))
                view.movementMethod = LinkMovementMethod.getInstance()
                view.text = description.linkify(object : LinkListener {
                    override fun onLinkClick(index: Int) {
                        // The other-payment link is index 0 only when advanced payment is offered.
                        // Every other index, including index 0 when advanced payment is off, opens
                        // the VIP agreement. This call is not wrapped in a listener check, so
                        // advancedRequest runs even without a listener.
                        if (withAdvancedPayment && index == 0) {
                            // 0 - другой способ оплаты
                            advancedRequest()
                        } else {
                            agreementListener?.onVipUserAgreementClick()
                        }
                    }
                }, *linkList.toTypedArray())
                view.show()
            }
            PaymentType.BankCard,
            PaymentType.Sbp,
            is PaymentType.Other -> {
                view.movementMethod = LinkMovementMethod.getInstance()
                // Only a trial that has a price gets the two-link trial text. A free trial and a
                // non-trial both use the single-link text below.
                if (isTrial && isTrialWithPrice) {
                    view.text = view.resources.getString(R.string.vip_showcase_trial_bank_card_description_text).linkify(
                            object : LinkListener {
                                override fun onLinkClick(index: Int) {
                                    agreementListener?.let {
                                        if (index == 0) it.onUserAgreementClick()
                                        if (index == 1) it.onVipUserAgreementClick()
                                    }
                                }
                            },
                            LinkInfo(view.resources.getString(R.string.vip_showcase_description_user_agreement)),
                            LinkInfo(view.resources.getString(R.string.vip_showcase_description_offer_rules))
                    )
                } else {
                    view.text = view.resources.getString(R.string.vip_showcase_bank_card_description_text).linkify(
                            object : LinkListener {
                                override fun onLinkClick(index: Int) {
                                    // There is only one link here, so any tap opens the VIP user
                                    // agreement.
                                    agreementListener?.onVipUserAgreementClick()
                                }
                            },
                            LinkInfo(view.resources.getString(R.string.user_agreement_vip_title))
                    )
                }
                // The view is shown after its text and movement method are set, so it never
                // appears with stale content.
                view.show()
            }
            else -> view.setGone()
        }
    }

}
