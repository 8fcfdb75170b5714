/*
 * Logs wall-clock timings under the SimpleTracer tag, using state kept in the companion object, so
 * all callers share one timeline. traceAppStart sets the start time once. Each trace call then
 * logs the seconds since the start and since the previous trace.
 */
package ru.lorrevio.client.core_module.performance

import android.util.Log
import ru.lorrevio.client.v2.utils.logDebug
import java.text.DecimalFormat

/**
 * Simple tracer. Allow to calculate consumed time between trace() calls.
 * markStart() - call in the very beginning.
 */
class SimplePerformanceTracer {
    companion object {
        /**
         * traceAppStart sets this and nothing resets it, so any repeated call only logs a debug
         * message.
         */
        private var started = false
        private var startTime: Long = 0
        private var lastTime = startTime
        private val decimalFormat = DecimalFormat("#.###")

        fun markStart() {
            startTime = System.currentTimeMillis()
            lastTime = startTime
        }

        private fun formatSeconds(time: Long) =
            decimalFormat.format(time.toDouble() / 1000)

        fun traceAppStart() {
            if (started) {
                logDebug("Concurent start request!")
                return
            }
            markStart()
            started = true
            Log.d("SimpleTracer", "0.000 : \uD83C\uDF61 _app_start BEGIN")
        }

        fun trace(label: String) {
            val now = System.currentTimeMillis()
            // Example: with the start at 1000 ms, the previous trace at 1500 ms and now at 2750
            // ms, the log line is "1.75 : (+1.25) label".
            val diffToPrev = now - lastTime
            val diffToStart = now - startTime
            lastTime = now
            Log.d(
                "SimpleTracer",
                "${formatSeconds(diffToStart)} : (+${formatSeconds(diffToPrev)}) $label"
            )
        }
    }
}
