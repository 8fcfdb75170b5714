/*
 * Two theme types, each mapping to the other through opposite().
 */
package ru.lorrevio.client.v3.ui.common.compose.theme

enum class MambaThemeType {
    LIGHT,
    DARK;

    fun opposite() : MambaThemeType = when(this) {
        LIGHT -> DARK
        DARK -> LIGHT
    }
}
