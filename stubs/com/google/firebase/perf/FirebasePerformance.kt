package com.google.firebase.perf

import com.google.firebase.perf.metrics.Trace

/**
 * Stand-in for Firebase Performance Monitoring (no registry serves firebase-perf): traces are
 * reported nowhere.
 */
class FirebasePerformance private constructor() {
    companion object {
        @JvmStatic
        fun startTrace(name: String): Trace = Trace()
    }
}
