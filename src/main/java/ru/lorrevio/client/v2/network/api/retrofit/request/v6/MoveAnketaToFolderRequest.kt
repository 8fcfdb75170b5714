/*
 * Carries one target anketa id as a Long under the key targetAnketaId.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

class MoveAnketaToFolderRequest(
        @SerializedName("targetAnketaId")
        val targetAnketaId: Long
) : RetrofitRequestApi6()
