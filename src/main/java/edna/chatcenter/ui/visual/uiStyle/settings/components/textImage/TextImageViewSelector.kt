package edna.chatcenter.ui.visual.uiStyle.settings.components.textImage

import edna.chatcenter.ui.visual.uiStyle.settings.styles.TextImageStyle

class TextImageViewSelector(
    private val component: TextImageComponent
) {

    /**
     * Builds a new style on every call, so edits to the component show up on the next call. The
     * three buttons share text size, background, tint and elevation; only label, label color and
     * icon differ per key. The icon resource goes into iconTintStyle, and iconSize is always 1.
     */
    fun get(key: TextImageEnum): TextImageStyle {

        return when (key) {

            TextImageEnum.BOTTOM_FILE -> TextImageStyle(
                text = component.bottomFileText,
                textSizeStyle = component.bottomButtonsTextSize,
                textColorStyle = component.bottomFileTextColor,
                iconTintStyle = component.bottomFileIcon,
                iconSize = 1,
                backgroundColor = component.bottomButtonsBackgroundColor,
                tint = component.bottomButtonsTintColor,
                elevation = component.bottomButtonsElevation
            )

            TextImageEnum.BOTTOM_CAMERA -> TextImageStyle(
                text = component.bottomCameraText,
                textSizeStyle = component.bottomButtonsTextSize,
                textColorStyle = component.bottomCameraTextColor,
                iconTintStyle = component.bottomCameraIcon,
                iconSize = 1,
                backgroundColor = component.bottomButtonsBackgroundColor,
                tint = component.bottomButtonsTintColor,
                elevation = component.bottomButtonsElevation
            )

            TextImageEnum.BOTTOM_GALLERY -> TextImageStyle(
                text = component.bottomGalleryText,
                textSizeStyle = component.bottomButtonsTextSize,
                textColorStyle = component.bottomGalleryTextColor,
                iconTintStyle = component.bottomGalleryIcon,
                iconSize = 1,
                backgroundColor = component.bottomButtonsBackgroundColor,
                tint = component.bottomButtonsTintColor,
                elevation = component.bottomButtonsElevation
            )
        }
    }
}
