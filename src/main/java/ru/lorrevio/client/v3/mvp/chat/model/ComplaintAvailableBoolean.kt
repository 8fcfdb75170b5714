/*
 * Reruns the complaint availability check whenever a Boolean arrives, discarding the value itself.
 */
package ru.lorrevio.client.v3.mvp.chat.model

private class ComplaintAvailableBoolean(
    private val checkComplaintAvailable: () -> Unit
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        checkComplaintAvailable()
    }
}
