/*
 * Comet reply whose "params" value is a single string, returned by getToken(). The method name and
 * error come from CometResponse.
 */
package ru.lorrevio.client.v2.network.api.comet.response;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.v2.network.api.data.comet.IChannelConnection;

public class ConnectChannelsResponse extends CometResponse implements IChannelConnection{

    @SerializedName("params")
    private String mToken;

    @Override
    public String getToken() {
        return mToken;
    }
}
