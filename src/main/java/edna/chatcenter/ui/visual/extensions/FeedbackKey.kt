/*
 * Compares feedback items by value: two keys are equal when the kind and all four ids match.
 */
package edna.chatcenter.ui.visual.extensions

internal data class FeedbackKey(
    val kind: Kind,
    val uuid: String?,
    val sendingId: Long?,
    val questionId: Long?,
    val correlationId: String?,
) {
    enum class Kind { SURVEY, BUTTON_SURVEY }
}
