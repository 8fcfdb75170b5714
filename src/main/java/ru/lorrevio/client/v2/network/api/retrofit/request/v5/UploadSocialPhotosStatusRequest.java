/*
 * Body that asks for the status of an upload, identified by request_id.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v5;

import com.google.gson.annotations.SerializedName;

public class UploadSocialPhotosStatusRequest extends RetrofitRequestApi5 {

    @SerializedName("request_id")
    public int requestId;
}
