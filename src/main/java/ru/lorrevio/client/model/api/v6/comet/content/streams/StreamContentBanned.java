/*
 * Content with no fields of its own, so a received instance carries its whole message through its
 * type. It reports TYPE_BANNED.
 */
package ru.lorrevio.client.model.api.v6.comet.content.streams;

import ru.lorrevio.client.model.api.IStreamBanned;
import ru.lorrevio.client.model.api.IStreamContent;
import ru.lorrevio.client.model.api.v6.comet.content.ChannelContent;

public class StreamContentBanned extends ChannelContent implements IStreamContent, IStreamBanned {
    @Override
    public int getContentType() {
        return IStreamContent.TYPE_BANNED;
    }
}
