/*
 * Declares a single method that takes an Iterable of strings and may throw IOException.
 */
package ru.ok.android.api.core

import java.io.IOException

interface VectorApiWriter {
    @Throws(IOException::class)
    fun vectorValue(values: Iterable<String>)
}
