package unnamed

import ru.lorrevio.client.model.api.IStreamComment

/**
 * Where a comment list's items come from: the adapter reads the item at a position through it.
 */
interface CommentSource {
    fun getCount(): Int
    fun getComment(position: Int): IStreamComment
}
