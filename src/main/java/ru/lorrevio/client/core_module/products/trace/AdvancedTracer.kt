/*
 * Adds advanced-flow events to the payment trace: unavailable forms or types end it as failures,
 * and purchases write PaymentType before completing, since completion stops later writes.
 * nativeExcluded only adds an attribute, writing Yes when loaded is false.
 */
package ru.lorrevio.client.core_module.products.trace

import ru.lorrevio.client.v2.analytics.IPerformanceTracer

class AdvancedTracer(
    tag: String,
    tracer: IPerformanceTracer,
) : BasePaymentTrace(tag, tracer) {

    fun formUnavailable() {
        failWithIssue("FormUnavailable")
    }

    fun purchasedWithType(typeId: String) {
        traceArgument(ARG_PAYMENT_TYPE, typeId)
        purchased()
    }

    fun typesUnavailable() {
        failWithIssue("TypesUnavailable")
    }

    fun nativeExcluded(loaded: Boolean) {
        traceArgument("NativeExcluded", if (loaded) "No" else "Yes")
    }

    fun nativePayment() {
        traceArgument(ARG_PAYMENT_TYPE, "Native")
        purchased()
    }

    companion object {
        private const val ARG_PAYMENT_TYPE = "PaymentType"
    }
}
