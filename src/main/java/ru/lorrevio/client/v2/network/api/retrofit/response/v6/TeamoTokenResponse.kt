/*
 * Carries the "aid" and "token" values of an API v6 response as an ITeamoToken.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.v2.network.api.data.ITeamoToken

class TeamoTokenResponse(

    @SerializedName("aid")
    override val anketaId: Long,

    @SerializedName("token")
    override val token: String

) : RetrofitResponseApi6(), ITeamoToken
