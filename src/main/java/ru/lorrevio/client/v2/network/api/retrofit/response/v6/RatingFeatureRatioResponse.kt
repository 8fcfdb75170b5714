/*
 * Holds the ratio of a rating feature reply, which only Gson sets.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import com.google.gson.annotations.SerializedName

class RatingFeatureRatioResponse : RetrofitResponseApi6() {

    /**
     * Stays 0.0 when the reply has no ratio key.
     */
    @SerializedName("ratio") var ratio: Double = 0.0
        private set

}
