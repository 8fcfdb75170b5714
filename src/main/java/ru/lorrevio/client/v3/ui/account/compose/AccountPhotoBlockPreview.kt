/*
 * Two previews render AccountPhotoBlock: one with all three photo slots filled and one with every
 * slot empty, so both layouts can be checked in the IDE without running the app. Each builds an
 * AccountListItem.PhotoBlock state and passes a local no-op handler, so any event the block raises
 * in the preview is discarded.
 */
package ru.lorrevio.client.v3.ui.account.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.lorrevio.client.v3.ui.common.compose.component.anketa.PhotoWithCenterVO

@Composable
@Preview(showBackground = true)
private fun PreviewPhotoBlock() {
    // Each slot gets its own photoId and a different overlay type (rejected, verified, pending),
    // so all three overlay styles appear side by side in one preview.
    val block = AccountListItem.PhotoBlock(
        mainPhoto = PhotoWithStatus(
            photoWithCenter = PhotoWithCenterVO(
                photoId = 1,
                photoUrl = "",
                faceXPercent = null,
                faceYPercent = null
            ),
            main = true,
            voteable = true,
            overlayType = PhotoOverlayType.REJECTED
        ),
        secondaryPhoto = PhotoWithStatus(
            photoWithCenter = PhotoWithCenterVO(
                photoId = 2,
                photoUrl = "",
                faceXPercent = null,
                faceYPercent = null
            ),
            main = true,
            voteable = true,
            overlayType = PhotoOverlayType.VERIFIED
        ),
        morePhoto = PhotoWithStatus(
            photoWithCenter = PhotoWithCenterVO(
                photoId = 3,
                photoUrl = "",
                faceXPercent = null,
                faceYPercent = null
            ),
            main = true,
            voteable = true,
            overlayType = PhotoOverlayType.PENDING
        ),
        morePhotoCount = 3
    )

    fun onEvent(event: AccountUiEvent) {}

    AccountPhotoBlock(
        state = block,
        onEvent = ::onEvent
    )
}

@Composable
@Preview(showBackground = true)
private fun PreviewEmptyPhotoBlock() {
    // Positional arguments: the three PhotoWithStatus slots are null and the count is 3, which
    // shows the block with no photos but a non-zero extra count.
    val block = AccountListItem.PhotoBlock(null, null, null, 3)

    fun onEvent(event: AccountUiEvent) {}

    AccountPhotoBlock(
        state = block,
        onEvent = ::onEvent
    )
}
