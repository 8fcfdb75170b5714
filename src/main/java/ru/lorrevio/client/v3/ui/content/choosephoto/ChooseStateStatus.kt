package ru.lorrevio.client.v3.ui.content.choosephoto

/**
 * State of the photo choice screen's list: loading, shown, loaded with nothing to show, or failed.
 */
enum class ChooseStateStatus {
    LOADING,
    IDLE,
    EMPTY,
    ERROR
}
