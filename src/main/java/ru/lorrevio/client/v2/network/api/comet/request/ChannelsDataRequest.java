/*
 * JSON-RPC request body that Gson serializes with the token nested under params as "uuid".
 */
package ru.lorrevio.client.v2.network.api.comet.request;

import com.google.gson.annotations.SerializedName;

public class ChannelsDataRequest {

    /**
     * A non-static inner class, created by the params initializer, so params is non-null unless
     * reassigned.
     */
    public class Parameters {

        @SerializedName("uuid")
        public String token;
    }

    @SerializedName("jsonrpc")
    public String jsonRpcVersion;

    @SerializedName("method")
    public String method;

    @SerializedName("params")
    public Parameters params = new Parameters();
}
