/*
 * Two survey message kinds, with SYSTEM used as the default.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.styles.enums

enum class SurveyMessageType {
    MESSAGE,
    SYSTEM;

    companion object {
        val default = SYSTEM
    }
}
