/*
 * Logs billing messages under the "[Billing]" tag, putting the current set of payment use cases in
 * front of each message. Each public method sends its text to one of the group log functions.
 */
package ru.lorrevio.client.billing

import ru.lorrevio.client.v2.utils.logDebugGroup
import ru.lorrevio.client.v2.utils.logErrorGroup
import ru.lorrevio.client.v2.utils.logFatalGroup
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v2.utils.logWarningGroup

class BillingLogger(useCase: PlayPaymentCase?) {

    /**
     * A set, so adding a use case twice has no effect, and mutableSetOf keeps the order in which
     * cases were added.
     */
    private val useCases = mutableSetOf<PlayPaymentCase>()

    private val tag: String
        get() = "[Billing]"

    init {
        useCase?.also {
            useCases.add(it)
        }
    }

    /**
     * Replaces the whole set, including the case given to the constructor. An empty set gives the
     * prefix "useCase = [] ".
     */
    fun setUseCases(useCases: Set<PlayPaymentCase>) {
        this.useCases.clear()
        this.useCases.addAll(useCases)
    }

    fun logDebug(message: String) {
        logTraceGroup(tag, formatUseCases() + message)
    }

    fun logInfo(message: String) {
        logDebugGroup(tag, formatUseCases() + message)
    }

    /**
     * Only the use case prefix is sent as the message, and the throwable carries the details.
     */
    fun logError(t: Throwable) {
        logWarningGroup(tag, formatUseCases(), t)
    }

    fun logVerbose(message: String) {
        logFatalGroup(tag, formatUseCases() + message)
    }

    fun logWarning(message: String) {
        logErrorGroup(tag, formatUseCases() + message)
    }

    /**
     * With cases named A and B, this gives "useCase = [A, B] ", and the trailing space sets off
     * the message that follows.
     */
    private fun formatUseCases(): String {
        return useCases.joinToString(
            separator = ", ",
            prefix = "useCase = [",
            postfix = "] ",
            transform = { it.name }
        )
    }
}
