package ru.lorrevio.client.v3.mvp.home.model

/**
 * The home screen's pages: 0 is search, 1 is encounters.
 */
object HomeScreensType {

    /** The page shown when none is chosen yet: search, as the stored last page defaults to it. */
    fun default(): Int = 0
}
