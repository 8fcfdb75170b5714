/*
 * Base for API calls that gives each instance a random UUID as its id and leaves enqueueing and
 * cancelling to subclasses.
 */
package ru.lorrevio.client.v2.network.api.retrofit.process

import ru.lorrevio.client.v2.network.api.process.IApiCall
import java.util.UUID

abstract class BaseCall: IApiCall {

    private var shouldBeCloned = false

    private val callId = UUID.randomUUID().toString()

    override fun getId() = callId;

    override fun cancel() {
        onCancel()
    }

    override fun execute() {
        // The first execute passes false; every later execute passes true, so each repeat run is
        // asked to clone.
        onEnqueue(shouldBeCloned)
        shouldBeCloned = true
    }

    abstract fun onEnqueue(shouldClone: Boolean)
    abstract fun onCancel()
}
