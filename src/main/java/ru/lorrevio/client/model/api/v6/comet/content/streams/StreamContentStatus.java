/*
 * Status change event that Gson parses into a StreamStatus, reported under TYPE_STATUS.
 */
package ru.lorrevio.client.model.api.v6.comet.content.streams;

import ru.lorrevio.client.model.api.IStreamContent;
import ru.lorrevio.client.model.api.IStreamStatus;
import ru.lorrevio.client.model.api.StreamStatus;
import ru.lorrevio.client.model.api.v6.comet.content.ChannelContent;

import com.google.gson.annotations.SerializedName;

public class StreamContentStatus extends ChannelContent implements IStreamContent, IStreamStatus {
    /**
     * Gson maps "published", "unpublished" and "deleted" through StreamStatus's SerializedName
     * values. An unmatched string or a missing key leaves this null.
     */
    @SerializedName("status")
    private StreamStatus mStatus;

    @Override
    public StreamStatus getStatus() {
        return mStatus;
    }

    /**
     * Prints only the status, for example StreamContentStatus{mStatus=PUBLISHED}.
     */
    @Override
    public String toString() {
        return "StreamContentStatus{" +
                "mStatus=" + mStatus +
                '}';
    }

    @Override
    public int getContentType() {
        return IStreamContent.TYPE_STATUS;
    }

}
