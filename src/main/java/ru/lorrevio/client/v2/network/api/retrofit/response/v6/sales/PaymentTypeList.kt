/*
 * Deserializes a payment-type list from a Gson response and exposes only the supported kinds. It
 * filters once and caches the result in a private field, which the chosen-type lookup and toString
 * reuse.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6.sales

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.core_module.products.payment.IPaymentType
import ru.lorrevio.client.core_module.products.payment.IPaymentTypeList
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.RetrofitResponseApi6
import ru.lorrevio.client.v2.utils.logDebugGroup

class PaymentTypeList(@SerializedName("PaymentTypes") private val payments: List<PaymentType>) :
        RetrofitResponseApi6(), IPaymentTypeList {

    override fun getPaymentTypes(): List<IPaymentType> {
            // After the first call this returns the cached list, so the filtering and the debug
            // log happen only once per instance.
            filteredPayments?.let { return it }
            val filtered = mutableListOf<IPaymentType>()
            payments.forEach {
                val type = it.getType()
                if (type == "BankCards" || type == "SbpNspk" || type == "Erip" ||
                        type == "MobileId" || type == "GooglePlay") {
                    filtered.add(it)
                }
            }
            if (payments.size != filtered.size) {
                logDebugGroup(this, "Billing", "Excluded ${payments.size - filtered.size} payment types because not supported")
            }
            filteredPayments = filtered
            return filtered
    }

    /**
     * Falls back to the first supported type when none is flagged as chosen, and throws
     * NoSuchElementException if every type was filtered out.
     */
    val choosen: IPaymentType get() = getPaymentTypes().find { it.getChoosen() } ?: getPaymentTypes().first()

    private var filteredPayments: List<IPaymentType>? = null

    override fun toString(): String {
        return "${PaymentTypeList::class.java.simpleName} with ${getPaymentTypes().size} payment types: " +
                "${getPaymentTypes().joinToString()}"
    }

}
