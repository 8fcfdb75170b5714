/*
 * Base payload for channel events. It holds a cursor that starts at 0 and reports content type -1;
 * subclasses may replace the type.
 */
package ru.lorrevio.client.model.api.v6.comet.content;

import ru.lorrevio.client.model.api.IChannelContent;

public class ChannelContent implements IChannelContent {

    private long mCursor = 0;

    @Override
    public int getContentType() {
        return -1;
    }

    @Override
    public long getCursor() {
        return mCursor;
    }

    public void setCursor(long cursor) {
        mCursor = cursor;
    }

}
