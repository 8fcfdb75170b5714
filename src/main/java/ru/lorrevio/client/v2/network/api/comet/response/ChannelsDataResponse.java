/*
 * Gson-mapped comet reply that reads its "params" array into a list of channel entries. It exposes
 * that list through IChannelsData as a list of the wider IChannelData type, built on first
 * request.
 */
package ru.lorrevio.client.v2.network.api.comet.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.lorrevio.client.model.api.IChannelData;
import ru.lorrevio.client.model.api.v6.comet.ChannelData;
import ru.lorrevio.client.v2.network.api.data.comet.IChannelsData;

public class ChannelsDataResponse extends CometResponse implements IChannelsData {

    @SerializedName("params")
    private List<ChannelData> mChannelsData;

    private List<IChannelData> mChannelsDataReadOnly;

    @Override
    public List<IChannelData> getChannelsData() {
        // The list is built on the first call and cached, so later calls return the same list
        // object. A missing "params" array gives an empty list, never null.
        if (mChannelsDataReadOnly == null) {
            // A new list is needed because Java generics are invariant: a List<ChannelData> cannot
            // be returned as a List<IChannelData>.
            mChannelsDataReadOnly = new ArrayList<IChannelData>();
            if (mChannelsData != null) {
                mChannelsDataReadOnly.addAll(mChannelsData);
            }
        }

        return mChannelsDataReadOnly;
    }
}
