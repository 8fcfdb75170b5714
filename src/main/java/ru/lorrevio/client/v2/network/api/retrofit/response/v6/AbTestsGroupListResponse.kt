/*
 * Wraps the server's "groups" JSON array as a nullable list of AbTestsGroup entries, exposed
 * through IAbTestsGroupList as testGroup.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.v2.network.api.data.IAbTestsGroupList

data class AbTestsGroupListResponse(
        @SerializedName("groups")
        override val testGroup: List<AbTestsGroup>?
): RetrofitResponseApi6(), IAbTestsGroupList
