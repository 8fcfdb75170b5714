package com.google.firebase.perf.metrics

/**
 * Stand-in for a Firebase Performance trace (no registry serves firebase-perf): it reports
 * nothing.
 */
class Trace internal constructor() {

    fun stop() {}

    fun putAttribute(attribute: String, value: String) {}
}
