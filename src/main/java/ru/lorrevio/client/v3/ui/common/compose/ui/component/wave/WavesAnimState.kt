/*
 * Enumerates the four states a waves animation can be in.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.wave

enum class WavesAnimState {
    CALM,
    DASH_FORWARD,
    DASH_BACKWARDS,
    CALMING
}
