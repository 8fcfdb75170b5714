package ru.lorrevio.client.navigation

import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class ActiveScreenProvider @Inject constructor() {
    enum class Screen {
        FEED, ACCOUNT_EVENTS, ACCOUNT, CONTACTS, ENCOUNTERS, SEARCH, PROFILE, CHAT, ONBOARDING
    }

    var currentScreen: Screen? = null
        private set


    /**
     * Is current displayed screen is [screen].
     *
     * @param screen The specified screen.
     *
     * @return boolean.
     */
    fun isCurrentScreen(screen: Screen): Boolean {
        return screen == currentScreen
    }

    /**
     * This can be called when screen with [screen] is removed from screen
     * to clear current screen value.
     * @param screen Screen that is removed from screen now.
     */
    fun clearCurrentScreen(screen: Screen?) {
        if (screen == null) {
            return
        }

        // Clears only when the removed screen is still the current one, so a late clear from a
        // screen that was already replaced does not wipe the newer value.
        if (currentScreen === screen) {
            currentScreen = null
        }
    }

    /**
     * This can be called when screen with [screen] is logically made as currently displayed.
     * @param screen Screen that is made as current.
     */
    fun setCurrentScreen(screen: Screen?) {
        // A null screen is ignored and the previous current screen is kept.
        if (screen == null) {
            return
        }

        currentScreen = screen
    }
}
