/*
 * Adapts the timed analytics contract to BTP statistics events. Each call builds a fresh event
 * bound to the injected BtpStatController and tagged with service, operation and context, then
 * either stops it at once or returns it for the caller to stop later.
 */
package ru.lorrevio.client.v2.analytics.btp

import javax.inject.Inject

import ru.lorrevio.client.v2.analytics.TimedAnalyticsEndpoint
import ru.lorrevio.client.v2.analytics.TimedDelayedEvent
import ru.lorrevio.client.v3.domain.controller.BtpStatController

/**
 * Создание "таймаутных" событий - таких, время действия которых
 * нужно зафиксировать относительно времени начала и окончания отсчета.
 */
class BtpAnalyticsEndpoint @Inject constructor(
    val btpStatController: BtpStatController
) : TimedAnalyticsEndpoint {

    private fun createEvent(serviceName: String, operation: String,
                            contextName: String): TimedDelayedEvent {
        // The cast to TimedDelayedEvent throws ClassCastException if the builder yields another
        // event type.
        return BtpStatEvent.Builder()
            .withStatController(btpStatController)
            .addParam(BtpEventParamName.SERVICE_NAME, serviceName)
            .addParam(BtpEventParamName.OPERATION, operation)
            .addParam(BtpEventParamName.CONTEXT, contextName)
            .event as TimedDelayedEvent
    }

    override fun sendImmediateEvent(serviceName: String, operation: String,
                                    contextName: String) {
        // Timing starts when the event object is constructed, so stopping it here records a
        // near-zero duration.
        createEvent(serviceName, operation, contextName).stop()
    }

    override fun createTimedEvent(serviceName: String, operation: String,
                                  contextName: String): TimedDelayedEvent =
        createEvent(serviceName, operation, contextName)
}
