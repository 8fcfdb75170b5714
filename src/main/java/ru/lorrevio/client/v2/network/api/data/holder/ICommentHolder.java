/*
 * Carries one comment and a new-comment state string, beside the inherited new-comments state
 * object.
 */
package ru.lorrevio.client.v2.network.api.data.holder;

import ru.lorrevio.client.model.api.IComment;
import ru.lorrevio.client.v2.network.api.data.comment.ICommentsState;

public interface ICommentHolder extends ICommentsState {
    IComment getComment();
    String getNewCommentState();
}
