/*
 * Wraps one named performance trace for a payment attempt. start opens it only when none is
 * running and sets active; every writer checks that flag, so events before start or after
 * completion are dropped. complete records the outcome, stops the trace and clears the flag, so
 * later outcomes do nothing until start runs again.
 */
package ru.lorrevio.client.core_module.products.trace

import ru.lorrevio.client.v2.analytics.IPerformanceTracer

abstract class BasePaymentTrace(
    private val tag: String,
    private val tracer: IPerformanceTracer
) {

    private var active = false
    private var notInterested = false
    /**
     * Neither mark flag is ever reset, so both still steer destroy after a later start.
     */
    private var destroyRequested = false

    /**
     * Attributes go in before stopTrace; a null issueArg writes only Completion, e.g. cancel gives
     * Completion=Cancelled with no Issue.
     */
    fun complete(completeArg: String, issueArg: String? = null) {
        if (!active) return
        tracer.putAttribute(tag, "Completion", completeArg)
        if (issueArg != null) {
            tracer.putAttribute(tag, "Issue", issueArg)
        }
        tracer.stopTrace(tag)
        active = false
    }

    fun failWithIssue(issueArg: String) {
        complete("PurchaseFailed", issueArg)
    }

    fun traceArgument(argument: String, value: String) {
        if (!active) return
        tracer.putAttribute(tag, argument, value)
    }

    fun sendAltNotice() {
        complete("SendAltNotice")
    }

    fun restoreStrategy() {
        if (!active) return
        tracer.putAttribute(tag, "Strategy", "Restore")
    }

    fun cancel() {
        complete("Cancelled")
    }

    fun destroy() {
        if (!active) return
        // destroyRequested is checked first, so with both marks set the outcome is PaymentDestroy.
        when {
            destroyRequested -> complete("PaymentDestroy")
            notInterested -> complete("NotInterested")
            else -> complete("Destroyed")
        }
    }

    fun markDestroyRequested() {
        destroyRequested = true
    }

    fun purchased() {
        complete("Purchased")
    }

    fun failInternal() {
        failWithIssue("Internal")
    }

    fun failBilling() {
        failWithIssue("Billing")
    }

    fun failBillingRetry() {
        failWithIssue("Billing")
    }

    fun markNotInterested() {
        notInterested = true
    }

    fun markMarketUnavailable() {
        traceArgument("MarketAvailable", "false")
    }

    fun markTariffsNotUpdated() {
        traceArgument("TariffsUpdated", "false")
    }

    fun failMarketConnection() {
        failWithIssue("MarketConnection")
    }

    fun failFinalize() {
        failWithIssue("Finalize")
    }

    fun failPurchase() {
        failWithIssue("Purchase")
    }

    /**
     * Starts the trace with default attributes unless it is already running.
     */
    fun start() {
        if (!active) {
            tracer.startTrace(tag)
            traceArgument("Strategy", "Straight")
            traceArgument("MarketAvailable", "true")
            traceArgument("TariffsUpdated", "true")
            active = true
        }
    }

    companion object
}
