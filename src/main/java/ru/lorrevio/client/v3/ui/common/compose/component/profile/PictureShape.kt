package ru.lorrevio.client.v3.ui.common.compose.component.profile

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import ru.lorrevio.client.v3.ui.common.compose.component.anketa.shape.Photo1Shape
import ru.lorrevio.client.v3.ui.common.compose.component.anketa.shape.Photo2Shape
import ru.lorrevio.client.v3.ui.common.compose.component.anketa.shape.Photo3Shape

/**
 * Shape of a profile photo row: the full-width header photo, then the three shapes the following
 * photos take in turn. containerShape is the outline the photo is clipped to.
 */
enum class PictureShape(val containerShape: Shape) {
    BIG_HEADER(RectangleShape),
    NORMAL1(Photo1Shape()),
    NORMAL2(Photo2Shape()),
    NORMAL3(Photo3Shape()),
}
