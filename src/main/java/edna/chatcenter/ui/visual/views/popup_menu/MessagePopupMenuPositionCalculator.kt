/*
 * Decides where a popup menu is shown relative to its anchor view. It tries below the anchor
 * first, then above it with a bottom margin, and otherwise falls back to an absolute position
 * clamped to the screen. All inputs and outputs are pixel values.
 */
package edna.chatcenter.ui.visual.views.popup_menu

internal object MessagePopupMenuPositionCalculator {

    fun calculate(
        anchorX: Int,
        anchorY: Int,
        anchorWidth: Int,
        anchorHeight: Int,
        contentWidth: Int,
        contentHeight: Int,
        screenWidth: Int,
        screenHeight: Int,
        offsetX: Int,
        aboveMarginBottom: Int,
    ): PopupMenuPosition {
        // Example: a screen height of 2000, anchorY of 1700 and anchorHeight of 100 leave 200
        // pixels below the anchor, so content 300 pixels tall cannot drop down.
        val canDropDown = (screenHeight - (anchorY + anchorHeight)) >= contentHeight
        val canDropUp = anchorY >= (contentHeight + aboveMarginBottom)

        return when {
            canDropDown -> PopupMenuPosition.DropDown(offsetX = offsetX, offsetY = 0)

            // The drop-down offset is measured from the anchor's bottom edge, so moving up by
            // contentHeight plus anchorHeight plus the margin puts the menu's bottom that margin
            // above the anchor's top.
            canDropUp -> PopupMenuPosition.DropDown(
                offsetX = offsetX,
                offsetY = -(contentHeight + anchorHeight + aboveMarginBottom)
            )

            else -> {
                // Neither below nor above fits: place centered on the anchor, clamped to the screen
                val x = (anchorX + anchorWidth - contentWidth + offsetX)
                    .coerceIn(0, screenWidth - contentWidth)

                // Example: anchorY 500, anchorHeight 100 and contentHeight 300 give 500 + (-200)/2
                // = 400, which centers the menu vertically on the anchor.
                val anchorCenterY = anchorY + (anchorHeight - contentHeight) / 2
                val y = anchorCenterY.coerceIn(0, screenHeight - contentHeight)

                PopupMenuPosition.AtLocation(x, y)
            }
        }
    }

}
