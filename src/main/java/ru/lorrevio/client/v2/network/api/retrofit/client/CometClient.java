/*
 * Declares the Retrofit JSON-RPC calls for connecting to channels and fetching their data. Both
 * calls post to the same absolute path, so only the request body tells them apart.
 */
package ru.lorrevio.client.v2.network.api.retrofit.client;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import ru.lorrevio.client.v2.network.api.comet.request.ChannelsDataRequest;
import ru.lorrevio.client.v2.network.api.comet.request.ConnectChannelsRequest;
import ru.lorrevio.client.v2.network.api.comet.response.ChannelsDataResponse;
import ru.lorrevio.client.v2.network.api.comet.response.ConnectChannelsResponse;

public interface CometClient {

    /**
     * The leading slash makes the path resolve from the host root, ignoring any path in the base
     * URL.
     */
    @POST("/jsonrpc")
    Call<ConnectChannelsResponse> connectToChannels(
            @Body ConnectChannelsRequest connectChannelsRequest
    );

    @POST("/jsonrpc")
    Call<ChannelsDataResponse> getChannelsData(
            @Body ChannelsDataRequest channelDataRequest
    );

}
