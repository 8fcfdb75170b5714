/*
 * Gson request body that sends the children value under the JSON key "children", and the value may
 * be null.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

data class ChangeChildrenRequest(@SerializedName("children") val children: String?) : RetrofitRequestApi6(),
    ChangeProfileFieldRequest
