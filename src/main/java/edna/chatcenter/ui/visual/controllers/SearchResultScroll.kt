/*
 * After half a second, scrolls to the item with the uuid or shows an error balloon; nothing
 * happens if the view stopped meanwhile.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.ui.R
import kotlinx.coroutines.delay

private suspend fun ChatController.scrollToSearchResult(
    uuid: String
) {
    delay(500)
    if (!isViewStarted) return
    val i = getItemPositionByUuid(
        fragment?.get()?.elements,
        uuid
    )
    if (i >= 0) {
        fragment?.get()?.scrollToPosition(i, false)
    } else {
        fragment?.get()?.showBalloon(R.string.ecc_errors_request_failed)
    }
}
