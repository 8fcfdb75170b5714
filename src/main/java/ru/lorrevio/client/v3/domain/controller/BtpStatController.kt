/*
 * Buffers timed analytics events and sends them to the server in batches through the network calls
 * manager. Events are copied into TimedEventModel snapshots and held in a concurrent queue.
 * sendEvents drains the queue into one batch, binds an ApiSuccessCallback to the resulting call
 * and puts the batch back on failure. Sending is driven by a muted Reconnector whose onConnect
 * calls sendEvents. A process lifecycle observer stops that reconnector when the app goes to the
 * background and starts it again, delayed, on return to the foreground.
 */
package ru.lorrevio.client.v3.domain.controller

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import java.util.concurrent.ConcurrentLinkedQueue
import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.v2.analytics.TimedEvent
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.ApiSuccessCallback
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.ControllerCallback
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.MambaNetworkCallsManager
import ru.lorrevio.client.v2.network.api.data.IApiData
import ru.lorrevio.client.v2.utils.Reconnector
import ru.lorrevio.client.v2.utils.Reconnector.IConnector
import ru.lorrevio.client.v2.utils.logTrace

@Singleton
class BtpStatController @Inject constructor(
    val networkCallsManager: MambaNetworkCallsManager
) : BaseController() {

    val pendingEvents = ConcurrentLinkedQueue<TimedEvent>()

    /**
     * Exceeding connection attempts is ignored, so only a successful connect triggers a send.
     */
    private val connector: IConnector = object : IConnector {
        override fun onConnect() {
            sendEvents()
        }

        override fun onConnectionAttemptsExceed() {}
    }

    val reconnector: Reconnector

    init {
        reconnector = Reconnector(
            60000L,
            Int.MAX_VALUE,
            connector
        )
        reconnector.setMuted(true)
        // Registered in init; since the controller is a singleton, the process lifecycle gets one
        // listener from it.
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleListener())
    }

    @Synchronized
    fun enqueueEvent(event: TimedEvent) {
        // The queue holds a copy whose endTime is the event's startTime, so changes to the source
        // object after enqueueing are not seen.
        pendingEvents.add(TimedEventModel.Companion.fromTimedEvent(event))
    }

    fun createApiSuccessControllerCallback(): NullableOftenApiResponse<IApiData, ApiSuccessCallback> {
        // A non-null and a null body both end in onSuccess, so an empty response counts as
        // success; only unresolvable errors reach onError.
        return object :
            NullableOftenApiResponse<IApiData, ApiSuccessCallback>(
                UnbindCallbackFunction(),
                { processErrorInfo, callback -> callback.onError(processErrorInfo) },
                { _, callback -> callback.onSuccess() },
                { callback -> callback.onSuccess() }
            ) {}
    }

    /**
     * Sends pending events to server.
     * Any failed event retrieves back to back of a queue.
     */
    fun sendEvents() {
        logTrace("Trying to send event count = " + pendingEvents.size)
        if (pendingEvents.isEmpty()) {
            return
        }
        val events = ArrayList<TimedEvent>()
        // The loop bound is read once, so exactly the events present at the start are polled;
        // events enqueued meanwhile wait for the next send.
        for (i in 0 until pendingEvents.size) {
            events.add(pendingEvents.poll())
        }
        val builder = StringBuilder()
        builder.append("Sending events:\n")
        for (event in events) {
            builder.append("\t$event\n")
        }
        logTrace(builder.toString())
        val callback: ApiSuccessCallback = object : ApiSuccessCallback {
            override fun onError(info: ProcessErrorInfo?) {
                // The whole batch is appended to the tail of the queue, behind any events added
                // since draining, and is retried on a later connect.
                pendingEvents.addAll(events)
            }

            /**
             * Called on success of operation
             */
            override fun onSuccess() {
                logTrace("Send btp stat success")
            }
        }
        // The handler built by createApiSuccessControllerCallback finds this callback through
        // UnbindCallbackFunction, which looks it up in ApiCallAdapter, where bindAndExecute stored
        // it.
        bindAndExecute(
            networkCallsManager.sendBtpStats(
                events,
                createApiSuccessControllerCallback()
            ),
            callback
        )
    }

    /**
     * Ties sending to the foreground: ON_STOP stops the reconnector, and ON_START starts it with a
     * delay.
     */
    inner class AppLifecycleListener : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onMoveToBackground() {
            logTrace("Stop reconnector until foreground again.")
            reconnector.stop()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onMoveToForeground() {
            logTrace("Start reconnector for evends send delay.")
            reconnector.startDelayed()
        }
    }

    /**
     * Lets NullableOftenApiResponse get its callback through the outer controller's findCallback,
     * keyed by the response object itself.
     */
    inner class UnbindCallbackFunction<T : Any, C : ControllerCallback>() : (NullableOftenApiResponse<T, C>) -> C? {
        override fun invoke(response: NullableOftenApiResponse<T, C>): C? {
            return findCallback(response)
        }
    }

    /**
     * Snapshot of a TimedEvent in which endTime holds the source's startTime; equality and hashing
     * use all five fields.
     */
    class TimedEventModel(
        override val serviceName: String,
        override val operation: String,
        override val contextName: String,
        override val time: Float,
        val endTime: Long
    ) : TimedEvent {

        /**
         * A stopped event holds its stop moment in startTime, so that is the end time here.
         */
        override val startTime: Long
            get() = endTime

        companion object {
            fun fromTimedEvent(event: TimedEvent) : TimedEventModel {
                return TimedEventModel(event.serviceName, event.operation, event.contextName, event.time, event.startTime)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TimedEventModel) return false

            if (serviceName != other.serviceName) return false
            if (operation != other.operation) return false
            if (contextName != other.contextName) return false
            // Floats are compared with compareTo, so NaN equals NaN and 0.0 differs from -0.0,
            // which matches the Float.hashCode used below.
            if (time.compareTo(other.time) != 0) return false
            if (endTime != other.endTime) return false

            return true
        }

        override fun hashCode(): Int {
            var result = serviceName.hashCode()
            result = 31 * result + operation.hashCode()
            result = 31 * result + contextName.hashCode()
            result = 31 * result + time.hashCode()
            result = 31 * result + endTime.hashCode()
            return result
        }

        override fun toString(): String {
            return "TimedEventModel(serviceName=$serviceName, operation=$operation, contextName=$contextName, time=$time, endTime=$endTime)"
        }
    }

    companion object
}
