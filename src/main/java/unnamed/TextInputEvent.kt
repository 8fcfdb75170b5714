package unnamed

import ru.lorrevio.client.v3.mvp.photoviewer.model.InputType

/**
 * One state of the photo comments input: the comment it targets (empty for a new comment), the
 * typed message, and whether it is plain input, an edit or a reply.
 */
data class TextInputEvent(
    val id: String = "",
    var message: CharSequence = "",
    val type: InputType
)
