/*
 * BTP event whose duration runs from object construction to the first sendEvent or stop call.
 * Service, operation and context arrive through addParameter. sendEvent converts the elapsed
 * milliseconds to seconds, enqueues the event on its stat controller and marks it sent, so later
 * calls do nothing.
 */
package ru.lorrevio.client.v2.analytics.btp

import ru.lorrevio.client.v2.analytics.Event
import ru.lorrevio.client.v2.analytics.EventBuilder
import ru.lorrevio.client.v2.analytics.TimedDelayedEvent
import ru.lorrevio.client.v2.utils.logException
import ru.lorrevio.client.v2.utils.logFatal
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.controller.BtpStatController

/**
 * Захват времени в этом событии идет при помощи простого
 * сбережения метки времени на момент создания.
 */
class BtpStatEvent private constructor() : Event(), TimedDelayedEvent {

    var statController: BtpStatController? = null
    override var serviceName: String = ""
    /**
     * Guards sendEvent so that each event is enqueued at most once.
     */
    var isSent = false

    override var operation: String = ""
    var context: String = ""

    override val contextName: String
        get() = context

    override var time: Float = 1.0f
    /**
     * Captured when the object is created; sendEvent overwrites it with the end timestamp.
     */
    override var startTime: Long = System.currentTimeMillis()

    init {
        addBrand(0)
        addBrand(30)
        addBrand(3)
        addBrand(27)
        addBrand(28)
    }

    override fun addParameter(param: String, value: Any) {
        // Any key other than the three BtpEventParamName constants is logged as fatal, and its
        // value is dropped.
        when (param) {
            BtpEventParamName.SERVICE_NAME -> this.serviceName = value.toString()
            BtpEventParamName.OPERATION -> this.operation = value.toString()
            BtpEventParamName.CONTEXT -> this.context = value.toString()
            else -> logFatal(this, "Unknown ${BtpStatEvent::class.java.simpleName} parameter $param")
        }
    }

    override fun sendEvent() {
        if (isSent) {
            logTrace(this, "Looks like this event was sent already")
            return
        }
        val tmpTime = startTime
        startTime = System.currentTimeMillis()
        val diff = startTime - tmpTime
        // An out-of-range difference is only logged; the time is still computed from its absolute
        // value, and the event is still sent.
        if (diff < 0 || diff > Integer.MAX_VALUE) {
            val msg = "Illegal btp time: endTime = $startTime, startTime = $tmpTime, diff = $diff"
            logException(this, IllegalStateException(msg))
        }
        // Перевод в секунды с точностью до сотых
        time = Math.ceil((Math.abs(diff) / 10.0f).toDouble()).toFloat() / 100.0f
        statController?.enqueueEvent(this)
        isSent = true
    }

    override fun stop() {
        sendEvent()
    }

    class Builder: EventBuilder("BtpEvent") {

        private var event2: BtpStatEvent? = null

        override fun createEvent(name: String): BtpStatEvent =
            BtpStatEvent().also {
                event2 = it
            }

        fun withStatController(btpStatController: BtpStatController): Builder {
            // Does nothing if no event has been created yet, since event2 is then still null.
            event2?.statController = btpStatController
            return this
        }
    }
}
