/*
 * Holds a single flag, read from JSON "isTestAvailable", saying whether the test can be taken.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import com.google.gson.annotations.SerializedName

class MtsTestAvailabilityResponse (
    @SerializedName("isTestAvailable") val isAvailable: Boolean
) : RetrofitResponseApi6()
