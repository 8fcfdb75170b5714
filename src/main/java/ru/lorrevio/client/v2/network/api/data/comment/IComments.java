/*
 * Read-only view of comments, with their total as a number and as text.
 */
package ru.lorrevio.client.v2.network.api.data.comment;

import java.util.List;

import ru.lorrevio.client.model.api.IComment;

public interface IComments extends ICommentsState {
    List<IComment> getComments();
    int getTotalCount();
    String getTotalCountText();
}
