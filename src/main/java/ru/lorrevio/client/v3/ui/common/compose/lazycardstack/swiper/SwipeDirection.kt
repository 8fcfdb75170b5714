package ru.lorrevio.client.v3.ui.common.compose.lazycardstack.swiper

/**
 * The side a card leaves the stack to: Left and Right past the horizontal threshold, Up and Down
 * past the vertical one (see SwiperState.resolveDirection).
 */
enum class SwipeDirection {
    Left,
    Right,
    Up,
    Down,
}
