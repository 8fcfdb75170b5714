/*
 * The position calculator's result: an offset from the anchor for a drop-down, or absolute screen
 * coordinates.
 */
package edna.chatcenter.ui.visual.views.popup_menu

internal sealed interface PopupMenuPosition {

    data class DropDown(
        val offsetX: Int,
        val offsetY: Int
    ) : PopupMenuPosition

    data class AtLocation(
        val x: Int,
        val y: Int
    ) : PopupMenuPosition
}
