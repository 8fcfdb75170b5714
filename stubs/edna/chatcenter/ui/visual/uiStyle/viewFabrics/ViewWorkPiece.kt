// Stand-in for the missing part of the edna chat center SDK: a view (or text) and the style to put
// on it.
package edna.chatcenter.ui.visual.uiStyle.viewFabrics

class ViewWorkPiece(
    val src: Any? = null,
    val specifiedStyle: Any? = null,
)
