/*
 * Exposes the "thisIsMe" flag of an API v6 response as IThisIsMeAvailability.isAvailable.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.v2.network.api.data.IThisIsMeAvailability

class ThisIsMeAvailabilityResponse(
    @SerializedName("thisIsMe")
    override val isAvailable: Boolean
) : RetrofitResponseApi6(), IThisIsMeAvailability
