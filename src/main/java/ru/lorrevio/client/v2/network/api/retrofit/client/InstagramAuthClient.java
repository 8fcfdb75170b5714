/*
 * Retrofit interface for the token endpoint. It posts a raw request body and returns the response
 * parsed into a plain Object.
 */
package ru.lorrevio.client.v2.network.api.retrofit.client;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.Call;
import retrofit2.http.POST;

public interface InstagramAuthClient {
    @POST("oauth/access_token")
    Call<Object> getAccessToken(@Body RequestBody requestBody);
}
