package ru.lorrevio.client.v3.ui.account.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.lorrevio.client.v3.ui.common.compose.component.anketa.PhotoWithCenterVO

/**
 * Preview with all three slots filled, each showing a different overlay status: rejected, verified
 * and pending.
 */
@Composable
@Preview(showBackground = true)
private fun PreviewPhotoBlock() {
    // The trailing 3 is passed positionally; this preview fills all three photo slots.
    val block = AccountListItem.PhotoBlock(
        initial = PhotoWithStatus(
            photo = PhotoWithCenterVO(
                id = 1,
                uri = "",
                x = null,
                y = null
            ),
            isInitial = true,
            isActive = true,
            statusIcon = PhotoOverlayType.REJECTED
        ),
        middle = PhotoWithStatus(
            photo = PhotoWithCenterVO(
                id = 2,
                uri = "",
                x = null,
                y = null
            ),
            isInitial = true,
            isActive = true,
            statusIcon = PhotoOverlayType.VERIFIED
        ),
        last = PhotoWithStatus(
            photo = PhotoWithCenterVO(
                id = 3,
                uri = "",
                x = null,
                y = null
            ),
            isInitial = true,
            isActive = true,
            statusIcon = PhotoOverlayType.PENDING
        ),
        3
    )

    // No-op handler, since a preview has no view model to receive clicks.
    fun onEvent(event: AccountUiEvent) {}

    AccountPhotoBlock(
        block = block,
        onEvent = ::onEvent
    )
}

/**
 * Preview of the empty state, where every photo slot is null.
 */
@Composable
@Preview(showBackground = true)
private fun PreviewEmptyPhotoBlock() {
    // Three null slots with the same trailing 3 as the filled preview, so only the slot contents
    // differ between the two previews.
    val block = AccountListItem.PhotoBlock(null, null, null, 3)

    fun onEvent(event: AccountUiEvent) {}

    AccountPhotoBlock(
        block = block,
        onEvent = ::onEvent
    )
}
