package ru.lorrevio.client.model.api.v6.comet.content.messenger;

import ru.lorrevio.client.model.api.IMessageOwnActionEvent;
import ru.lorrevio.client.model.api.IMessengerContent;
import ru.lorrevio.client.model.api.v6.comet.content.ChannelContent;

/**
 * The user's own messages were read; the reader is not in the content but is set from the
 * channel identity.
 */
public class MessengerOwnActionEvent extends ChannelContent implements IMessengerContent, IMessageOwnActionEvent {

    private Long mReadBy;

    @Override
    public Long getReadBy() {
        return mReadBy;
    }

    public void setReadBy(String identity) {
        mReadBy = identity != null ? Long.valueOf(identity) : null;
    }
}
