package ru.lorrevio.client.v2.view.stream.comments

import ru.lorrevio.client.model.api.IStreamComment

/**
 * A comment pinned above the comment list: the comment and its position in the list's data.
 */
class StickyItem(
    val comment: IStreamComment,
    val position: Int,
)
