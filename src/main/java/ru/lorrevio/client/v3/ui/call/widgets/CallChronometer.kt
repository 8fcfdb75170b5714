/*
 * A Chronometer that copies each start and stop call into the public running flag, so callers can
 * read whether it is counting.
 */
package ru.lorrevio.client.v3.ui.call.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.Chronometer

internal class CallChronometer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Chronometer(context, attrs, defStyleAttr) {

    /**
     * Starts false.
     */
    var running = false

    override fun start() {
        super.start()
        running = true
    }

    override fun stop() {
        super.stop()
        running = false
    }
}
