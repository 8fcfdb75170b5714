/*
 * User comment from a stream channel, which Gson fills from the author, id, text and type keys.
 * The raw type string drives both isPremium and getType. So premium comments map to a different
 * CommentType than the others, while getContentType always returns TYPE_COMMENT.
 */
package ru.lorrevio.client.model.api.v6.comet.content.streams;

import org.jetbrains.annotations.NotNull;

import ru.lorrevio.client.model.api.IStreamContent;
import ru.lorrevio.client.model.api.IStreamUserComment;
import ru.lorrevio.client.model.api.IStreamUserProfileFull;
import ru.lorrevio.client.model.api.v6.comet.content.ChannelContent;
import ru.lorrevio.client.model.api.v6.stream.StreamUserProfileFull;

import com.google.gson.annotations.SerializedName;

public class StreamContentComment extends ChannelContent implements IStreamContent, IStreamUserComment {
    @SerializedName("author")
    private StreamUserProfileFull mStreamUserProfile;
    @SerializedName("id")
    private int mId;
    @SerializedName("text")
    private String mText;
    /**
     * Kept as the raw string and returned unchanged by getUserCommentType.
     */
    @SerializedName("type")
    private String mType;

    @Override
    public IStreamUserProfileFull getAuthor() {
        return mStreamUserProfile;
    }

    @Override
    public int getId() {
        return mId;
    }

    @Override
    public String getText() {
        return mText;
    }

    @Override
    @NotNull
    public CommentType getType() {
        // Example: type "premium" gives TYPE_USER_COMMENT_PREMIUM. "regular", "gift_comment" or a
        // missing key each give TYPE_USER_COMMENT.
        return isPremium() ? CommentType.TYPE_USER_COMMENT_PREMIUM : CommentType.TYPE_USER_COMMENT;
    }

    @Override
    public String getUserCommentType() {
        return mType;
    }

    @Override
    public boolean isPremium() {
        // With the constant first, equals returns false for a null mType from a missing key
        // instead of throwing.
        return TYPE_PREMIUM.equals(mType);
    }

    @Override
    public int getContentType() {
        return IStreamContent.TYPE_COMMENT;
    }

}
