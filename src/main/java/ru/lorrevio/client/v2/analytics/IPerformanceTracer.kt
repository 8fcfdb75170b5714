package ru.lorrevio.client.v2.analytics

import javax.inject.Singleton

/**
 * An interface for performance tracing
 */
@Singleton
interface IPerformanceTracer {

    /**
     * Start tracing a unique trace
     *
     * @param tag - unique trace tag
     */
    fun startTrace(tag: String)

    /**
     * Stop tracing
     *
     * @param tag - unique trace tag to stop
     */
    fun stopTrace(tag: String)

    /**
     * Put an attribute to trace attributes
     *
     * @param tag - trace tag
     * @param attribute - attribute name
     * @param value - attribute value
     */
    fun putAttribute(tag: String, attribute: String, value: String)

    /**
     * Empty companion, present so extensions can be declared on it.
     */
    companion object
}
