/*
 * Request body that carries a single user id, which Gson writes under the key userId.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6;

import com.google.gson.annotations.SerializedName;

public class AskToFillInterestsRequest extends RetrofitRequestApi6 {
    @SerializedName("userId")
    private long mUserId;

    public AskToFillInterestsRequest(long userId) {
        mUserId = userId;
    }
}
