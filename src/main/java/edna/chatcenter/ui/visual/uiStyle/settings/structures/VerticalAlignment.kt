/*
 * Serializable vertical alignment choices for style settings.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.structures

import java.io.Serializable

enum class VerticalAlignment : Serializable {
    TOP,
    CENTER,
    BOTTOM;

    companion object {
        /**
         * Callers asking for a default get BOTTOM.
         */
        fun getDefault(): VerticalAlignment =
            BOTTOM
    }
}
