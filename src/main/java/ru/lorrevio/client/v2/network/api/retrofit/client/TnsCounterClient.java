/*
 * Retrofit interface with a single GET call whose relative URL is assembled from three path
 * parameters. Retrofit URL-encodes each value before substitution, because none of the parameters
 * is marked as encoded.
 */
package ru.lorrevio.client.v2.network.api.retrofit.client;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

import ru.lorrevio.client.v2.network.api.retrofit.response.RetrofitResponse;

public interface TnsCounterClient {

    /**
     * Посылает на сервер хартбиты
     *
     * @return {@link RetrofitResponse}
     */
    @GET("V13a**{DeviceParams}**{AccountName}/ru/UTF-8/tmsec={TmsecName}/")
    Call<RetrofitResponse> sendHeartBit(@Path("DeviceParams") String device,
                                        @Path("AccountName") String login,
                                        @Path("TmsecName") String rand);

}
