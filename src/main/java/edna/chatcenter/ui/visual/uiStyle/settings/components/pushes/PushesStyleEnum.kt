/*
 * Names the two push sizes a style can be requested for.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.components.pushes

enum class PushesStyleEnum {

    SMALL,
    BIG

}
