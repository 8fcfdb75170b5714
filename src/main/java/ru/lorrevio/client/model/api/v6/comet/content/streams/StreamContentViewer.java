/*
 * Viewer update from a stream channel, read by Gson. It carries a total, the viewer's profile, a
 * joined flag and an elapsed value. It reports comment type TYPE_VIEWERS_INFO and content type
 * TYPE_VIEWER, so the one object answers both the comment and the content interfaces.
 */
package ru.lorrevio.client.model.api.v6.comet.content.streams;

import org.jetbrains.annotations.NotNull;

import ru.lorrevio.client.model.api.IStreamContent;
import ru.lorrevio.client.model.api.IStreamUserProfileFull;
import ru.lorrevio.client.model.api.IStreamViewersInfo;
import ru.lorrevio.client.model.api.v6.comet.content.ChannelContent;
import ru.lorrevio.client.model.api.v6.stream.StreamUserProfileFull;

import com.google.gson.annotations.SerializedName;

public class StreamContentViewer extends ChannelContent implements IStreamContent, IStreamViewersInfo {
    @SerializedName("total")
    private int mTotal;
    @SerializedName("viewer")
    private StreamUserProfileFull mViewer;
    /**
     * False both when the JSON says false and when the key is missing.
     */
    @SerializedName("joined")
    private boolean mIsJoined;
    /**
     * Filled from the elapsed key but returned by getLastSystemTime. The code states no unit, and
     * the value defaults to 0 when the key is absent.
     */
    @SerializedName("elapsed")
    private long mLastSystemTime;

    @Override
    public long getLastSystemTime() {
        return mLastSystemTime;
    }

    @Override
    public int getTotal() {
        return mTotal;
    }

    @Override
    @NotNull
    public CommentType getType() {
        return CommentType.TYPE_VIEWERS_INFO;
    }

    @Override
    public IStreamUserProfileFull getViewer() {
        return mViewer;
    }

    @Override
    public boolean isJoined() {
        return mIsJoined;
    }

    @Override
    public int getContentType() {
        return IStreamContent.TYPE_VIEWER;
    }

}
