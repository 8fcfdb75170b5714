package ru.lorrevio.client.v3.ui.account.compose

/**
 * The mark drawn over a photo tile: its moderation state (rejected, pending), verified, or none.
 */
enum class PhotoOverlayType {
    REJECTED,
    PENDING,
    VERIFIED,
    NONE
}
