/*
 * Pairs a device id with an install time, both sent as strings under their own keys.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

class AppMetricaDeviceIdRequest(
        @SerializedName("deviceId") val deviceId: String,
        @SerializedName("installTime") val installTime: String
) : RetrofitRequestApi6()
