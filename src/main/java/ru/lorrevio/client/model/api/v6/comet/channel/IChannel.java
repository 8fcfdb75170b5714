/*
 * Common view of subscribe and unsubscribe channel descriptors, exposing only the channel name.
 */
package ru.lorrevio.client.model.api.v6.comet.channel;

public interface IChannel {
    String getName();
}
