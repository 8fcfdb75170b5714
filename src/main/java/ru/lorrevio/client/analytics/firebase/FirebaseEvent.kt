/*
 * A Firebase-backed analytics event. Parameters are collected into an Android Bundle and posted
 * under the event name when sendEvent runs. The nested Builder supplies FirebaseEvent instances to
 * the EventBuilder chain that the endpoints use.
 */
package ru.lorrevio.client.analytics.firebase

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.util.LogHelper
import ru.lorrevio.client.v2.analytics.Event
import ru.lorrevio.client.v2.analytics.EventBuilder

class FirebaseEvent private constructor(private val eventName: String) : Event() {

    private val params = Bundle()

    init {
        addBrand(0)
        addBrand(30)
        addBrand(3)
    }

    /**
     * Only String, Long, Double and Boolean are kept. Anything else, such as an Int, is logged at
     * debug level and dropped, so numbers must already be Long or Double.
     */
    override fun addParameter(param: String, value: Any) {
        if (value is String) {
            params.putString(param, value)
        } else if (value is Long) {
            params.putLong(param, value)
        } else if (value is Double) {
            params.putDouble(param, value)
        } else if (value is Boolean) {
            params.putBoolean(param, value)
        } else {
            LogHelper.logDebug(logTag, "Parameter type is not supported, can not add to params Bundle")
        }
    }

    override fun sendEvent() {
        LogHelper.logVerbose(logTag, "Send event $eventName with params: $params")
        FirebaseAnalytics.getInstance(MambaApplication.getContext()).logEvent(eventName, params)
    }

    class Builder(eventName: String) : EventBuilder(eventName) {

        /**
         * The constructor is private, so this override is the only way to create a FirebaseEvent.
         */
        override fun createEvent(name: String): FirebaseEvent {
            return FirebaseEvent(name)
        }

    }

}
