package ru.lorrevio.client.v3.ui.common.compose.component.profile

/**
 * Shape of a profile photo row: the full-width header photo, then the three shapes the following
 * photos take in turn.
 */
enum class PictureShape {
    BIG_HEADER,
    NORMAL1,
    NORMAL2,
    NORMAL3,
}
