package ru.lorrevio.client.v3.mvp.chat.model

/**
 * Reruns the availability check whenever complaint info changes; the info itself is unused.
 */
private class ComplaintAvailableComplaintInfo(
    private val checkComplaintAvailable: () -> Unit
) : (ComplaintInfo) -> Unit {
    override fun invoke(info: ComplaintInfo) {
        checkComplaintAvailable()
    }
}
