/*
 * Gift event from a stream channel, read by Gson. It serves as gift data through IStreamGift and
 * as a comment through IStreamUserComment. One sender field backs both getAuthor and getSender.
 * The comment subtype is fixed to TYPE_GIFT_COMMENT, and isPremium is always true whatever the
 * JSON holds.
 */
package ru.lorrevio.client.model.api.v6.comet.content.streams;

import org.jetbrains.annotations.NotNull;

import ru.lorrevio.client.model.StreamGift;
import ru.lorrevio.client.model.api.IStreamContent;
import ru.lorrevio.client.model.api.IStreamGift;
import ru.lorrevio.client.model.api.IStreamUserComment;
import ru.lorrevio.client.model.api.IStreamUserProfileFull;
import ru.lorrevio.client.model.api.v6.comet.content.ChannelContent;
import ru.lorrevio.client.model.api.v6.stream.StreamUserProfileFull;

import com.google.gson.annotations.SerializedName;

public class StreamContentGift extends ChannelContent implements IStreamContent, IStreamGift, IStreamUserComment {

    @SerializedName("id")
    private int mId;
    /**
     * Stays null when the JSON lacks streamGiftItem.
     */
    @SerializedName("streamGiftItem")
    private StreamGift mStreamGift;
    @SerializedName("text")
    private String mText;
    @SerializedName("isPublic")
    private boolean mIsPublic;
    @SerializedName("sender")
    private StreamUserProfileFull mSender;

    /**
     * Returns the same object as getSender, typed as the interface so that this class satisfies
     * IStreamUserComment.
     */
    @Override
    public IStreamUserProfileFull getAuthor() {
        return mSender;
    }

    @Override
    public int getId() {
        return mId;
    }

    /**
     * Returns the concrete StreamUserProfileFull, the type IStreamGift declares.
     */
    @Override
    public StreamUserProfileFull getSender() {
        return mSender;
    }

    @Override
    public StreamGift getStreamGift() {
        return mStreamGift;
    }

    @Override
    public String getText() {
        return mText;
    }

    @Override
    @NotNull
    public CommentType getType() {
        // Fixed whatever the JSON holds, unlike StreamContentComment, which derives its type from
        // a string.
        return CommentType.TYPE_GIFT;
    }

    @Override
    public boolean isPublic() {
        return mIsPublic;
    }

    /**
     * Nested gift and sender objects print through their own toString, and null fields print as
     * "null".
     */
    @Override
    public String toString() {
        return "StreamContentGift{" +
                "mId=" + mId +
                ", mStreamGift=" + mStreamGift +
                ", mText='" + mText + '\'' +
                ", mIsPublic=" + mIsPublic +
                ", mSender=" + mSender +
                '}';
    }

    @Override
    public int getContentType() {
        return IStreamContent.TYPE_GIFT;
    }

    /**
     * Fixed, because no type key is mapped for gifts.
     */
    @Override
    public String getUserCommentType() {
        return TYPE_GIFT_COMMENT;
    }

    /**
     * Gift comments are always treated as premium.
     */
    @Override
    public boolean isPremium() {
        return true;
    }
}
