/*
 * Abstract analytics event: each subclass supplies an API method name and its named item values.
 */
package ru.ok.android.externcalls.analytics.events

abstract class CallAnalyticsEvent {

    var collector: String? = null
        private set

    abstract val apiMethodName: String

    abstract val items: Map<String, EventItemValue>
}
