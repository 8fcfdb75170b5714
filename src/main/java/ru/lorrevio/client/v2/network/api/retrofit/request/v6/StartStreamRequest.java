/*
 * Request body for starting a stream, holding an access type and a private viewer id that Gson
 * writes under accessType and privateViewerId.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6;

import ru.lorrevio.client.model.api.StreamAccessType;

import com.google.gson.annotations.SerializedName;

public class StartStreamRequest extends RetrofitRequestApi6 {

    @SerializedName("accessType")
    public StreamAccessType mAccessType;
    @SerializedName("privateViewerId")
    public int mPrivateViewerId;

    /**
     * The viewer id is stored whatever the access type; as a primitive int it is always present in
     * the serialized body.
     */
    public StartStreamRequest(StreamAccessType accessType, int privateViewerId) {
        mAccessType = accessType;
        mPrivateViewerId = privateViewerId;
    }
}
