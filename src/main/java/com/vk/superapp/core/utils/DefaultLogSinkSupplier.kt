/*
 * Builds the first sink WebLogger uses, a composite holding only an Android log sink; external
 * sinks join it later.
 */
package com.vk.superapp.core.utils

import com.vk.superapp.core.utils.WebLogger.AndroidLogSink
import com.vk.superapp.core.utils.WebLogger.CompositeLogSink

internal object DefaultLogSinkSupplier : () -> CompositeLogSink {

    override operator fun invoke(): CompositeLogSink = CompositeLogSink.invoke(AndroidLogSink())
}
