package edna.chatcenter.ui.visual.uiStyle.settings.components.spannableString

/**
 * Keys for SpannableStringSelector; each key needs a branch there.
 */
enum class SpannableStringEnum {
    /**
     * Text style of the toolbar title
     */
    BASE_TOOLBAR
}
