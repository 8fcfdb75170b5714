/*
 * JSON-RPC request body whose params are the ChannelParameters object, serialized by Gson under
 * "params".
 */
package ru.lorrevio.client.v2.network.api.comet.request;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.model.api.v6.comet.ChannelParameters;

public class ConnectChannelsRequest {

    @SerializedName("jsonrpc")
    public String jsonRpcVersion;

    @SerializedName("method")
    public String method;

    @SerializedName("params")
    public ChannelParameters params;
}
