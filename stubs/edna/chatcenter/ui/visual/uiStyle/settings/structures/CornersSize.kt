// Stand-in for the missing part of the edna chat center SDK: corner radii of a button, in pixels.
package edna.chatcenter.ui.visual.uiStyle.settings.structures

import java.io.Serializable

data class CornersSize(
    val bottomLeft: Float,
    val topLeft: Float,
    val topRight: Float,
    val bottomRight: Float,
) : Serializable
