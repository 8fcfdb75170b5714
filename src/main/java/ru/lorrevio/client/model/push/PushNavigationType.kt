package ru.lorrevio.client.model.push

/**
 * Screen a push opens, by the "path" of its navigate_to_screen block. The paths follow the
 * mmbnav paths of NavigationUri where the screen has one.
 */
enum class PushNavigationType(val navigationType: String) {
    NAVIGATION_INDEFINITE("indefinite"),
    NAVIGATION_CHAT("chat"),
    NAVIGATION_CONTACTS("contacts"),
    NAVIGATION_SEARCH("search"),
    NAVIGATION_ENCOUNTERS("encounters"),
    NAVIGATION_ANKETA("anketa"),
    NAVIGATION_VISITORS("visitors"),
    NAVIGATION_EVENTS("events"),
    NAVIGATION_VIP_SHOWCASE("vip");

    companion object {
        /**
         * Null for a path that names no known screen.
         */
        @JvmStatic
        fun getPushNavigationType(navigationType: String): PushNavigationType? =
            values().firstOrNull { it.navigationType == navigationType }
    }
}
