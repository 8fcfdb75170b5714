/*
 * Base for an event that collects brand ids and parameters and sends itself only when brand 30 is
 * among its brands. Otherwise, send logs a message under the Event tag and returns false.
 * Subclasses supply addParameter and sendEvent.
 */
package ru.lorrevio.client.v2.analytics

import ru.lorrevio.client.util.LogHelper

abstract class Event {

    val brands: MutableSet<Int> = LinkedHashSet()

    protected val logTag: String
        get() = Event::class.java.simpleName

    fun addBrand(brand: Int) {
        brands.add(brand)
    }

    fun send(): Boolean {
        var result: Boolean

        if (isSendingAllowed) {
            sendEvent()
            result = true
        } else {
            val tag = logTag
            LogHelper.logWtf(tag, "Events for 30 are not sending")
            result = false
        }

        return result
    }

    abstract fun addParameter(param: String, value: Any)
    abstract fun sendEvent()

    val isSendingAllowed: Boolean
        get() = brands.contains(30)

}
