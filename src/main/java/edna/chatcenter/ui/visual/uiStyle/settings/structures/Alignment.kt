/*
 * Serializable set of horizontal alignment choices for style settings.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.structures

import java.io.Serializable

enum class Alignment : Serializable {
    LEFT,
    CENTER,
    RIGHT
}
