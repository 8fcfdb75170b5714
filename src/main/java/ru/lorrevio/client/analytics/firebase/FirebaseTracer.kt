/*
 * Keeps running Firebase Performance traces keyed by tag, so they can be started, annotated and
 * stopped by name. It is injected as a singleton, so every caller shares one map.
 */
package ru.lorrevio.client.analytics.firebase

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import java.util.HashMap
import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.util.LogHelper
import ru.lorrevio.client.v2.analytics.IPerformanceTracer

@Singleton
class FirebaseTracer @Inject constructor() : IPerformanceTracer {

    /**
     * Holds at most one running trace per tag, and an entry leaves the map when its trace is
     * stopped.
     */
    private var traces: MutableMap<String, Trace> = HashMap()

    companion object {

        val TAG: String = FirebaseTracer::class.java.simpleName

    }


    override fun startTrace(tag: String) {
        LogHelper.logWarning(TAG, "Trace new event '$tag'")
        val trace = traces[tag]
        // Restarting a tag stops the old trace first. For example, starting "feed" twice leaves
        // one entry and the logged count stays 1.
        if (trace != null) {
            LogHelper.logDebug(TAG, "Start unfinished trace $tag")
            trace.stop()
            traces.remove(tag)
        }

        LogHelper.logWarning(TAG + "#" + tag, "---> START")
        val newTrace = FirebasePerformance.startTrace(tag)
        traces[tag] = newTrace
        LogHelper.logWarning(TAG, "Event in trace right now: ${traces.size}")
    }

    override fun stopTrace(tag: String) {
        LogHelper.logWarning(TAG, "Stop tracing event '${tag}'")
        val finishTrace: Trace? = traces[tag]

        // For an unknown tag this is a no-op: nothing is stopped and the remove changes nothing.
        finishTrace?.stop()

        traces.remove(tag)
        LogHelper.logWarning(TAG + "#" + tag, "<--- STOP")
        LogHelper.logWarning(TAG, "Event in trace right now: ${traces.size}")
    }

    override fun putAttribute(tag: String, attribute: String, value: String) {
        LogHelper.logWarning(TAG + "#" + tag, "$attribute=$value")
        // Attributes reach only a running trace; for a tag that was never started, the call is
        // only logged.
        traces[tag]?.putAttribute(attribute, value)
    }
}
