/*
 * Holds one A/B test assignment from the server, the group name and the test it belongs to,
 * exposed through IAbTestsGroup.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.v2.network.api.data.IAbTestsGroup

data class AbTestsGroup(
        @SerializedName("name")
        override val name: String,
        @SerializedName("testName")
        override val testName: String
): RetrofitResponseApi6(), IAbTestsGroup
