/*
 * Reruns the complaint availability check each time a complaint causes list is delivered; the list
 * itself is never read.
 */
package ru.lorrevio.client.v3.mvp.chat.model

import ru.lorrevio.client.v2.network.api.data.IComplaintCausesList

private class ComplaintAvailableComplaintInfo(
    private val checkComplaintAvailable: () -> Unit
) : (IComplaintCausesList) -> Unit {
    override fun invoke(info: IComplaintCausesList) {
        checkComplaintAvailable()
    }
}
