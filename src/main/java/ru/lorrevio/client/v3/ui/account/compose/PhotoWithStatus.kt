/*
 * Pairs an album photo with its flags and the overlay type that PhotoItem draws.
 */
package ru.lorrevio.client.v3.ui.account.compose

import ru.lorrevio.client.v3.ui.common.compose.component.anketa.PhotoWithCenterVO

data class PhotoWithStatus(
    val photoWithCenter: PhotoWithCenterVO,
    val main: Boolean,
    val voteable: Boolean,
    val overlayType: PhotoOverlayType,
)
