/*
 * Serializable stream comment written by a user, with author, id, text, a premium flag and a
 * string subtype. StreamContentComment reads the subtype from JSON; StreamContentGift fixes it to
 * TYPE_GIFT_COMMENT.
 */
package ru.lorrevio.client.model.api;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IStreamUserComment extends Serializable, IStreamComment {

    IStreamUserProfileFull getAuthor();
    int getId();
    String getText();
    boolean isPremium();

    String TYPE_GIFT_COMMENT = "gift_comment";
    String TYPE_PREMIUM = "premium";
    String TYPE_REGULAR = "regular";

    /**
     * @return "premium", "regular", "gift_comment"
     */
    @UserCommentType
    String getUserCommentType();

    /**
     * Source-only marker for String values drawn from the TYPE_ constants above; it has no
     * run-time effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface UserCommentType {}
}
