/*
 * Exposes a list of channel data entries supplied by whatever implements it.
 */
package ru.lorrevio.client.v2.network.api.data.comet;

import java.util.List;

import ru.lorrevio.client.model.api.IChannelData;

public interface IChannelsData {
    List<IChannelData> getChannelsData();
}
