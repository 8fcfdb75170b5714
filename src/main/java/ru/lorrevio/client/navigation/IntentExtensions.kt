/*
 * Holds the extra key under which an intent carries its screen level.
 */
package ru.lorrevio.client.navigation

class IntentExtensions {
    companion object {
        const val EXTRA_SCREEN_LEVEL = "screen_level_key"
    }
}
