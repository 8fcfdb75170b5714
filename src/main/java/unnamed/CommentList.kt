package unnamed

import ru.lorrevio.client.model.api.IStreamComment
import ru.lorrevio.client.v2.view.stream.comments.StickyItem

/**
 * The comments of a stream as the comment list shows them: the items, oldest first, and the item
 * pinned above them, if any.
 */
class CommentList(
    val comments: List<IStreamComment>,
    val sticky: StickyItem?,
) : CommentSource {

    override fun getCount(): Int = comments.size

    override fun getComment(position: Int): IStreamComment = comments[position]
}
