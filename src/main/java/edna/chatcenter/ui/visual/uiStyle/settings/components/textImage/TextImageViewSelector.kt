package edna.chatcenter.ui.visual.uiStyle.settings.components.textImage

import edna.chatcenter.ui.visual.uiStyle.settings.styles.TextImageStyle

class TextImageViewSelector(
    private val component: TextImageComponent
) {

    /**
     * Builds a new style on every call, so edits to the component show up on the next call. The
     * three buttons share text size, background, tint and elevation; only label, label color and
     * icon differ per key. The icon resource goes into icon, and drawablePosition is always 1.
     */
    fun get(key: TextImageEnum): TextImageStyle {

        return when (key) {

            TextImageEnum.BOTTOM_FILE -> TextImageStyle(
                text = component.bottomFileText,
                textSize = component.bottomButtonsTextSize,
                textColor = component.bottomFileTextColor,
                icon = component.bottomFileIcon,
                drawablePosition = 1,
                backgroundColor = component.bottomButtonsBackgroundColor,
                tintColor = component.bottomButtonsTintColor,
                elevation = component.bottomButtonsElevation
            )

            TextImageEnum.BOTTOM_CAMERA -> TextImageStyle(
                text = component.bottomCameraText,
                textSize = component.bottomButtonsTextSize,
                textColor = component.bottomCameraTextColor,
                icon = component.bottomCameraIcon,
                drawablePosition = 1,
                backgroundColor = component.bottomButtonsBackgroundColor,
                tintColor = component.bottomButtonsTintColor,
                elevation = component.bottomButtonsElevation
            )

            TextImageEnum.BOTTOM_GALLERY -> TextImageStyle(
                text = component.bottomGalleryText,
                textSize = component.bottomButtonsTextSize,
                textColor = component.bottomGalleryTextColor,
                icon = component.bottomGalleryIcon,
                drawablePosition = 1,
                backgroundColor = component.bottomButtonsBackgroundColor,
                tintColor = component.bottomButtonsTintColor,
                elevation = component.bottomButtonsElevation
            )
        }
    }
}
