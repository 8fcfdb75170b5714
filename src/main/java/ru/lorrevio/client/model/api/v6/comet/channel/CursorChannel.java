/*
 * Channel subclass that passes a name and a long cursor straight to Channel's constructor.
 */
package ru.lorrevio.client.model.api.v6.comet.channel;

public class CursorChannel extends Channel {
    public CursorChannel(String channelName, long cursor) {
        super(channelName, cursor);
    }
}
