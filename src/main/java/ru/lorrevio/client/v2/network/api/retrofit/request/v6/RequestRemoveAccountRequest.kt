/*
 * Wraps a DeleteReason in a nested object, so the JSON body reads removalReason.value rather than
 * a bare reason.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

import ru.lorrevio.client.v3.mvp.settings.model.DeleteReason

class RequestRemoveAccountRequest(
    reason: DeleteReason
): RetrofitRequestApi6() {

    /**
     * The constructor's reason is a plain parameter, not a property, so only this wrapper field
     * reaches the JSON.
     */
    @SerializedName("removalReason")
    val removalReason = RemovalReason(reason)

    class RemovalReason(
        @SerializedName("value")
        val value: DeleteReason
    )
}
