/*
 * Each constant selects which attachment button's style TextImageViewSelector.get builds.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.components.textImage

enum class TextImageEnum {
    BOTTOM_FILE,

    BOTTOM_CAMERA,

    BOTTOM_GALLERY
}
