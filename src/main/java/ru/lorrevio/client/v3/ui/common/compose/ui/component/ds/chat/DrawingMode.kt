package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat

/**
 * How a row of bubble images treats the bubble's tip: no room for it, room kept but the tip not
 * drawn, or the tip drawn.
 */
enum class DrawingMode {
    NO_TIP,
    INVISIBLE_TIP,
    VISIBLE_TIP
}
