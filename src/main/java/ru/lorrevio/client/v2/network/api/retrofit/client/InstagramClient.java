package ru.lorrevio.client.v2.network.api.retrofit.client;

import unnamed.Call;
import unnamed.GET;
import unnamed.Path;
import unnamed.Query;

public interface InstagramClient {

    @GET("me/media")
    Call<Object> getMedia(@Query("fields") String fields, @Query("limit") int limit);

    @GET("{media-id}/children")
    Call<Object> getChildrenMedia(@Path("media-id") String mediaId, @Query("fields") String fields, @Query("limit") int limit);

}
