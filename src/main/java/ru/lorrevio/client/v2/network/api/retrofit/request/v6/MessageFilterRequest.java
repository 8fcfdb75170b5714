/*
 * Body holding one AgeRange, which Gson writes under ageRange.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.model.api.v6.AgeRange;

public class MessageFilterRequest extends RetrofitRequestApi6 {

    @SerializedName("ageRange")
    private AgeRange mAgeRange;

    public MessageFilterRequest(AgeRange ageRange) {
        mAgeRange = ageRange;
    }
}
