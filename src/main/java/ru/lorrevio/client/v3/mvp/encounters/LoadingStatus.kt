package ru.lorrevio.client.v3.mvp.encounters

/**
 * Loading state of the encounters cards: a refresh of the whole stack, a page added at its end,
 * or nothing loading.
 */
enum class LoadingStatus {
    REFRESHING,
    LOADING_MORE,
    READY,
}
