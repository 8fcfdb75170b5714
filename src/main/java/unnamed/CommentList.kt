package unnamed

import ru.lorrevio.client.model.api.IStreamComment

/**
 * The comments of a stream as the comment list shows them: the items, oldest first, and the item
 * pinned above them, if any.
 */
class CommentList(
    val comments: List<IStreamComment>,
    val sticky: IStreamComment?,
)
