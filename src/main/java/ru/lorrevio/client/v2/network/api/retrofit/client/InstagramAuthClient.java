package ru.lorrevio.client.v2.network.api.retrofit.client;

import okhttp3.RequestBody;

import unnamed.Body;
import unnamed.Call;
import unnamed.POST;

public interface InstagramAuthClient {
    @POST("oauth/access_token")
    Call<Object> getAccessToken(@Body RequestBody requestBody);
}
