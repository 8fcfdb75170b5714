/*
 * Request body for a complaint: the violator id, a ComplaintType, an int cause code and an entity
 * id, each under its own key. As a data class, its equality covers all four.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.model.api.ComplaintType

data class SendComplaintRequest(
        @SerializedName("violatorId")
        private val violatorId: Long,
        @SerializedName("type")
        private val type: ComplaintType,
        @SerializedName("cause")
        private val cause: Int,
        @SerializedName("entityId")
        private val entityId: Long): RetrofitRequestApi6()
