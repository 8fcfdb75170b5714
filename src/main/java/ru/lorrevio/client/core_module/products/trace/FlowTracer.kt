package ru.lorrevio.client.core_module.products.trace

import ru.lorrevio.client.v2.analytics.IPerformanceTracer

/**
 * Trace for the main sale flow, which can hand over to the advanced flow.
 */
class FlowTracer(
    tag: String,
    tracer: IPerformanceTracer,
) : BasePaymentTrace(tag, tracer) {

    fun failOrder() {
        failWithIssue("Order")
    }

    /**
     * Completing here ends this trace; the advanced flow needs its own trace.
     */
    fun goAdvanced() {
        complete("GoAdvanced")
    }

    /**
     * Like goAdvanced, handing over to the alternative payments ends this trace.
     */
    fun goAlternative() {
        complete("GoAlternative")
    }

    companion object
}
